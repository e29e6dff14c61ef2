/*
 * Copies the total and per-session upload and download figures from an intent's string extras into
 * the four counter TextViews.
 */
package app.vpn

import android.content.Intent
import android.widget.TextView
import com.xDgit.galaxyTorrentVPN.R
import com.xDgit.galaxyTorrentVPN.ui.MainActivity

suspend fun MainActivity.receiveTraffic(intent:Intent){
    // While no VPN is running the intent is ignored. A missing extra sets that view's text to
    // null.
    if (isVpnRunning()) {
        findViewById<TextView>(R.id.totalUploadTv).text=intent.getStringExtra("upload_all")
        findViewById<TextView>(R.id.totalDownloadTv).text=intent.getStringExtra("download_all")
        findViewById<TextView>(R.id.sessionUploadTv).text=intent.getStringExtra("upload_session")
        findViewById<TextView>(R.id.sessionDownloadTv).text=intent.getStringExtra("download_session")
    }
}
