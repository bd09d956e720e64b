/*
 * Shows the shared error text as a long toast, then winds down the object from skipOnError() if
 * active.
 */
package com.aldano.music.mp3downloader.base.basemodules.service.exoplayer.media

import android.widget.Toast
import kotlin.jvm.internal.Ref

class ShowPlaybackErrorAction(
    private val service: MusicService,
    private val error: Ref.ObjectRef<String>
) : () -> Unit {
    override fun invoke() {
        service.run {
            // error.element is read here, so the latest value written to the shared ref is shown.
            Toast.makeText(applicationContext, error.element, Toast.LENGTH_LONG).show()
            skipOnError().run {
                if (isActive()) {
                    reset()
                    stop()
                    clear()
                }
            }
        }
    }
}
