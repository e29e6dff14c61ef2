/*
 * Passes each broadcast to DetailsActivity.handleDetailsBroadcast with the DetailsActivity this
 * receiver was built with. It holds only that reference.
 */
package app.vpn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xDgit.galaxyTorrentVPN.ui.DetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DetailsReceiver extends BroadcastReceiver {
    public final DetailsActivity activity;

    public DetailsReceiver(DetailsActivity detailsActivity) {
        this.activity = detailsActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null context or intent throws before anything is forwarded. The context itself is
        // never passed to the handler.
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        } else if (intent != null) {
            DetailsActivity.handleDetailsBroadcast(this.activity, intent);
        } else {
            Intrinsics.checkNotNullParameter(intent, "intent");
            throw null;
        }
    }
}
