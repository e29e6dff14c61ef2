/*
 * Main-screen tests for the first list load, the retry through the alternative server after an
 * empty answer, the CSV parser and a refused connection. Each test starts the app against a
 * ListServiceStandIn, then checks the rows, the preferences, the toasts, the service's request
 * count and WorkManager's queue.
 */
package com.xDgit.galaxyTorrentVPN;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;

import com.xDgit.galaxyTorrentVPN.ui.MainActivity;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import listservice.ListServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.vpn.ReadLinesSuspendTask;
import kotlin.Unit;
import ui.serverlist.model.ServerInfo;
import ui.serverlist.model.ServerList;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestBase {
    @Test
    public void showsTheListAndSelectsTheFirstServer() throws Exception {
        MainActivity activity = startApp(new ListServiceStandIn());
        RecyclerView list = rows(activity);
        // The service's list holds three servers, each laid out as one row.
        assertEquals(3, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("Japan", text(row, R.id.countryTv));
        // 98500000 bits per second is divided by 1000000 and printed with two decimals.
        assertEquals("98.50 Mbps", text(row, R.id.tvSpeed));
        assertEquals("12 ms", text(row, R.id.tvPing));
        assertEquals("127.0.0.1", text(row, R.id.ipTv));
        assertEquals("United States", text(list.getChildAt(2), R.id.countryTv));
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());

        // With no saved selection, the first server is chosen and saved, which enables connect.
        assertEquals("127.0.0.1", activity.selectedServer.ip);
        assertEquals("127.0.0.1", GlobalApp.getInstance().dataUtil.getSelectedServer().ip);
        assertTrue(activity.findViewById(R.id.btnConnect).isEnabled());
        // Saved, and the refresh enqueued, once prepareVpn returns.
        waitFor(() -> GlobalApp.getInstance().dataUtil.preferences.contains("SERVER_LIST"));
        assertTrue(GlobalApp.getInstance().dataUtil.preferences.getString("SERVER_LIST", "").contains("United States"));
        // Exactly one work request carries this tag after the first load.
        assertEquals(1, WorkManager.getInstance().getWorkInfosByTag("periodicWorkRequest").get().size());
    }

    @Test
    public void anEmptyAnswerIsFetchedOnceMoreThenFails() throws Exception {
        MainActivity activity = startApp(new ListServiceStandIn(NO_SERVERS));
        // Both flags are polled because the second fetch runs only after the first one's
        // cancellation is caught.
        waitFor(() -> activity.alternativeServerTried && !activity.isLoading);
        // One request goes to the first address and one follows the switch to the alternative
        // server.
        assertEquals(2, service.listRequests);
        assertTrue(GlobalApp.getInstance().dataUtil.preferences.getBoolean("USE_ALTERNATIVE_SERVER", false));
        assertEquals(activity.getString(R.string.loading_failed_please_try_again), text(activity.getWindow().getDecorView(), R.id.loadingTxt));
        assertEquals("Server Error!", ShadowToast.getTextOfLatestToast());
        // A failed load leaves no server selected.
        assertNull(GlobalApp.getInstance().dataUtil.getSelectedServer());
    }

    @Test
    public void parsesGoodLinesAndSkipsTheRest() throws Exception {
        String csv = new String(Files.readAllBytes(ListServiceStandIn.HOME.resolve("servers.csv")), StandardCharsets.UTF_8);
        String good = csv.split("\r\n")[2];
        ServerInfo server = ServerInfo.parse(good);
        assertEquals("Japan", server.country);
        assertEquals("JP", server.countryCode);
        assertEquals(98500000L, server.speed);
        assertTrue(server.getTcpConfig().contains("remote 127.0.0.1 1443"));
        assertNull(server.getUdpConfig());
        // "twelve" makes Integer.parseInt throw NumberFormatException, which is an
        // IllegalArgumentException, so parse returns null.
        assertNull(ServerInfo.parse(good.replace(",12,", ",twelve,")));
        // A line with fewer than 15 columns returns null before any field is read.
        assertNull(ServerInfo.parse("local,127.0.0.1,1"));

        // "*" and "#" lines are skipped, and so is a line that doesn't parse.
        String body = "*vpn_servers\n#" + good + "\n*" + good + "\nnot,a,server\n" + good + "\n";
        ServerList servers = (ServerList) new ReadLinesSuspendTask(
                new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)), null).invokeSuspend(Unit.INSTANCE);
        // Of the five lines, only the final good one counts.
        assertEquals(1, servers.getCount());
    }

    @Test
    public void aFailedConnectionShowsTheFailureAtOnce() throws Exception {
        ListServiceStandIn closed = new ListServiceStandIn();
        closed.stop();
        MainActivity activity = startApp(closed);
        // The service never answered, so no request was counted and no alternative server was
        // tried.
        assertEquals(0, service.listRequests);
        assertFalse(activity.alternativeServerTried);
        assertEquals("Server Error!", ShadowToast.getTextOfLatestToast());
    }
}
