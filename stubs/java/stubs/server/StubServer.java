/*
 * Stand-in for the app's outside servers (report, crash, weather, recommendation, config, download):
 * one HTTP server on this machine's loopback address. Each part mounts its own handler under
 * "/<part>/" (see the *Stub classes beside this file) and points the part's setting at url(part).
 */
package stubs.server;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class StubServer {
    private final HttpServer server;

    private StubServer(HttpServer server) {
        this.server = server;
    }

    public static StubServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.start();
        return new StubServer(server);
    }

    public String url(String part) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + part;
    }

    public void handle(String part, HttpHandler handler) {
        server.createContext("/" + part + "/", handler);
    }

    public void stop() {
        server.stop(0);
    }
}
