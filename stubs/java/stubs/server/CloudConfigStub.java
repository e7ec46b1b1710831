/*
 * Stand-in for the config SDK's server: GET /cloudconfig/items answers the items it holds as
 * {"items":[{"function":..,"section":"..","data":".."}]}. A test puts items in with putItem; with
 * none it answers an empty list. The query strings it received are kept in requests.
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

    public static void clear() {
        items.clear();
        requests.clear();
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
