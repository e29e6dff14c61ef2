/*
 * Base of the status and details screens. Each subclass supplies the receiver for state broadcasts
 * and the listener for its interstitial, and this class registers, loads and releases them around
 * the screen's life.
 */
package com.xDgit.galaxyTorrentVPN.ui

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.xDgit.galaxyTorrentVPN.R
import de.blinkt.openvpn.core.VpnStatus

/** A screen that follows the connection state while shown, and shows its interstitial when left. */
abstract class StateScreenActivity(layout: Int) : AppCompatActivity(layout) {
    @JvmField var mInterstitialAd: InterstitialAd? = null
    /**
     * Overridden by subclass property initializers, which run once construction finishes, so both
     * are set before onCreate reads them.
     */
    protected abstract val receiver: BroadcastReceiver
    protected abstract val adListener: AdListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shown before registering, so a screen opened mid-connection starts from the last known
        // state rather than from the layout's text.
        showState(VpnStatus.lastText)
        registerReceiver(receiver, IntentFilter(VpnStatus.STATE_ACTION))
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd!!.setAdListener(adListener)
        mInterstitialAd!!.loadAd(AdRequest.Builder().build())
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
