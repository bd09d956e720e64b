/*
 * Turns the device's active network into a NetworkStatus when a broadcast arrives. On API 23 and
 * above it reads the active network's transport capabilities; on older releases it reads the
 * legacy network type. Only a connectivity-change broadcast publishes the result on the default
 * EventBus and, when a network is available, triggers a remote config fetch.
 */
package com.aldano.music.mp3downloader.base.basemodules.networkconnectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.ads.RemoteConfig
import app.util.NetworkUtils
import networkstatus.NetworkStatusHolder
import org.greenrobot.eventbus.EventBus

class NetworkChangeReceiver : BroadcastReceiver() {


    override fun onReceive(context: Context?, intent: Intent) {
        // With a null context the broadcast is ignored entirely.
        context?.apply {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // 1 = Wi-Fi, 2 = mobile, 3 = ethernet
            val connection: Int
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = connectivityManager.activeNetwork
                val nc = network?.let { connectivityManager.getNetworkCapabilities(it) }
                // Wi-Fi is checked first, so a network reporting both Wi-Fi and cellular
                // transports yields 1; a missing network or missing capabilities falls through to
                // 0.
                connection = if (nc?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
                    1
                } else if (nc?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true) {
                    2
                } else if (nc?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true) {
                    3
                } else {
                    0 // Không kết nối
                }
            } else {
                // Xử lý cho các thiết bị có API thấp hơn 23 (Marshmallow)
                val networkInfo = connectivityManager.activeNetworkInfo
                connection = when (networkInfo?.type) {
                    ConnectivityManager.TYPE_WIFI -> 1
                    ConnectivityManager.TYPE_MOBILE -> 2
                    ConnectivityManager.TYPE_ETHERNET -> 3
                    else -> 0 // Không kết nối
                }
            }

            // Ethernet (3) is reported as Wi-Fi, so a wired connection posts NETWORK_STATUS_WIFI;
            // code 0 becomes NETWORK_STATUS_NOT_CONNECTED.
            val networkStatus: NetworkStatus = when (connection) {
                2 -> NetworkStatus.NETWORK_STATUS_MOBILE
                1 -> NetworkStatus.NETWORK_STATUS_WIFI
                3 -> NetworkStatus.NETWORK_STATUS_WIFI
                else -> NetworkStatus.NETWORK_STATUS_NOT_CONNECTED
            }

            // caller frame
            Throwable().stackTrace[1]

            // The status is computed for every intent, but it is posted only for connectivity
            // changes.
            if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
                EventBus.getDefault().post(NetworkStatusHolder(networkStatus))
                if (NetworkUtils.isNetworkAvailable(context)) {
                    RemoteConfig.instance.fetchRemoteConfig(null)
                }
            }
        }
    }
}
