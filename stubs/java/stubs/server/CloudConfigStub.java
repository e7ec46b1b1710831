/*
 * Stand-in for the config servers:
 * - the config SDK's: GET /cloudconfig/items answers the items it holds as
 *   {"items":[{"function":..,"section":"..","data":".."}]}. A test puts items in with putItem; with
 *   none it answers an empty list. The query strings it received are kept in requests.
 * - CloudConfigFetcher's: GET /cloudconfig/getversions.php answers {"data":{"cloudScreen":version}}
 *   and GET /cloudconfig/api/GetCloudScreen the screen-saver config, both as a test set them with
 *   setScreenConfig; until then both answer 404, as a server with nothing to give.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CloudConfigStub implements HttpHandler {
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private static final List<String> items = Collections.synchronizedList(new ArrayList<String>());
    private static volatile String screenVersion;
    private static volatile String screenConfig;

    public static void install(StubServer server) {
        server.handle("cloudconfig", new CloudConfigStub());
        System.setProperty("cloudconfig.server", server.url("cloudconfig"));
    }

    /**
     * Serves one item; data is the item's JSON object as text.
     */
    public static void putItem(int function, String section, String data) {
        items.add("{\"function\":" + function + ",\"section\":" + quote(section) + ",\"data\":" + quote(data) + "}");
    }

    /**
     * Serves CloudConfigFetcher's version and screen-saver config (JSON text).
     */
    public static void setScreenConfig(String version, String config) {
        screenVersion = version;
        screenConfig = config;
    }

    public static void clear() {
        items.clear();
        requests.clear();
        screenVersion = null;
        screenConfig = null;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        int status;
        if (path.equals("/cloudconfig/items")) {
            requests.add(String.valueOf(exchange.getRequestURI().getRawQuery()));
            synchronized (items) {
                body = ("{\"items\":[" + String.join(",", items) + "]}").getBytes(StandardCharsets.UTF_8);
            }
            status = 200;
        } else if (path.equals("/cloudconfig/getversions.php") && screenVersion != null) {
            body = ("{\"data\":{\"cloudScreen\":" + quote(screenVersion) + "}}").getBytes(StandardCharsets.UTF_8);
            status = 200;
        } else if (path.equals("/cloudconfig/api/GetCloudScreen") && screenConfig != null) {
            body = screenConfig.getBytes(StandardCharsets.UTF_8);
            status = 200;
        } else {
            body = new byte[0];
            status = 404;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String quote(String text) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\');
            }
            sb.append(c);
        }
        return sb.append('"').toString();
    }
}
