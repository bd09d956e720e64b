/*
 * Shows a long toast for a playback error, then winds down the object from skipOnError() if it is
 * active.
 */
package com.aldano.music.mp3downloader.base.basemodules.service.exoplayer.media

import android.widget.Toast
import com.aldano.music.mp3downloader.R
import app.util.NetworkUtils
import kotlin.jvm.internal.Ref

class ShowConnectivityErrorAction(
    private val service: MusicService,
    private val error: Ref.ObjectRef<String>
) : () -> Unit {
    override fun invoke() {
        service.run {
            // With a connection the shared error text is shown; without one a fixed disconnect
            // string replaces it.
            if (NetworkUtils.isConnected(this)) {
                Toast.makeText(applicationContext, error.element, Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(applicationContext, R.string.asak_internet_disconnect, Toast.LENGTH_LONG).show()
            }
            skipOnError().run {
                // reset, stop and clear run only while isActive() is true, in that order.
                if (isActive()) {
                    reset()
                    stop()
                    clear()
                }
            }
        }
    }
}
