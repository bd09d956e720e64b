/*
 * Three connection states that listeners compare against, with no connection as a case of its own.
 */
package com.aldano.music.mp3downloader.base.basemodules.networkconnectivity

/**
 * The connection NetworkChangeReceiver posts; ethernet is reported as Wi-Fi.
 */
enum class NetworkStatus {
    NETWORK_STATUS_WIFI,
    NETWORK_STATUS_MOBILE,
    NETWORK_STATUS_NOT_CONNECTED
}
