/*
 * Measures as an ordinary image view, then forces the height to the measured width and overrides
 * the height spec.
 */
package com.aldano.music.mp3downloader.widgets.squareview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view that is always as tall as it is wide: the height follows the measured width.
 */
class SquareImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatImageView(context, attrs, defStyle) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: 200 px of width gives 200 by 200, whatever height the parent offered.
        setMeasuredDimension(measuredWidth, measuredWidth)
    }
}
