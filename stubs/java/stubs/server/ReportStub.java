/*
 * Stand-in for the report server that the report agent and the report SDK (com/cm/kinfoc) POST to.
 * It keeps the body of each report it receives (plain text from the NativeCodec stand-in) and
 * answers 200.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public final class ReportStub implements HttpHandler {
    /** The bodies received, oldest first. */
    public static final List<String> received = Collections.synchronizedList(new ArrayList<String>());

    public static void install(StubServer s) {
        s.handle("report", new ReportStub());
        System.setProperty("report.server", s.url("report"));
    }

    /**
     * The first body received with a match of the pattern, waiting up to ten seconds for it; null
     * when none came.
     */
    public static String await(String pattern) throws InterruptedException {
        Pattern expected = Pattern.compile(pattern);
        for (int i = 0; i < 300; i++) {
            synchronized (received) {
                for (String body : received) {
                    if (expected.matcher(body).find()) {
                        return body;
                    }
                }
            }
            Thread.sleep(100);
        }
        return null;
    }

    /** How many of the bodies received so far have a match of the pattern. */
    public static int count(String pattern) {
        Pattern expected = Pattern.compile(pattern);
        int count = 0;
        synchronized (received) {
            for (String body : received) {
                count += expected.matcher(body).find() ? 1 : 0;
            }
        }
        return count;
    }

    static byte[] readAll(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = input.read(buffer)) > 0) {
            output.write(buffer, 0, count);
        }
        return output.toByteArray();
    }

    static void answer(HttpExchange exchange, String text) throws IOException {
        byte[] bytes = text.getBytes("UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        received.add(new String(readAll(exchange.getRequestBody()), "UTF-8"));
        answer(exchange, "0");
    }
}
