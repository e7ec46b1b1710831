/*
 * Drives AgentCore's support client against a stub report server. startAgent builds an AgentCore
 * on the test application, initialises it, and starts a SupportStarter with the agent's public
 * data. Reports sent through it arrive prefixed with product, uuid and xaid. While offline, a
 * report is written to a cache file instead; once connectivity returns and CONNECTIVITY_ACTION is
 * broadcast, it is sent and its file is removed.
 */
package com.cmcm.common.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cmcm.support.SupportStarter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.time.Duration;

import stubs.server.ReportStub;
import stubs.server.StubServer;

/**
 * The agent's reports, as AgentCore starts its support client. com.cmcm.support is instrumented so
 * that Robolectric, as the host, loads the native library (a no-op); NativeCodec is the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportAgentTest {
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

    private static SupportStarter startAgent(final Application app) {
        AgentCore core = new AgentCore(new AgentContextProvider() {
            @Override
            public Context getContext() {
                return app;
            }
        });
        // init runs before the starter is started, because the PublicDataProvider is handed this
        // core.
        core.init();
        SupportStarter starter = new SupportStarter();
        starter.start(new PublicDataProvider(core, app, false));
        return starter;
    }

    @Test
    public void reportReachesServerWithPublicData() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The data comes first and the table name second; the body carries them as
        // table=agent_online followed by the data.
        startAgent(app).report("level=3&name=agent", "agent_online");

        String body = ReportStub.await("table=agent_online&level=3&name=agent");
        assertTrue(String.valueOf(ReportStub.received), body != null);
        // The uuid is empty in this environment, so the prefix reads uuid=&xaid=.
        assertTrue(body, body.startsWith("product=1043&uuid=&xaid="));
    }

    @Test
    public void reportIsCachedOfflineAndSentWhenNetworkComesBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // The active network is saved for restoring later, then cleared so the client sees no
        // connection when it starts.
        shadowOf(cm).setActiveNetworkInfo(null);
        SupportStarter starter = startAgent(app);
        starter.report("level=4", "agent_offline");

        // The offline copy is expected as a single agent_offline_….ich file in
        // files/cm_agent_cache0, polled for up to 20 seconds.
        File cacheDir = new File(app.getFilesDir(), "cm_agent_cache0");
        File[] cached = null;
        for (int i = 0; i < 200 && (cached == null || cached.length == 0); i++) {
            Thread.sleep(100);
            cached = cacheDir.listFiles();
        }
        assertEquals(1, cached.length);
        assertTrue(cached[0].getName().startsWith("agent_offline_"));
        assertTrue(cached[0].getName().endsWith(".ich"));

        shadowOf(cm).setActiveNetworkInfo(network);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast, delivered by running the main looper for up to a second, tells the client
        // the network is back.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

        String body = ReportStub.await("table=agent_offline&level=4");
        assertTrue(String.valueOf(ReportStub.received), body != null);
        assertTrue(body, body.startsWith("product=1043&uuid=&xaid="));
        // The cache file is removed once its report is sent; polling for up to 20 seconds allows
        // for that to happen off the test thread.
        for (int i = 0; i < 200 && cacheDir.listFiles().length > 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(0, cacheDir.listFiles().length);
    }
}
