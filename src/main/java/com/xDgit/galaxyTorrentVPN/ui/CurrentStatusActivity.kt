package com.xDgit.galaxyTorrentVPN.ui

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.vpn.CurrentStatusAdListener
import app.vpn.CurrentStatusReceiver
import com.xDgit.galaxyTorrentVPN.GlobalApp
import com.xDgit.galaxyTorrentVPN.R
import e.a.a.c.n

/** The selected server's country and the connection state, followed while shown. */
class CurrentStatusActivity : AppCompatActivity() {
    @JvmField var mInterstitialAd: b.d.b.a.a.i? = null
    private val receiver = CurrentStatusReceiver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_current_status)
        findViewById<TextView>(R.id.countryTv).text = GlobalApp.getInstance().dataUtil.getSelectedServer()?.country
        findViewById<TextView>(R.id.txtStatus).text = n.lastText
        registerReceiver(receiver, IntentFilter(n.STATE_ACTION))
        mInterstitialAd = b.d.b.a.a.i()
        mInterstitialAd!!.setAdListener(CurrentStatusAdListener(this))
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
        fun handleStatusBroadcast(activity: CurrentStatusActivity, intent: Intent) {
            activity.findViewById<TextView>(R.id.txtStatus).text = intent.getStringExtra("text")
        }
    }
}
