/*
 * Stand-in for the crash-ping server (GET <crash.server>/Api/index?...dumpkey=...) and the
 * crash-upload server (multipart POST of a zip to <crashupload.server>/upload/<kind>). It keeps the
 * ping queries and the files of each upload (zip entry name -> text) and answers "0", which the
 * uploader reads as success.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class CrashStub implements HttpHandler {
    /** The query strings of the pings received. */
    public static final List<String> pings = Collections.synchronizedList(new ArrayList<String>());
    /** The uploads received: the path, then each file of the zip with its text. */
    public static final List<Map<String, String>> uploads = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    public static void install(StubServer s) {
        s.handle("crash", new CrashStub());
        System.setProperty("crash.server", s.url("crash"));
        System.setProperty("crashupload.server", s.url("crash"));
    }

    /**
     * The bytes between the blank line after the part header and the closing boundary line.
     */
    private static byte[] filePart(byte[] body) throws IOException {
        String text = new String(body, "ISO-8859-1");
        String boundary = text.substring(0, text.indexOf("\r\n"));
        int start = text.indexOf("\r\n\r\n") + 4;
        int end = text.lastIndexOf("\r\n" + boundary + "--");
        return text.substring(start, end).getBytes("ISO-8859-1");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("POST".equals(exchange.getRequestMethod())) {
            Map<String, String> files = new LinkedHashMap<String, String>();
            files.put("path", path);
            ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(filePart(ReportStub.readAll(exchange.getRequestBody()))));
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                files.put(entry.getName(), new String(ReportStub.readAll(zip), "UTF-8"));
            }
            uploads.add(files);
        } else {
            pings.add(exchange.getRequestURI().getRawQuery());
        }
        ReportStub.answer(exchange, "0");
    }
}
