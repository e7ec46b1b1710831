/*
 * Gathers what the device can report about where it is and turns it into two request forms. The
 * first is a query URL built from the coordinates, time zone, locale and language. The second is a
 * JSON body that adds nearby Wi-Fi access points and the serving cell tower. getLocationJson
 * drives the body: it writes the access points and coordinates into the shared json field, then
 * parses the network operator into the mcc and mnc fields, which the GSM and CDMA tower helpers
 * read, so those helpers only see real codes after that parse. Most failures while reading radios
 * or writing JSON are caught and leave the affected section out rather than failing the call.
 */
package com.obsarel.weather.internal.logic;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import com.obsarel.weather.utils.LocaleUtils;
import com.obsarel.weather.utils.PackageUtils;
import com.obsarel.weather.utils.UidUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationRequestBuilder {
    private double longitude = 0.0D;
    private double latitude = 0.0D;
    private double altitude = 0.0D;
    /**
     * Mobile country and network codes parsed from the operator string in getLocationJson; they
     * stay 0 until that parse succeeds and are copied into each tower entry.
     */
    private int mcc = 0;
    private int mnc = 0;
    private int signalStrength;
    private Context context = null;
    /**
     * Accumulates the request body across calls; put replaces existing keys, so a second
     * getLocationJson call rewrites the same keys on this one object, and keys written only by a
     * branch not taken the second time remain.
     */
    private JSONObject json = new JSONObject();
    private TelephonyManager telephonyManager;
    /**
     * Set from the telephony service during getLocationJson; its runtime type, CDMA or GSM, picks
     * which tower helper runs.
     */
    private CellLocation lastCellLocation;

    /**
     * The argument order is latitude, longitude, altitude. The context is dereferenced
     * immediately, so a null context throws here.
     */
    public LocationRequestBuilder(final double lat, final double lon,
            final double alt, final Context ctx) {
        longitude = lon;
        latitude = lat;
        altitude = alt;
        context = ctx;
        this.telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Maps a TelephonyManager network type constant to a readable label; any type not listed falls
     * to the default and yields "UNKNOWN", so the result is never empty.
     */
    private String networkTypeName(final int type) {
        String typeName = "UNKNOWN";
        switch (type) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                typeName = "CDMA - 1xRTT";
                break;

            case TelephonyManager.NETWORK_TYPE_CDMA:
                typeName = "CDMA";
                break;

            case TelephonyManager.NETWORK_TYPE_EDGE:
                typeName = "EDGE";
                break;

            case TelephonyManager.NETWORK_TYPE_EHRPD:
                typeName = "CDMA - eHRPD";
                break;

            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                typeName = "CDMA - EvDo rev. 0";
                break;

            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                typeName = "CDMA - EvDo rev. A";
                break;

            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                typeName = "CDMA - EvDo rev. B";
                break;

            case TelephonyManager.NETWORK_TYPE_GPRS:
                typeName = "GPRS";
                break;

            case TelephonyManager.NETWORK_TYPE_HSDPA:
                typeName = "HSDPA";
                break;

            case TelephonyManager.NETWORK_TYPE_HSPA:
                typeName = "HSPA";
                break;

            case TelephonyManager.NETWORK_TYPE_HSPAP:
                typeName = "HSPA+";
                break;

            case TelephonyManager.NETWORK_TYPE_HSUPA:
                typeName = "HSUPA";
                break;

            case TelephonyManager.NETWORK_TYPE_IDEN:
                typeName = "iDEN";
                break;

            case TelephonyManager.NETWORK_TYPE_LTE:
                typeName = "LTE";
                break;

            case TelephonyManager.NETWORK_TYPE_UMTS:
                typeName = "UMTS";
                break;

            default:
                break;
        }
        return typeName;
    }

    /**
     * Appends one tower built from the current GSM cell location, tagged with the mcc and mnc that
     * getLocationJson parsed beforehand. The location is fetched again rather than reusing
     * lastCellLocation; if the cast fails or the location is null, nothing is appended and the
     * exception is swallowed.
     */
    private void addGsmCellTowers(final JSONArray cellTowers) {
        try {
            if (this.telephonyManager != null) {
                final JSONObject tower = new JSONObject();
                GsmCellLocation gsmCellLocation = (GsmCellLocation) telephonyManager
                        .getCellLocation();
                if (gsmCellLocation != null) {
                    tower.putOpt("mcc", mcc);
                    tower.putOpt("mnc", mnc);
                    final int lac = gsmCellLocation.getLac();
                    final int cid = gsmCellLocation.getCid();
                    tower.putOpt("areaCode", lac);
                    tower.putOpt("cellId", cid);
                    tower.putOpt("signalStrength", signalStrength);
                    // Age and timing advance are always sent as zero; only area code, cell id and
                    // signal strength vary.
                    tower.putOpt("age", 0);
                    tower.putOpt("timingAdvance", 0);
                    cellTowers.put(tower);
                }
            }
        } catch (JSONException e) {

        } catch (Exception e) {

        }
    }

    /**
     * CDMA counterpart of addGsmCellTowers: the base station id goes under cellId and the network
     * id under areaCode. It does not null-check the manager or the location; the resulting
     * NullPointerException, like a failed cast, is caught and leaves the array unchanged.
     */
    private void addCdmaCellTowers(final JSONArray cellTowers) {
        try {
            final JSONObject tower = new JSONObject();
            final String operator = telephonyManager.getNetworkOperator();
            if (operator != null) {
                tower.putOpt("mcc", mcc);
                tower.putOpt("mnc", mnc);
                final CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) telephonyManager
                        .getCellLocation();
                final int cid = cdmaCellLocation.getBaseStationId();
                final int lac = cdmaCellLocation.getNetworkId();
                tower.putOpt("cellId", cid);
                tower.putOpt("areaCode", lac);
                tower.putOpt("sigstrength", signalStrength);
                tower.putOpt("age", 0);
                tower.putOpt("timingAdvance", 0);
                cellTowers.put(tower);
            }
        } catch (JSONException e) {

        } catch (Exception e) {

        }
    }

    /**
     * Writes the constructor coordinates under lat, lng and altitude; org.json rejects NaN or
     * infinite doubles with a JSONException, which is swallowed, leaving any keys already written.
     */
    private void putLocation() {
        try {
            json.put("lat", latitude);
            json.put("lng", longitude);
            json.put("altitude", altitude);
        } catch (JSONException e) {

        }
    }

    /**
     * Adds up to 15 scanned access points as the wifiAccessPoints array. If the scan results
     * cannot be read, for instance a SecurityException without location permission, or the manager
     * is missing, the key is left out entirely.
     */
    private void putWifiAccessPoints() {
        final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        if (wifiManager != null) {
            List<android.net.wifi.ScanResult> scanResults = null;
            try {
                scanResults = wifiManager.getScanResults();
            } catch (SecurityException ex) {
                ex.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            if (scanResults != null) {
                // Sorts the returned list in place in ascending order of level; the loop below
                // takes entries from the front of this order.
                java.util.Collections.sort(scanResults, new SignalLevelComparator(this));
                // at most 15 access points are reported
                int maxCount = 15;
                // With 20 results maxCount is 15; with 4 results it is 4, so get(i) never runs
                // past the list.
                if (scanResults.size() > 15) {
                    maxCount = 15;
                } else {
                    maxCount = scanResults.size();
                }

                JSONArray accessPoints = new JSONArray();
                for (int i = 0; i < maxCount; i++) {
                    android.net.wifi.ScanResult scanResult = scanResults.get(i);
                    JSONObject ap = new JSONObject();
                    // A failure on one field keeps whatever was already written to this entry, and
                    // the entry is still appended.
                    try {
                        ap.putOpt("signalStrength", scanResult.level);
                        ap.putOpt("mac", scanResult.BSSID);
                        ap.putOpt("age", 0);
                        ap.putOpt("channel", 0);
                        ap.putOpt("signalToNoiseRatio", 0);
                    } catch (Exception e) {

                    }
                    accessPoints.put(ap);
                }
                try {
                    json.putOpt("wifiAccessPoints", accessPoints);
                } catch (Exception e) {

                }

            }
        }
    }

    /**
     * Builds a GET URL carrying the coordinates, the encoded default time zone display name,
     * locale, language, a fixed app parameter, and, when available, the user id and app version.
     * Returns null when the language is empty, before any id or version lookup.
     */
    public String getUrl() {
        String url = null;
        String timezone = Calendar.getInstance().getTimeZone().getDisplayName();
        try {
            // Display names can contain spaces and other reserved characters, so encoding keeps
            // the query parsable; if encoding fails the raw name is used.
            timezone = URLEncoder.encode(timezone, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String lang = LocaleUtils.getLanguage();
        String locale = LocaleUtils.getLocale();

        if (TextUtils.isEmpty(lang)) {
            return url;
        }

        String uid = UidUtils.getUid(context);
        StringBuilder stringBuilder = new StringBuilder();
        // The base address comes from the weather.server system property, with a built-in default
        // when it is unset. Locale and language are appended without encoding.
        stringBuilder.append(System.getProperty("weather.server", "https://locate.example")).append("/api/city/locate?lat=").append(latitude)
                .append("&lng=").append(longitude).append("&tz=").append(timezone).append("&locale=")
                .append(locale).append("&lang=").append(lang).append("&f=YOUR_APP_ID");
        // Optional parameters are appended only when non-empty, so the URL never carries an empty
        // u= or v=.
        if (!TextUtils.isEmpty(uid)) {
            stringBuilder.append("&u=").append(uid);
        }

        String appVersion = PackageUtils.getAppVersion(context);
        if (!TextUtils.isEmpty(appVersion)) {
            stringBuilder.append("&v=").append(appVersion);
        }

        url = stringBuilder.toString();
        return url;
    }

    /**
     * Returns the whole JSON body as a string. An empty operator returns right after the Wi-Fi and
     * location sections, with no mcc, mnc, network type or towers.
     */
    public String getLocationJson() {
        this.putWifiAccessPoints();
        this.putLocation();

        final String operator = telephonyManager.getNetworkOperator();
        if (TextUtils.isEmpty(operator)) {
            return json.toString();
        }

        // If parsing throws, for example for an operator shorter than three characters or
        // non-numeric, the rest of this block is skipped and lastCellLocation keeps its earlier
        // value, null on first use.
        try {
            // The first three digits are the country code and the rest the network code: "310260"
            // gives mcc 310 and mnc 260, and "23401" gives 234 and 1 since parseInt drops the
            // leading zero.
            this.mcc = Integer.parseInt(operator.substring(0, 3));
            json.putOpt("mcc", mcc);
            this.mnc = Integer.parseInt(operator.substring(3));
            json.putOpt("mnc", mnc);

            final String networkType = networkTypeName(telephonyManager.getNetworkType());

            if (!TextUtils.isEmpty(networkType)) {
                json.putOpt("rt", networkType);
            }

            this.lastCellLocation = telephonyManager.getCellLocation();
        } catch (Exception ex) {

        }

        // cellTowers is written even when empty, e.g. when the location is neither CDMA nor GSM or
        // the helper appended nothing.
        if (lastCellLocation != null) {
            final JSONArray cellTowers = new JSONArray();
            if (lastCellLocation instanceof CdmaCellLocation) {
                this.addCdmaCellTowers(cellTowers);
            } else if (lastCellLocation instanceof GsmCellLocation) {
                this.addGsmCellTowers(cellTowers);
            }
            try {
                json.putOpt("cellTowers", cellTowers);
            } catch (Exception e) {

            }
        }

        return json.toString();
    }
}
