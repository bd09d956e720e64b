/*
 * Lets the image view measure itself as usual first, then overrides only the width with the height
 * it arrived at.
 */
package com.aldano.music.mp3downloader.widgets.squareview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view that is always as wide as it is tall: the width follows the measured height, so it
 * fits a row of fixed height.
 */
class SquareHorizontalImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatImageView(context, attrs, defStyle) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: measured at 300 by 120 px, the view ends as 120 by 120, and the width spec's
        // limit is not applied again.
        setMeasuredDimension(measuredHeight, measuredHeight)
    }
}
