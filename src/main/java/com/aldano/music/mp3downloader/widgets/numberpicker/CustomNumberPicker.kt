/*
 * Passes every constructor straight to NumberPicker. The shared init block, which runs after
 * whichever constructor is used, blocks focus to child views, so the inner text field cannot be
 * focused. Everything else is NumberPicker's own behaviour.
 */
package com.aldano.music.mp3downloader.widgets.numberpicker

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * Number picker of the sleep-timer sheet. Values are chosen by scrolling only: the inner text field
 * never takes focus, so no keyboard opens over the sheet.
 */
class CustomNumberPicker : NumberPicker {

    // Each constructor goes to the matching NumberPicker one, so the theme's numberPickerStyle
    // (the selector wheel) applies when no style is given.
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    init {
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    }
}
