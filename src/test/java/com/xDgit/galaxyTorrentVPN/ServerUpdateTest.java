package com.xDgit.galaxyTorrentVPN;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.SharedPreferences;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.google.gson.Gson;

import java.util.Date;
import java.util.UUID;

import listservice.ListServiceStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ui.serverlist.model.ServerCacheEntry;

@RunWith(RobolectricTestRunner.class)
public class ServerUpdateTest extends AppTestBase {
    private final SharedPreferences preferences = GlobalApp.getInstance().dataUtil.preferences;
    private ListServiceStandIn refreshService;

    @After
    public void stopRefreshService() {
        refreshService.stop();
    }

    /** Starts the app, which enqueues the refresh, and has WorkManager run it against listService. */
    private UUID refreshFrom(ListServiceStandIn listService) throws Exception {
        startApp(new ListServiceStandIn());
        refreshService = listService;
        // The launch-time fetch must have saved its list first, or it could write SERVER_LIST
        // after the key is cleared below.
        waitFor(() -> preferences.contains("SERVER_LIST"));
        // The key is cleared and LIST_SERVICE repointed, so any list found afterwards comes from
        // the refresh run against listService.
        preferences.edit().remove("SERVER_LIST").putString("LIST_SERVICE", listService.address()).apply();
        // This takes the first work tagged periodicWorkRequest, which the app's start is expected
        // to have enqueued.
        WorkInfo enqueued = WorkManager.getInstance().getWorkInfosByTag("periodicWorkRequest").get().get(0);
        // startWork runs the enqueued request at once instead of waiting for its period.
        WorkManagerImpl.getInstance(GlobalApp.getInstance()).startWork(enqueued.getId().toString());
        return enqueued.getId();
    }

    /**
     * Checked exceptions from the blocking get() are wrapped as AssertionError so this can be
     * called inside a waitFor lambda.
     */
    private static int runAttempts(UUID id) {
        try {
            return WorkManager.getInstance().getWorkInfoById(id).get().getRunAttemptCount();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theRefreshSavesTheListWithItsDate() throws Exception {
        // The date is stored to the second.
        Date before = new Date(new Date().getTime() / 1000 * 1000);
        // The lower bound was cut to whole seconds: 5789 ms since the epoch gives 5789 / 1000 *
        // 1000 = 5000, so a saved date of 5000 still passes the not-before check.
        refreshFrom(new ListServiceStandIn());
        // The work runs asynchronously, so the test waits for the key to reappear.
        waitFor(() -> preferences.contains("SERVER_LIST"));
        ServerCacheEntry saved = new Gson().fromJson(preferences.getString("SERVER_LIST", null), ServerCacheEntry.class);
        assertEquals(3, saved.servers.getCount());
        assertFalse(saved.date.before(before));
    }

    @Test
    public void anEmptyAnswerSavesNothingAndRetries() throws Exception {
        UUID id = refreshFrom(new ListServiceStandIn(NO_SERVERS));
        // The attempt count reaches 1 once the first run has ended and asked for a retry, so that
        // run cannot write the list after the null check.
        waitFor(() -> runAttempts(id) == 1);
        assertNull(preferences.getString("SERVER_LIST", null));
    }
}
