/*
 * Downloads the server list from the configured list service and reads the response stream into a
 * ServerList on the IO dispatcher. Any exception is printed and leaves the empty ServerList
 * created up front as the result. The connection is disconnected in every case.
 */
package app.vpn

import com.xDgit.galaxyTorrentVPN.GlobalApp
import com.xDgit.galaxyTorrentVPN.ui.MainActivity
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import ui.serverlist.model.ServerList

internal suspend fun MainActivity.getVpnConnectionList():ServerList = coroutineScope {
    val preferencesManager = GlobalApp.getInstance().dataUtil
    var connection: HttpURLConnection? = null
    var vpnServers:ServerList=ServerList()
    try {
        val url = URL(preferencesManager.listService + "/api/iphone/")
        connection = url.openConnection() as HttpURLConnection
        // Both the read and connect timeouts are 10000 ms, which is 10 seconds.
        connection.readTimeout = 10000
        connection.connectTimeout = 10000
        // Asking for the identity encoding requests an uncompressed body for the line reader.
        connection.setRequestProperty("Accept-Encoding", "identity")
        connection.connect()
        vpnServers=withContext(Dispatchers.IO){
            readLinesFromSuspend(connection.inputStream)
        }
        // An empty list switches to the alternative server once and cancels this scope
        if (vpnServers.count==0&&!alternativeServerTried){
            alternativeServerTried=true
            preferencesManager.preferences.edit().apply {
                putBoolean("USE_ALTERNATIVE_SERVER",true)
                apply()
            }
            // cancel() only marks the scope cancelled and does not throw, so the code runs on to
            // disconnect; the cancellation surfaces when coroutineScope completes.
            cancel()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }finally {
        connection?.disconnect()
    }
    vpnServers
}
