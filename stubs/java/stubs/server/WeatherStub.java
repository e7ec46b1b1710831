/*
 * Stand-in for the weather part's outside servers (com.obsarel.weather): the locate server
 * (POST /api/city/locate?lat=&lng=…), the city search server (GET /api/city/search?cn=…) and the
 * forecast server (GET /api/forecasts?cc=…). Cities come from the small table in
 * stubs/data/weather.json; locate answers the nearest one, search the ones whose name contains
 * the query, and the forecast for the asked city is built from that city's own days, hours, sun
 * times and alerts there, dated from now. Forecast bodies are URL-encoded, as the client decodes
 * them.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class WeatherStub implements HttpHandler {
    /** Every request received, as "METHOD path?query", in order. */
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    /** The bodies of the POST requests received, in order. */
    public static final List<String> postBodies = Collections.synchronizedList(new ArrayList<String>());

    private final JSONObject data;

    private WeatherStub(JSONObject data) {
        this.data = data;
    }

    public static void install(StubServer server) throws IOException {
        File file = new File(System.getProperty("user.dir"), "stubs/data/weather.json");
        try {
            server.handle("weather", new WeatherStub(new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8"))));
        } catch (JSONException e) {
            throw new IOException(e);
        }
        System.setProperty("weather.server", server.url("weather"));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(exchange.getRequestMethod() + " " + path + (query != null ? "?" + query : ""));
        String body = readBody(exchange.getRequestBody());
        if ("POST".equals(exchange.getRequestMethod())) {
            postBodies.add(body);
        }
        Map<String, String> params = parseQuery(query);
        String answer;
        try {
            if (path.endsWith("/api/city/locate")) {
                answer = locate(params);
            } else if (path.endsWith("/api/city/search")) {
                answer = search(params.get("cn"));
            } else if (path.endsWith("/api/forecasts")) {
                answer = forecast(params.get("cc"));
            } else {
                answer = null;
            }
        } catch (JSONException | NumberFormatException e) {
            answer = null;
        }
        byte[] bytes = answer != null ? answer.getBytes("UTF-8") : new byte[0];
        exchange.sendResponseHeaders(answer != null ? 200 : 404, bytes.length > 0 ? bytes.length : -1);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private String locate(Map<String, String> params) throws JSONException {
        double lat = Double.parseDouble(params.get("lat"));
        double lng = Double.parseDouble(params.get("lng"));
        JSONArray cities = data.getJSONArray("cities");
        JSONObject nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (int i = 0; i < cities.length(); i++) {
            JSONObject city = cities.getJSONObject(i);
            double dLat = city.getDouble("lat") - lat;
            double dLng = (city.getDouble("lng") - lng) * Math.cos(Math.toRadians(lat));
            double distance = dLat * dLat + dLng * dLng;
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = city;
            }
        }
        JSONArray result = new JSONArray();
        if (nearest != null) {
            result.put(cityInfo(nearest));
        }
        return new JSONObject().put("errno", 0).put("data", result).toString();
    }

    private String search(String name) throws JSONException {
        JSONArray result = new JSONArray();
        JSONArray cities = data.getJSONArray("cities");
        String wanted = name == null ? "" : name.trim().toLowerCase(Locale.US);
        for (int i = 0; i < cities.length() && !wanted.isEmpty(); i++) {
            JSONObject city = cities.getJSONObject(i);
            if (city.getString("c").toLowerCase(Locale.US).contains(wanted)) {
                result.put(cityInfo(city));
            }
        }
        return new JSONObject().put("errno", 0).put("data", result).toString();
    }

    private static JSONObject cityInfo(JSONObject city) throws JSONException {
        return new JSONObject().put("cc", city.getString("cc")).put("c", city.getString("c"))
                .put("s", city.getString("s")).put("g", city.getString("g"));
    }

    /**
     * The forecast for a known city code; an unknown one gets rc 0, which the client rejects.
     */
    private String forecast(String cityCode) throws JSONException, UnsupportedEncodingException {
        JSONObject root = new JSONObject();
        JSONObject city = city(cityCode);
        if (city == null) {
            return URLEncoder.encode(root.put("rc", 0).toString(), "UTF-8");
        }
        long now = System.currentTimeMillis();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        JSONArray days = new JSONArray();
        JSONArray dayData = city.getJSONArray("days");
        for (int i = 0; i < dayData.length(); i++) {
            JSONObject day = new JSONObject(dayData.getJSONObject(i).toString());
            day.put("date", dateFormat.format(calendar.getTime()));
            day.put("up", String.valueOf(now / 1000));
            days.put(day);
            calendar.add(Calendar.DATE, 1);
        }
        calendar.setTimeInMillis(now);
        JSONArray hours = new JSONArray();
        JSONArray hourData = city.getJSONArray("hours");
        for (int i = 0; i < hourData.length(); i++) {
            JSONObject hour = new JSONObject(hourData.getJSONObject(i).toString());
            hour.put("h", String.valueOf(calendar.get(Calendar.HOUR_OF_DAY)));
            hours.put(hour);
            calendar.add(Calendar.HOUR_OF_DAY, 1);
        }
        // The client ends an alert at 23:59 of the day it starts: one that started before today
        // starts at midnight, so that it is still in effect.
        calendar.setTimeInMillis(now);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        JSONArray alerts = new JSONArray();
        JSONArray alertData = city.getJSONArray("alerts");
        for (int i = 0; i < alertData.length(); i++) {
            JSONObject alert = new JSONObject(alertData.getJSONObject(i).toString());
            long start = Math.max(calendar.getTimeInMillis() / 1000, now / 1000 + alert.getLong("starts_in_hours") * 3600);
            alert.remove("starts_in_hours");
            alert.put("pt", String.valueOf(start));
            alerts.put(alert);
        }
        root.put("rc", 1);
        root.put("forecast", new JSONObject().put(cityCode, days));
        root.put("hourly_forecast", new JSONObject().put(cityCode, hours));
        root.put("sun_phase", new JSONObject().put(cityCode, new JSONObject().put("td", city.getJSONObject("sun"))));
        root.put("alert_list", new JSONObject().put(cityCode, alerts));
        return URLEncoder.encode(root.toString(), "UTF-8");
    }

    private JSONObject city(String cityCode) throws JSONException {
        JSONArray cities = data.getJSONArray("cities");
        for (int i = 0; i < cities.length(); i++) {
            if (cities.getJSONObject(i).getString("cc").equals(cityCode)) {
                return cities.getJSONObject(i);
            }
        }
        return null;
    }

    private static Map<String, String> parseQuery(String query) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<String, String>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return params;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            body.write(buffer, 0, read);
        }
        return body.toString("UTF-8");
    }
}
