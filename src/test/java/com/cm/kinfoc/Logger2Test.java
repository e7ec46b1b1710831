/*
 * Sends one table through the report SDK to a stub server and checks the exact bodies. KInfocApi
 * is started with a public report, then a Logger2 row is sent. Both the row and the public report
 * arrive, each prefixed with product=1043 and the public fields. The server is shared by the
 * class.
 */
package com.cm.kinfoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cm.kinfoc.api.KInfocApi;
import com.cm.kinfoc.api.KInfocPublicReport;
import com.cm.kinfoc.base.KInfocBaseListener;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ReportStub;
import stubs.server.StubServer;

/**
 * A table sent through the report SDK: Logger2 -> ReportManager -> ReportCore -> support client.
 * com.cmcm.support is instrumented so that Robolectric, as the host, loads the native library.
 */
@RunWith(RobolectricTestRunner.class)
// The part on its own, without the app's start.
@Config(application = android.app.Application.class)
public class Logger2Test {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        ReportStub.install(server);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void tableReachesServerAfterThePublicReport() throws Exception {
        KInfocPublicReport publicReport = new KInfocPublicReport("test_public");
        publicReport.set("xaid", "00ab");
        publicReport.set("prodid", 2);
        // The public report given to start supplies the xaid and prodid that prefix each body
        // checked below.
        KInfocApi.getInstance().start(RuntimeEnvironment.getApplication(), publicReport);

        // Starts at -1, so the assertion fails if the listener has not run by the time send
        // returns.
        final int[] result = {-1};
        Logger2 record = new Logger2("test_table");
        record.set("name", "charge");
        record.set("count", 7);
        record.setByte("page", (byte) 3);
        record.send(new KInfocBaseListener() {
            @Override
            public void onReportResult(int nCode) {
                result[0] = nCode;
            }
        });
        assertEquals(0, result[0]);

        String table = ReportStub.await("table=test_table&");
        String publicTable = ReportStub.await("table=test_public&");
        // Fields appear in the order they were set, with the byte 3 written as a plain number.
        assertEquals("product=1043&xaid=00ab&prodid=2\ntable=test_table&name=charge&count=7&page=3\n", table);
        assertEquals("product=1043&xaid=00ab&prodid=2\ntable=test_public&xaid=00ab&prodid=2\n", publicTable);
    }
}
