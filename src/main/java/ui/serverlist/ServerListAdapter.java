/*
 * Shows the servers of a ServerList in a RecyclerView and routes row taps back to the hosting
 * context. onCreateViewHolder inflates a row and ServerViewHolder caches its views once.
 * onBindViewHolder then fills those views from the server at the given position and attaches click
 * and long-click listeners that carry that position. updateServers refills the list in place and
 * asks the RecyclerView to rebind every row. The context passed in must also implement
 * ServerActionListener, since it receives every tap.
 */
package ui.serverlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.xDgit.galaxyTorrentVPN.GlobalApp;
import com.xDgit.galaxyTorrentVPN.R;

import ui.serverlist.callback.ServerActionListener;
import ui.serverlist.model.ServerList;

import kotlin.jvm.internal.Intrinsics;

public final class ServerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final ServerActionListener listener;
    /**
     * Starts as an empty list; updateServers refills its servers rather than swapping in a new
     * object.
     */
    public ServerList serverList = new ServerList();

    public ServerListAdapter(Context context) {
        this.context = context;
        // The cast throws ClassCastException at construction when the context does not implement
        // ServerActionListener.
        this.listener = (ServerActionListener) context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving attachment to the RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.server_list_view, parent, false);
        return new ServerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServerViewHolder viewHolder = (ServerViewHolder) holder;
        viewHolder.countryText.setText(serverList != null && serverList.getServer(position) != null ? serverList.getServer(position).country : null);
        // convert the speed to megabits per second
        viewHolder.speedText.setText((serverList != null && serverList.getServer(position) != null ? serverList.getServer(position).formatSpeed(serverList.getServer(position).speed / 1000000.0) : null) + " Mbps");
        viewHolder.pingText.setText((serverList != null && serverList.getServer(position) != null ? "" + serverList.getServer(position).ping : null) + " ms");
        viewHolder.ipText.setText(serverList != null && serverList.getServer(position) != null ? serverList.getServer(position).ip : null);
        // The flag URL joins the list service base, /images/flags/, the country code and .png, so
        // a code of de ends in /images/flags/de.png, which Glide loads into the icon view.
        Glide.with(context).load(GlobalApp.getInstance().dataUtil.getListService() + "/images/flags/" + (serverList != null && serverList.getServer(position) != null ? serverList.getServer(position).countryCode : null) + ".png").into(viewHolder.iconView);

        // Both listeners capture the position of this bind, so the index stays correct as long as
        // each list change is followed by a rebind, as updateServers does.
        viewHolder.itemLayout.setOnClickListener(new ItemClickListener(this, position));

        viewHolder.itemLayout.setOnLongClickListener(new ItemLongClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return serverList != null ? serverList.getCount() : null;
    }

    /**
     * Clears the current servers and copies in those of newServers, keeping the same ServerList
     * object; a null newServers leaves the adapter empty. Any exception is printed and swallowed,
     * so a failed update does not reach the caller.
     */
    public final void updateServers(ServerList newServers) {
        try {
            if (this.serverList != null) {
                this.serverList.servers.clear();
            }
            if (newServers != null && this.serverList != null) {
                this.serverList.servers.addAll(newServers.servers);
            }
            // Rebinds every row, since no finer change notification is computed.
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up each row view once per inflated row, so binding does not repeat findViewById.
     */
    public final class ServerViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout itemLayout;
        public TextView countryText;
        public TextView speedText;
        public TextView pingText;
        public TextView ipText;
        public ImageView iconView;

        public ServerViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.serverItemLayout);
            // Throws a NullPointerException naming the lookup if the inflated layout lacks this
            // id; the same check guards each view below.
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.serverItemLayout)");
            this.itemLayout = (ConstraintLayout) findViewById;
            View findViewById2 = itemView.findViewById(R.id.iconImg);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.iconImg)");
            this.iconView = (ImageView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.countryTv);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.countryTv)");
            this.countryText = (TextView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.tvSpeed);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.tvSpeed)");
            this.speedText = (TextView) findViewById4;
            View findViewById5 = itemView.findViewById(R.id.tvPing);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.tvPing)");
            this.pingText = (TextView) findViewById5;
            View findViewById6 = itemView.findViewById(R.id.ipTv);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.ipTv)");
            this.ipText = (TextView) findViewById6;
        }
    }
}
