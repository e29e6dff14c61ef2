/*
 * Test base that points the app's list service at a ListServiceStandIn, launches MainActivity from
 * the package's launch intent and waits for its first list load. waitFor drives Robolectric's
 * paused main looper in bounded steps, and stopAll undoes the process-wide state each test leaves
 * behind.
 */
package com.xDgit.galaxyTorrentVPN;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkManagerImpl;

import com.xDgit.galaxyTorrentVPN.ui.MainActivity;

import de.blinkt.openvpn.core.TunnelStandIn;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import listservice.ListServiceStandIn;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts the app from its launcher activity against the server-list stand-in. */
public abstract class AppTestBase {
    /**
     * A list body with header and marker lines but no server rows, which the app treats as an
     * empty answer.
     */
    public static final String NO_SERVERS = "*vpn_servers\r\n#HostName,IP\r\n*\r\n";
    protected ListServiceStandIn service;
    protected ActivityController<MainActivity> controller;

    protected MainActivity startApp(ListServiceStandIn listService) throws Exception {
        service = listService;
        // Written before the activity is built, so the first getListService call returns the
        // service's address.
        GlobalApp.getInstance().dataUtil.preferences.edit().putString("LIST_SERVICE", service.address()).apply();
        GlobalApp app = GlobalApp.getInstance();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity activity = controller.get();
        waitFor(() -> !activity.isLoading);
        return activity;
    }

    /** The main screen's list, once a row is laid out for each server. */
    public static RecyclerView rows(MainActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.serverList);
        // Waits until each adapter item has a laid-out child view.
        waitFor(() -> list.getChildCount() == list.getAdapter().getItemCount());
        return list;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Counted in steps: the sandbox's clock stands still while the main looper idles.
        for (int step = 0; !condition.getAsBoolean(); step++) {
            // 1500 steps with a 10 ms sleep each give roughly 15 s of wall time before failing.
            assertTrue("timed out", step < 1500);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopAll() throws Exception {
        if (service != null) {
            service.stop();
        }
        TunnelStandIn.stop();
        // WorkManager.initialize throws when a default instance already exists, and each test's
        // GlobalApp.onCreate calls it, so both static instances are cleared.
        for (String name : new String[] {"sDefaultInstance", "sDelegatedInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }
}
