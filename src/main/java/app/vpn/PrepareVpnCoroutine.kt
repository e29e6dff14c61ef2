/*
 * Loads the VPN profile on the IO dispatcher and, when loading reports success, starts the VPN
 * there as well.
 */
package app.vpn

import android.widget.Toast
import com.xDgit.galaxyTorrentVPN.R
import com.xDgit.galaxyTorrentVPN.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainActivity.prepareVpn(){
    withContext(Dispatchers.IO){
        loadVpnProfile()
    }.let{
        if(it){
            withContext(Dispatchers.IO) {
                startVpn()
            }
        }else{
            // A failed load is reported by a short toast, and toasts are shown from the main
            // thread.
            withContext(Dispatchers.Main){
                Toast.makeText(this@prepareVpn,getString(R.string.error_load_profile),Toast.LENGTH_SHORT).show()
            }
        }
    }
}
