/*
 * Callback that the adapter's row listeners invoke with the tapped row's position.
 */
package ui.serverlist.callback;

public interface ServerActionListener {
    void onServerClick(int position);
    void onServerLongClick(int position);
}
