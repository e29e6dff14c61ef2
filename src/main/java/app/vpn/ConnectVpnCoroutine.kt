/*
 * Toggles the VPN from the activity. After a two-second wait it returns if no server is selected,
 * and it stops the VPN if this screen started it or one is already running. Otherwise it prepares
 * the VPN on the IO dispatcher, then activates the button, saves the server and shows the
 * connecting status.
 */
package app.vpn

import android.widget.Button
import android.widget.TextView
import com.xDgit.galaxyTorrentVPN.R
import com.xDgit.galaxyTorrentVPN.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun MainActivity.connectVpn() {
    delay(2000)

    if (selectedServer == null){
        return
    }


    // Already started: stop it and report the attempt as canceled
    if (vpnStarted) {
        stopVpn()
        vpnStarted = false
        findViewById<Button>(R.id.btnConnect).isActivated = false
        findViewById<TextView>(R.id.txtStatus).text = getString(R.string.canceled)
        return
    }

    val vpnRunning = isVpnRunning()

    if (vpnRunning) {
        stopVpn()
        vpnStarted = false
        findViewById<Button>(R.id.btnConnect).isActivated = false
        findViewById<TextView>(R.id.txtStatus).setText(R.string.disconnecting)
        return
    }

    withContext(Dispatchers.IO) {
        prepareVpn()
    }
    // These UI writes run on the caller's context again once withContext has returned.
    findViewById<Button>(R.id.btnConnect).isActivated = true
    vpnStarted = true
    serverPrefs!!.saveSelectedServer(selectedServer)
    findViewById<TextView>(R.id.txtStatus).text = getString(R.string.connecting)
}
