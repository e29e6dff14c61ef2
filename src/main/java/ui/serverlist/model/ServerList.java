/*
 * Wraps a list of ServerInfo so it can pass through a Parcel; position lookups and the count read
 * that list directly.
 */
package ui.serverlist.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ServerList implements Parcelable {
    public List<ServerInfo> servers;

    public static final Creator<ServerList> CREATOR = new Creator<ServerList>() {
        public ServerList createFromParcel(Parcel p) {
            return new ServerList(p);
        }

        public ServerList[] newArray(int size) {
            return new ServerList[size];
        }
    };

    /**
     * List.get throws IndexOutOfBoundsException for a position outside 0 to getCount() minus one.
     */
    public ServerInfo getServer(int position) {
        return this.servers.get(position);
    }

    public int getCount() {
        return this.servers.size();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // Writes the typed list that the Parcel constructor reads back with ServerInfo.CREATOR, so
        // both sides must stay in step.
        out.writeTypedList(this.servers);
    }

    private ServerList(Parcel in) {
        this.servers = in.createTypedArrayList(ServerInfo.CREATOR);
    }

    /**
     * Starts empty so callers can add to servers without a null check.
     */
    public ServerList() {
        this.servers = new ArrayList<>();
    }
}
