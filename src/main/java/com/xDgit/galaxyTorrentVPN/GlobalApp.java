package com.xDgit.galaxyTorrentVPN;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import app.data.DataUtil;
import de.blinkt.openvpn.core.VpnStatus;

public class GlobalApp extends Application {
    /**
     * Null until onCreate runs; everything reached through getInstance() assumes the Application
     * was created first.
     */
    public static GlobalApp instance;
    public DataUtil dataUtil;

    public static GlobalApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before dataUtil so that code reading getInstance() always finds the same object.
        instance = this;
        dataUtil = new DataUtil(this);
        // The tunnel's status reports its states to this app.
        VpnStatus.context = this;
        // This manifest has no WorkManager provider, so the app sets it up itself.
        WorkManager.initialize(this, new Configuration.Builder().build());
    }
}
