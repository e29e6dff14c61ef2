package com.xDgit.galaxyTorrentVPN;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.xDgit.galaxyTorrentVPN.ui.DetailsActivity;
import com.xDgit.galaxyTorrentVPN.ui.MainActivity;

import de.blinkt.openvpn.core.VpnStatus;

import listservice.ListServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.data.DataUtil;

@RunWith(RobolectricTestRunner.class)
public class ServerSelectionTest extends AppTestBase {
    /**
     * activity and list are set by start(), which each test calls first.
     */
    private MainActivity activity;
    private RecyclerView list;

    private void start() throws Exception {
        activity = startApp(new ListServiceStandIn());
        list = rows(activity);
        // The row indices 0 to 2 used below rely on exactly three rows being laid out.
        assertEquals(3, list.getChildCount());
    }

    /**
     * Robolectric only records the Intent of the long-pressed row; setup() then creates, starts
     * and resumes DetailsActivity with it.
     */
    private DetailsActivity longPress(int row) {
        list.getChildAt(row).performLongClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(DetailsActivity.class, opened).setup().get();
    }

    @Test
    public void aTapSelectsAndALongPressOpensTheDetails() throws Exception {
        start();
        list.getChildAt(1).performClick();
        assertEquals("127.0.0.2", activity.selectedServer.ip);
        // A new DataUtil reads the stored selection, so this proves the tap persisted it and did
        // not only set the field.
        assertEquals("127.0.0.2", new DataUtil(activity).getSelectedServer().ip);
        assertTrue(activity.findViewById(R.id.btnConnect).isEnabled());

        DetailsActivity details = longPress(2);
        View screen = details.getWindow().getDecorView();
        assertEquals("United States", text(screen, R.id.countryTv));
        assertEquals("127.0.0.3", text(screen, R.id.ipTv));
        // Ping and speed are checked as formatted text: a unit suffix, and speed to two decimals.
        assertEquals("120 ms", text(screen, R.id.tvPing));
        assertEquals("12.80 Mbps", text(screen, R.id.tvSpeed));

        // Leaving shows the interstitial, and DetailsAdListener loads a fresh one.
        details.onBackPressed();
        // The ads stub counts each loadAd, so 2 is the load made when the screen opened plus the
        // reload after the ad closed.
        assertEquals(2, details.mInterstitialAd.loads);
    }

    @Test
    public void theDetailsScreenShowsTheStateBroadcast() throws Exception {
        start();
        DetailsActivity details = longPress(0);
        // The Intent carries the same action and extras that VpnStatus broadcasts, so the screen's
        // receiver is tested without a tunnel.
        details.sendBroadcast(new Intent(VpnStatus.STATE_ACTION).putExtra("state", "CONNECTED").putExtra("text", "Connected"));
        // Broadcasts are delivered on the main looper, so it must run idle before the status text
        // is read.
        shadowOf(getMainLooper()).idle();
        assertEquals("Connected", text(details.getWindow().getDecorView(), R.id.txtStatus));
    }
}
