/*
 * Forwards a long press on one server row to the adapter's ServerActionListener with the row
 * position captured at bind time.
 */
package ui.serverlist;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ServerListAdapter adapter;
    public final int position;

    @Override
    public final boolean onLongClick(View v) {
        adapter.listener.onServerLongClick(position);
        // Returning true marks the long press as consumed, so Android does not also fire the row's
        // click.
        return true;
    }

    public ItemLongClickListener(ServerListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
