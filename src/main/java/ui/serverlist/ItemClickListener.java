/*
 * Forwards a click on one server row to the adapter's ServerActionListener, passing the row
 * position fixed when this listener was created.
 */
package ui.serverlist;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final ServerListAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View v) {
        adapter.listener.onServerClick(position);
    }

    public ItemClickListener(ServerListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
