/*
 * Loads the server list on the IO dispatcher and updates the activity's loading UI with the
 * result. A non-empty list goes to the adapter, is saved to preferences and schedules ServerUpdate
 * work every two hours. On a first run with no saved server, it also picks the first entry and
 * prepares the VPN. An empty list hides the spinner and shows a failure message and a toast.
 */
package app.vpn

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.xDgit.galaxyTorrentVPN.R
import com.xDgit.galaxyTorrentVPN.ui.MainActivity
import com.xDgit.galaxyTorrentVPN.worker.ServerUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

suspend fun MainActivity.getDataServer() {
    val serverList = withContext(Dispatchers.IO) {
        getVpnConnectionList()
    }

    if (serverList?.count!! > 0) {
        isLoading = false
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        findViewById<TextView>(R.id.loadingTxt).visibility = View.GONE

        serverAdapter?.updateServers(serverList)

        // No server chosen yet: pick the first one
        if (serverPrefs?.getSelectedServer() == null) {
            serverPrefs!!.saveSelectedServer(serverList.getServer(0))
            selectedServer = serverPrefs!!.getSelectedServer()
            findViewById<Button>(R.id.btnConnect).isActivated = false
            findViewById<Button>(R.id.btnConnect).isEnabled = true
            prepareVpn()
        }
        serverPrefs!!.saveServerList(serverList)

        val periodicWorkRequest: PeriodicWorkRequest =
            PeriodicWorkRequest.Builder(ServerUpdate::class.java, 2, TimeUnit.HOURS)
                .addTag("periodicWorkRequest")
                .build()
        // Each successful load enqueues another periodic request, and the tag only labels it.
        WorkManager.getInstance().enqueue(periodicWorkRequest)
    } else {
        isLoading = false
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        // On failure the loading text stays visible so it can carry the retry message.
        findViewById<TextView>(R.id.loadingTxt).visibility = View.VISIBLE
        findViewById<TextView>(R.id.loadingTxt).text = getString(R.string.loading_failed_please_try_again)
        Toast.makeText(this, "Server Error!", Toast.LENGTH_SHORT).show()
    }
}
