/*
 * Measures through RoundedImageView as usual, then forces the width to equal the measured height.
 */
package com.aldano.music.mp3downloader.widgets.squareview

import android.content.Context
import android.util.AttributeSet
import com.makeramen.roundedimageview.RoundedImageView

/**
 * Rounded image view that is always as wide as it is tall: the width follows the measured height.
 */
class SquareHorizontalRoundImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RoundedImageView(context, attrs, defStyle) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: a row 48 px tall that offers 200 px of width gives 48 by 48, and the width spec
        // is not applied again.
        setMeasuredDimension(measuredHeight, measuredHeight)
    }
}
