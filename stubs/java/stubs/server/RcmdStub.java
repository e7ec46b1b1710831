/*
 * Stand-in for the recommendation library's servers (com/drarivik/krcmd): the endpoint config,
 * the recommendation ads, the scene-switch config, the hot task, the action reports and the APK
 * download server. What it serves comes from the data file stubs/data/rcmd.json (another file:
 * system property rcmd.stub.data); the reports and download ranges it receives are kept in lists.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RcmdStub implements HttpHandler {
    /** Query strings of the action reports received under /rcmd/report. */
    public static final List<String> reports = new CopyOnWriteArrayList<>();
    /** Range headers of the APK requests received, in order ("" for none). */
    public static final List<String> ranges = new CopyOnWriteArrayList<>();
    /** When above 0, the next APK reply stops after this many bytes and drops the connection. */
    public static volatile int cutNextAfter = 0;

    private final String base;

    private RcmdStub(String base) {
        this.base = base;
    }

    public static void install(StubServer s) {
        s.handle("rcmd", new RcmdStub(s.url("rcmd")));
        System.setProperty("rcmd.server", s.url("rcmd"));
    }

    static JSONObject data() throws IOException {
        File file = new File(System.getProperty("rcmd.stub.data", "stubs/data/rcmd.json"));
        try {
            return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (org.json.JSONException e) {
            throw new IOException(file + ": " + e.getMessage());
        }
    }

    /** The served APK: apksize bytes of a fixed pattern, starting like a zip file. */
    public static byte[] apkBytes() throws IOException {
        byte[] bytes = new byte[data().optInt("apksize")];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (i * 131 + (i >> 9));
        }
        bytes[0] = 'P';
        bytes[1] = 'K';
        bytes[2] = 3;
        bytes[3] = 4;
        return bytes;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring("/rcmd/".length());
            String query = exchange.getRequestURI().getRawQuery();
            if (path.startsWith("apk/")) {
                serveApk(exchange);
            } else if (path.startsWith("report")) {
                reports.add(query == null ? "" : query);
                reply(exchange, 200, "{\"code\":0}");
            } else if (path.equals("b/") && query != null && query.contains("action=get_config")) {
                reply(exchange, 200, new JSONObject().put("code", 0).put("request_url", base + "/b/?")
                        .put("fast_promotion_cache_time", 7200).toString());
            } else if (path.equals("b/")) {
                reply(exchange, 200, ads().toString());
            } else if (path.equals("cloud/version")) {
                JSONObject config = data().getJSONObject("sceneconfig");
                reply(exchange, 200, new JSONObject().put("errno", "0").put("data",
                        new JSONObject().put(config.getString("key"), config.getString("version"))).toString());
            } else if (path.equals("cloud/data")) {
                reply(exchange, 200, new JSONObject().put("errno", "0")
                        .put("data", data().getJSONObject("sceneconfig").getJSONArray("scenes")).toString());
            } else if (path.equals("rpc/hottask")) {
                reply(exchange, 200, new JSONObject().put("code", 0).put("data", data().getJSONObject("hottask")).toString());
            } else {
                reply(exchange, 404, "not found");
            }
        } catch (org.json.JSONException e) {
            reply(exchange, 500, e.getMessage());
        } finally {
            exchange.close();
        }
    }

    /** The ads of the data file as the server sends them: the two JSON parts as strings. */
    private JSONObject ads() throws IOException, org.json.JSONException {
        JSONArray ads = data().getJSONArray("ads");
        JSONArray out = new JSONArray();
        for (int i = 0; i < ads.length(); i++) {
            JSONObject ad = new JSONObject(ads.getJSONObject(i).toString());
            JSONObject content = ad.getJSONObject("contentjson");
            String url = content.optString("downloadurl");
            if (!url.isEmpty() && !url.startsWith("http")) {
                content.put("downloadurl", base + "/" + url);
            }
            ad.put("contentjson", content.toString());
            ad.put("conditionsjson", ad.getJSONArray("conditionsjson").toString());
            out.put(ad);
        }
        return new JSONObject().put("code", 0).put("adn", out.length()).put("ads", out);
    }

    /** Answers "Range: bytes=a-" and "bytes=a-b" with 206 and Content-Range, else the whole file. */
    private void serveApk(HttpExchange exchange) throws IOException {
        byte[] bytes = apkBytes();
        String range = exchange.getRequestHeaders().getFirst("Range");
        ranges.add(range == null ? "" : range);
        int start = 0;
        int end = bytes.length - 1;
        int code = 200;
        if (range != null && range.startsWith("bytes=")) {
            String[] parts = range.substring("bytes=".length()).split("-", -1);
            start = Integer.parseInt(parts[0].trim());
            if (parts.length > 1 && !parts[1].trim().isEmpty()) {
                end = Math.min(end, Integer.parseInt(parts[1].trim()));
            }
            if (start > end) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                exchange.sendResponseHeaders(416, -1);
                return;
            }
            code = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + bytes.length);
        }
        int length = end - start + 1;
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(code, length);
        OutputStream out = exchange.getResponseBody();
        int cut = cutNextAfter;
        cutNextAfter = 0;
        if (cut > 0 && cut < length) {
            out.write(bytes, start, cut);
            out.flush();
            // Dropping the exchange with the body short makes the client's read fail mid-file.
            throw new IOException("cut after " + cut + " bytes");
        }
        out.write(bytes, start, length);
        out.close();
    }

    private static void reply(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
    }
}
