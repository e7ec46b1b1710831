/*
 * Adapter handed to the support library. It exposes the context, a debug flag and a new
 * AgentConfigProvider. getName builds a query string of device fields from DeviceInfo and the
 * owning AgentCore. Because getName calls back into the core, the core must already be initialized
 * when the library asks for it.
 */
package com.cmcm.common.agent;

import android.content.Context;
import android.util.Log;

import com.cmcm.support.ConfigSpec;
import com.cmcm.support.SupportProvider;

class PublicDataProvider implements SupportProvider {
    private Context context;
    private boolean debug;
    final AgentCore owner;

    PublicDataProvider(AgentCore _owner, Context _context, boolean _debug) {
        this.owner = _owner;
        this.context = _context;
        this.debug = _debug;
    }

    /**
     * Values are appended without URL encoding, except the model. uuid and serial are empty,
     * prodid and uptime are 0, and os is 1. root is 2 when an su file is found and 1 otherwise.
     * Each call re-reads both channels, which can write to PREF_CHANNEL.
     */
    @Override
    public String getName() {
        String[] mccMnc = DeviceInfo.getMccMnc(this.context);
        StringBuilder result = new StringBuilder("");
        result.append("uuid=").append("");
        result.append("&xaid=").append(this.owner.getUuid(this.context));
        result.append("&ver=").append(this.owner.versionCode);
        result.append("&mcc=").append(mccMnc[0]);
        result.append("&mnc=").append(mccMnc[1]);
        result.append("&cl=").append(DeviceInfo.getLanguage(this.context));
        result.append("&cn=").append(this.owner.getMainChannel(this.context));
        result.append("&cn2=").append(this.owner.getSubChannel(this.context));
        result.append("&prodid=").append(0);
        result.append("&root=").append(DeviceInfo.isRooted() ? 2 : 1);
        result.append("&brand=").append(DeviceInfo.getBrand());
        result.append("&model=").append(DeviceInfo.getDeviceModel());
        result.append("&serial=").append("");
        result.append("&uptime=").append(0);
        result.append("&os=").append(1);
        result.append("&osver=").append(DeviceInfo.getOsVersion());
        if (this.debug) {
            Log.d("KSupport", new StringBuilder("get public data: ").append(result).toString());
        }
        return result.toString();
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    /**
     * Mirrors the debug flag, so with debugging off the provider reports itself as disabled.
     */
    @Override
    public Boolean getEnabled() {
        return Boolean.valueOf(this.debug);
    }

    @Override
    public ConfigSpec getConfig() {
        return new AgentConfigProvider();
    }
}
