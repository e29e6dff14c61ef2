package com.xDgit.galaxyTorrentVPN.ui

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.xDgit.galaxyTorrentVPN.R
import e.a.a.c.n

/** A screen that follows the connection state while shown, and shows its interstitial when left. */
abstract class StateScreenActivity(layout: Int) : AppCompatActivity(layout) {
    @JvmField var mInterstitialAd: b.d.b.a.a.i? = null
    protected abstract val receiver: BroadcastReceiver
    protected abstract val adListener: b.d.b.a.a.b_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showState(n.lastText)
        registerReceiver(receiver, IntentFilter(n.STATE_ACTION))
        mInterstitialAd = b.d.b.a.a.i()
        mInterstitialAd!!.setAdListener(adListener)
        mInterstitialAd!!.b(b.d.b.a.a.d_2.a().a())
    }

    fun showState(text: String?) {
        findViewById<TextView>(R.id.txtStatus).text = text
    }

    override fun onBackPressed() {
        mInterstitialAd!!.show()
        super.onBackPressed()
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        super.onDestroy()
    }
}
