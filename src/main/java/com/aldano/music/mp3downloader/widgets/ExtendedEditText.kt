/*
 * setOnBackPress keeps one listener, and each call replaces the one before. onKeyPreIme runs
 * before the input method sees the key and calls that listener. It then returns the default
 * result, so the back key is observed but not consumed.
 */
package com.aldano.music.mp3downloader.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * Edit text that reports the back key pressed while it has focus, before the keyboard handles it.
 */
class ExtendedEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    /**
     * Null until setOnBackPress is called; back presses before then report nothing.
     */
    private var onBackPress: (() -> Unit)? = null

    fun setOnBackPress(listener: () -> Unit) {
        onBackPress = listener
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Reported once per press, on release; the key still goes on to the keyboard and window.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            onBackPress?.invoke()
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
