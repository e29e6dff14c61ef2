/*
 * Shows the server passed in the "server" extra by MainActivity's long click, plus the connection
 * state that StateScreenActivity and handleDetailsBroadcast keep current.
 */
package com.xDgit.galaxyTorrentVPN.ui

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import app.vpn.DetailsAdListener
import app.vpn.DetailsReceiver
import com.xDgit.galaxyTorrentVPN.R
import ui.serverlist.model.ServerInfo

/** One server's details, and the connection state while shown. */
class DetailsActivity : StateScreenActivity(R.layout.activity_details) {
    override val receiver = DetailsReceiver(this)
    override val adListener = DetailsAdListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is required: opening this screen without it throws at the !!.
        val server = intent.getParcelableExtra<ServerInfo>("server")!!
        findViewById<TextView>(R.id.countryTv).text = server.country
        findViewById<TextView>(R.id.ipTv).text = server.ip
        findViewById<TextView>(R.id.tvPing).text = "${server.ping} ms"
        // speed is in bits per second, so 98500000 becomes 98.5 here and formatSpeed prints
        // "98.50".
        findViewById<TextView>(R.id.tvSpeed).text = "${server.formatSpeed(server.speed / 1000000.0)} Mbps"
    }

    companion object {
        @JvmStatic
        fun handleDetailsBroadcast(activity: DetailsActivity, intent: Intent) =
            activity.showState(intent.getStringExtra("text"))
    }
}
