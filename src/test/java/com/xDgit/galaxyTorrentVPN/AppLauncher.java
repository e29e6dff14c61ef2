package com.xDgit.galaxyTorrentVPN;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.xDgit.galaxyTorrentVPN.ui.MainActivity;

import listservice.ListServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part of a run (not in the default test run): the server-list stand-in, the app from its
 * launcher activity, and what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher extends AppTestBase {
    @Test
    public void start() throws Exception {
        MainActivity activity = startApp(new ListServiceStandIn());
        // Waits until every server has a laid-out row, so the loop below prints all of them.
        RecyclerView list = rows(activity);
        View screen = activity.getWindow().getDecorView();
        System.out.println("Status: " + text(screen, R.id.txtStatus));
        System.out.println("Loading: " + text(screen, R.id.loadingTxt)
                + (screen.findViewById(R.id.loadingTxt).getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        // getChildCount counts only laid-out rows; rows() waited until that equals the item count.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println("Server: " + text(row, R.id.countryTv) + " | " + text(row, R.id.tvSpeed) + " | "
                    + text(row, R.id.tvPing) + " | " + text(row, R.id.ipTv));
        }
    }
}
