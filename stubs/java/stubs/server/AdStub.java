/*
 * Stand-in for the ad network's image host: the ad SDK (itself a stand-in, stubs/java/com/cmcm/adsdk)
 * hands the app an ad whose icon and cover are URLs on that host, which can't be had. It serves the
 * files of stubs/data/ad/ (another folder: system property ad.stub.data) under /ad/<name> and
 * answers 404 for any other name; the paths it is asked for are kept in a list.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdStub implements HttpHandler {
    /** The paths asked for, oldest first. */
    public static final List<String> requests = new CopyOnWriteArrayList<>();

    public static void install(StubServer s) {
        s.handle("ad", new AdStub());
    }

    /** The file served as /ad/<name>. */
    public static File file(String name) {
        return new File(System.getProperty("ad.stub.data", "stubs/data/ad"), name);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            File file = file(path.substring("/ad/".length()));
            if (file.isFile()) {
                byte[] bytes = Files.readAllBytes(file.toPath());
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
        } finally {
            exchange.close();
        }
    }
}
