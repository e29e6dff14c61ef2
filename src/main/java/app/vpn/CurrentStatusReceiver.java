/*
 * Passes each broadcast it receives to CurrentStatusActivity.handleStatusBroadcast, along with the
 * activity given at construction. The receiver keeps no state besides that activity reference.
 */
package app.vpn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xDgit.galaxyTorrentVPN.ui.CurrentStatusActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentStatusReceiver extends BroadcastReceiver {
    public final CurrentStatusActivity activity;

    public CurrentStatusReceiver(CurrentStatusActivity currentStatusActivity) {
        this.activity = currentStatusActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null context or intent throws at once and nothing is forwarded. The context is only
        // checked and is never passed on to the handler.
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        } else if (intent != null) {
            CurrentStatusActivity.handleStatusBroadcast(this.activity, intent);
        } else {
            Intrinsics.checkNotNullParameter(intent, "intent");
            throw null;
        }
    }
}
