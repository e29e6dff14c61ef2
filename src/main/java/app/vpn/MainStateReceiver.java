/*
 * Forwards each received broadcast to MainActivity.handleStateBroadcast for the MainActivity given
 * at construction. It keeps nothing but that reference.
 */
package app.vpn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xDgit.galaxyTorrentVPN.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainStateReceiver extends BroadcastReceiver {
    public final MainActivity activity;

    public MainStateReceiver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null context or intent throws before the handler is reached. Only the intent is passed
        // on.
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        } else if (intent != null) {
            MainActivity.handleStateBroadcast(this.activity, intent);
        } else {
            Intrinsics.checkNotNullParameter(intent, "intent");
            throw null;
        }
    }
}
