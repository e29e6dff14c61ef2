/*
 * Shows the saved selected server's country and keeps the state line current. StateScreenActivity
 * shows the last state on create and registers receiver, and handleStatusBroadcast copies each
 * broadcast's "text" extra into that line through showState.
 */
package com.xDgit.galaxyTorrentVPN.ui

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import app.vpn.CurrentStatusAdListener
import app.vpn.CurrentStatusReceiver
import com.xDgit.galaxyTorrentVPN.GlobalApp
import com.xDgit.galaxyTorrentVPN.R

/** The selected server's country and the connection state, followed while shown. */
class CurrentStatusActivity : StateScreenActivity(R.layout.activity_current_status) {
    override val receiver = CurrentStatusReceiver(this)
    override val adListener = CurrentStatusAdListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe call leaves countryTv empty when no server has been saved yet.
        findViewById<TextView>(R.id.countryTv).text = GlobalApp.getInstance().dataUtil.getSelectedServer()?.country
    }

    companion object {
        @JvmStatic
        fun handleStatusBroadcast(activity: CurrentStatusActivity, intent: Intent) =
            activity.showState(intent.getStringExtra("text"))
    }
}
