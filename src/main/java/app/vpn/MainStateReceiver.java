package app.vpn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xDgit.galaxyTorrentVPN.ui.MainActivity;

/**
 * Forwards every broadcast to the main screen's state handler; it keeps the activity, so it should
 * be unregistered with it.
 */
public final class MainStateReceiver extends BroadcastReceiver {
    public final MainActivity activity;

    public MainStateReceiver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null context or intent throws rather than being ignored.
        if (context == null) {
            f.n.c.h.f("context");
            throw null;
        } else if (intent != null) {
            MainActivity.handleStateBroadcast(this.activity, intent);
        } else {
            f.n.c.h.f("intent");
            throw null;
        }
    }
}
