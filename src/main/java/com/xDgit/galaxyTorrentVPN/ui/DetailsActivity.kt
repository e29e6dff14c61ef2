package com.xDgit.galaxyTorrentVPN.ui

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.vpn.DetailsAdListener
import app.vpn.DetailsReceiver
import com.xDgit.galaxyTorrentVPN.R
import e.a.a.c.n
import ui.serverlist.model.ServerInfo

/** One server's details, and the connection state while shown. */
class DetailsActivity : AppCompatActivity() {
    @JvmField var mInterstitialAd: b.d.b.a.a.i? = null
    private val receiver = DetailsReceiver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_details)
        val server = intent.getParcelableExtra<ServerInfo>("server")!!
        findViewById<TextView>(R.id.countryTv).text = server.country
        findViewById<TextView>(R.id.ipTv).text = server.ip
        findViewById<TextView>(R.id.tvPing).text = "${server.ping} ms"
        findViewById<TextView>(R.id.tvSpeed).text = "${server.formatSpeed(server.speed / 1000000.0)} Mbps"
        findViewById<TextView>(R.id.txtStatus).text = n.lastText
        registerReceiver(receiver, IntentFilter(n.STATE_ACTION))
        mInterstitialAd = b.d.b.a.a.i()
        mInterstitialAd!!.setAdListener(DetailsAdListener(this))
        mInterstitialAd!!.b(b.d.b.a.a.d_2.a().a())
    }

    override fun onBackPressed() {
        mInterstitialAd!!.show()
        super.onBackPressed()
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun handleDetailsBroadcast(activity: DetailsActivity, intent: Intent) {
            activity.findViewById<TextView>(R.id.txtStatus).text = intent.getStringExtra("text")
        }
    }
}
