/*
 * The main screen loads the server list when created, keeps the chosen server, and drives connect
 * and disconnect through the app.vpn helpers. onCreate reads the saved selection from the shared
 * DataUtil, wires the connect button to the interstitial and to connectVpn on a main-thread
 * coroutine scope, registers the state and traffic receivers, and starts getDataServer with
 * isLoading set. A tap on a row goes through onServerClick, which saves the selection.
 * onActivityResult starts the tunnel only after the VPN prompt with request code 70 is accepted.
 * The profile load, tunnel start and list parsing run their task objects on the IO dispatcher, and
 * onDestroy unregisters the receivers and cancels the scope.
 */
package com.xDgit.galaxyTorrentVPN.ui

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.DataUtil
import app.ui.dialog.MaterialDialogBehavior
import app.vpn.LinkMovementEnabler
import app.vpn.LoadVpnProfileTask
import app.vpn.MainAdListener
import app.vpn.MainEventReceiver
import app.vpn.MainStateReceiver
import app.vpn.PrivacyAcceptListener
import app.vpn.ReadLinesSuspendTask
import app.vpn.StartVpnTask
import app.vpn.connectVpn
import app.vpn.getDataServer
import app.vpn.receiveTraffic
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.xDgit.galaxyTorrentVPN.GlobalApp
import com.xDgit.galaxyTorrentVPN.R
import de.blinkt.openvpn.VpnProfile
import de.blinkt.openvpn.core.TunnelStandIn
import de.blinkt.openvpn.core.VpnStatus
import java.io.InputStream
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.serverlist.ServerListAdapter
import ui.serverlist.callback.ServerActionListener
import ui.serverlist.model.ServerInfo
import ui.serverlist.model.ServerList

class MainActivity : AppCompatActivity(), ServerActionListener {
    @JvmField var selectedServer: ServerInfo? = null
    /**
     * True once a connect has started; while it is true, a tap skips the interstitial.
     */
    @JvmField var vpnStarted = false
    /**
     * Set before the first fetch; the tests wait for it to turn false.
     */
    @JvmField var isLoading = false
    /**
     * Read after a cancelled fetch to decide whether to fetch again.
     */
    @JvmField var alternativeServerTried = false
    @JvmField var serverAdapter: ServerListAdapter? = null
    @JvmField var serverPrefs: DataUtil? = null
    @JvmField var dataUtil: DataUtil? = null
    @JvmField var vpnProfile: VpnProfile? = null
    @JvmField var mInterstitialAd: InterstitialAd? = null
    private val scope = MainScope()
    private val stateReceiver = MainStateReceiver(this)
    private val eventReceiver = MainEventReceiver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        dataUtil = GlobalApp.getInstance().dataUtil
        // serverPrefs and dataUtil are the same DataUtil instance.
        serverPrefs = dataUtil
        selectedServer = serverPrefs!!.getSelectedServer()
        // Without a saved server, connect stays disabled until a row is tapped.
        findViewById<Button>(R.id.btnConnect).isEnabled = selectedServer != null
        findViewById<Button>(R.id.btnConnect).setOnClickListener {
            // The ad shows only when starting a connection, not when a tap stops the tunnel.
            if (!vpnStarted) mInterstitialAd!!.show()
            scope.launch { connectVpn() }
        }
        findViewById<TextView>(R.id.txtStatus).setOnClickListener {
            startActivity(Intent(this, CurrentStatusActivity::class.java))
        }
        serverAdapter = ServerListAdapter(this)
        findViewById<RecyclerView>(R.id.serverList).apply {
            layoutManager = LinearLayoutManager(this@MainActivity)
            adapter = serverAdapter
        }
        registerReceiver(stateReceiver, IntentFilter(VpnStatus.STATE_ACTION))
        registerReceiver(eventReceiver, IntentFilter(VpnStatus.TRAFFIC_ACTION))
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd!!.setAdListener(MainAdListener(this))
        mInterstitialAd!!.loadAd(AdRequest.Builder().build())
        if (!dataUtil!!.preferences.getBoolean("ACCEPTED_PRIVACY_POLICY", false)) showPrivacyPolicy()

        isLoading = true
        scope.launch {
            try {
                getDataServer()
            } catch (e: CancellationException) {
                // An empty answer switched to the alternative server: fetch once more.
                if (alternativeServerTried) getDataServer()
            }
        }
    }

    private fun showPrivacyPolicy() {
        val dialog = MaterialDialog(this, MaterialDialogBehavior)
        dialog.show {
            title(R.string.privacy_policy)
            message(R.string.privacy_policy_message, applySettings = LinkMovementEnabler.instance)
            positiveButton(R.string.accept, click = PrivacyAcceptListener(dialog))
            cancelOnTouchOutside(false)
        }
    }

    override fun onServerClick(position: Int) {
        selectedServer = serverAdapter!!.serverList.getServer(position)
        // Saved at once, so the next start and the status screen read this server.
        serverPrefs!!.saveSelectedServer(selectedServer)
        findViewById<Button>(R.id.btnConnect).isEnabled = true
    }

    override fun onServerLongClick(position: Int) {
        startActivity(Intent(this, DetailsActivity::class.java).putExtra("server", serverAdapter!!.serverList.getServer(position)))
    }

    fun stopVpn() = TunnelStandIn.stop()

    fun isVpnRunning() = TunnelStandIn.isRunning()

    /**
     * Gives "country ip"; with no selection, each part prints as "null".
     */
    fun getProfileName() = "${selectedServer?.country} ${selectedServer?.ip}"

    suspend fun loadVpnProfile() = withContext(Dispatchers.IO) {
        LoadVpnProfileTask(this@MainActivity, null).invokeSuspend(Unit) as Boolean
    }

    suspend fun startVpn() = withContext(Dispatchers.IO) {
        StartVpnTask(this@MainActivity, null).invokeSuspend(Unit)
    }

    suspend fun readLinesFromSuspend(stream: InputStream) = withContext(Dispatchers.IO) {
        ReadLinesSuspendTask(stream, null).invokeSuspend(Unit) as ServerList
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 70 is the request code of the VPN permission prompt; a refusal starts nothing.
        if (requestCode == 70 && resultCode == RESULT_OK) TunnelStandIn.start(vpnProfile)
    }

    override fun onDestroy() {
        unregisterReceiver(stateReceiver)
        unregisterReceiver(eventReceiver)
        // Cancelling the scope stops any fetch or connect still running.
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun handleStateBroadcast(activity: MainActivity, intent: Intent) {
            activity.findViewById<TextView>(R.id.txtStatus).text = intent.getStringExtra("text")
        }

        @JvmStatic
        fun handleEventBroadcast(activity: MainActivity, intent: Intent) {
            // Launched in the activity's scope, so it stops when onDestroy cancels that scope.
            activity.scope.launch { activity.receiveTraffic(intent) }
        }
    }
}
