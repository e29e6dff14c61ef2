package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Date;

import ui.serverlist.model.ServerCacheEntry;
import ui.serverlist.model.ServerInfo;
import ui.serverlist.model.ServerList;

/**
 * The app's settings, the selected server and the last server list, in one preferences file.
 */
public class DataUtil {
    public final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public DataUtil(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /** The server-list service's address; a run points LIST_SERVICE at a stand-in. */
    public String getListService() {
        // When LIST_SERVICE is absent, the public service's address is used; startApp writes the
        // key before the first fetch.
        return preferences.getString("LIST_SERVICE", "https://www.vpngate.net");
    }

    public void saveSelectedServer(ServerInfo server) {
        // apply() changes the in-memory value at once and writes to disk later, so a read right
        // after sees the new server.
        preferences.edit().putString("SELECTED_SERVER", gson.toJson(server)).apply();
    }

    public ServerInfo getSelectedServer() {
        // Null when nothing was saved, because Gson returns null for a null string; callers must
        // allow for no selection.
        return gson.fromJson(preferences.getString("SELECTED_SERVER", null), ServerInfo.class);
    }

    /** Keeps the list with the date it was saved. */
    public void saveServerList(ServerList servers) {
        ServerCacheEntry entry = new ServerCacheEntry();
        entry.servers = servers;
        entry.date = new Date();
        // Stored as JSON together with its date, under one key that each save replaces.
        preferences.edit().putString("SERVER_LIST", gson.toJson(entry)).apply();
    }
}
