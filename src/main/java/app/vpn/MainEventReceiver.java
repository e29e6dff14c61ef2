/*
 * Forwards each received broadcast to MainActivity.handleEventBroadcast along with the
 * MainActivity given at construction. The receiver adds no logic of its own.
 */
package app.vpn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xDgit.galaxyTorrentVPN.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainEventReceiver extends BroadcastReceiver {
    public final MainActivity activity;

    public MainEventReceiver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null context or intent throws immediately. The context is validated but never passed
        // on.
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        } else if (intent != null) {
            MainActivity.handleEventBroadcast(this.activity, intent);
        } else {
            Intrinsics.checkNotNullParameter(intent, "intent");
            throw null;
        }
    }
}
