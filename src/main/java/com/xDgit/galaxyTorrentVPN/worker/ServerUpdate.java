/*
 * Runs on a WorkManager thread and reads GlobalApp's DataUtil, so the application must already be
 * created. It builds the list URL from getListService and reads the body synchronously through
 * ReadLinesSuspendTask. A non-empty list goes to saveServerList, which stamps it with the current
 * date.
 */
package com.xDgit.galaxyTorrentVPN.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.xDgit.galaxyTorrentVPN.GlobalApp;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import app.data.DataUtil;
import app.vpn.ReadLinesSuspendTask;
import kotlin.Unit;
import ui.serverlist.model.ServerList;

/**
 * The periodic refresh: fetches the server list as the main screen does and saves it; a failed fetch
 * or an empty list saves nothing and asks for a retry.
 */
public class ServerUpdate extends Worker {
    public ServerUpdate(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        DataUtil dataUtil = GlobalApp.getInstance().dataUtil;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(dataUtil.getListService() + "/api/iphone/").openConnection();
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            // Asks the server for the body without content encoding, so the parser reads plain
            // lines.
            connection.setRequestProperty("Accept-Encoding", "identity");
            ServerList servers = (ServerList) new ReadLinesSuspendTask(connection.getInputStream(), null).invokeSuspend(Unit.INSTANCE);
            // A zero count falls through to the finally block and then to retry, just like an
            // IOException.
            if (servers.getCount() > 0) {
                dataUtil.saveServerList(servers);
                return Result.success();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return Result.retry();
    }
}
