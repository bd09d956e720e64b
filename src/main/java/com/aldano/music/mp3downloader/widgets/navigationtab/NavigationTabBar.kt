/*
 * Draws tabs by dividing the width equally among the models in onDraw and picks tabs by the same
 * division in onTouchEvent. selectedPosition is the state shared by touch, drawing and the pager.
 * Its setter redraws and turns the pager, and the pager's page callback writes the position back.
 * setModels and setViewPager can come in any order, because each redraws or resyncs. A bar with no
 * models draws only its background and ignores touches.
 */
package com.aldano.music.mp3downloader.widgets.navigationtab

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Horizontal bar of equal-width tabs, one per model, each an icon with an optional title under it.
 * The selected tab sits on a rounded pointer in its model's colour. Tapping a tab selects it and
 * turns the attached pager to that page; paging the pager moves the selection with it.
 */
class NavigationTabBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {

    /** One tab: its icon, the colour of its pointer when selected, and its title. */
    class Model(builder: Builder) {
        /**
         * mutate gives each tab its own drawable state, so setting one tab's alpha does not fade
         * other users of the same drawable.
         */
        val icon: Drawable? = builder.icon?.mutate()
        val color: Int = builder.color
        val title: String? = builder.title

        class Builder(val icon: Drawable?, val color: Int) {
            /**
             * Set after construction; a null title draws no text even when the bar is titled.
             */
            var title: String? = null
        }
    }

    private val models = ArrayList<Model>()
    /**
     * Titles are drawn only when this is true and the model has a title.
     */
    private var isTitled = false

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.TRANSPARENT }
    private val pointerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        // 12sp is converted to pixels, so the title follows the user's font scale.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    }
    private val pointerRect = RectF()
    private val density = resources.displayMetrics.density

    // Index of the tab under the finger since ACTION_DOWN, or -1.
    private var pressedIndex = -1

    /** The pager given to [setViewPager]; read only once [isPagerReady] is true. */
    lateinit var viewPager: ViewPager2
        private set

    /**
     * True once setViewPager has run; reading viewPager before that would throw.
     */
    val isPagerReady: Boolean
        get() = this::viewPager.isInitialized

    /** Index of the selected tab. Setting it also turns the attached pager to that page. */
    var selectedPosition = 0
        set(value) {
            field = value
            invalidate()
            // The inequality check stops a loop: when the pager callback sets the position,
            // currentItem already equals it, so setCurrentItem is not called again.
            if (isPagerReady && viewPager.currentItem != value) {
                viewPager.setCurrentItem(value, true)
            }
        }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            selectedPosition = position
        }
    }

    init {
        // Title colour comes from the theme's textColorPrimary, with white when the theme has
        // none.
        val a = context.obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary))
        titlePaint.color = a.getColor(0, Color.WHITE)
        a.recycle()
    }

    /**
     * The models are copied into the bar's own list, and selectedPosition is kept. If it lies past
     * the new last index, no tab draws as selected.
     */
    fun setModels(models: ArrayList<Model>) {
        this.models.clear()
        this.models.addAll(models)
        invalidate()
    }

    fun setIsTitled(isTitled: Boolean) {
        this.isTitled = isTitled
        invalidate()
    }

    fun setBgColor(color: Int) {
        bgPaint.color = color
        invalidate()
    }

    /** Attaches the pager: the bar takes the pager's current page and follows its page changes. */
    fun setViewPager(viewPager: ViewPager2) {
        this.viewPager = viewPager
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // Set through the setter, so the bar redraws on the pager's current page.
        selectedPosition = viewPager.currentItem
    }

    /**
     * resolveSize gives 56dp, capped by an AT_MOST limit, or the exact size when one is given. At
     * density 2 that is 112px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Wrap-content height is 56dp, the usual height of a tab bar.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((56 * density).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), bgPaint)
        if (models.isEmpty()) return

        // For example, a width of 1080 with 4 models gives tabWidth 270, so tab 2 spans 540 to 810
        // with centerX 675.
        val tabWidth = width.toFloat() / models.size
        val h = height.toFloat()
        val inset = 4 * density

        models.forEachIndexed { index, model ->
            val left = index * tabWidth
            val centerX = left + tabWidth / 2
            val selected = index == selectedPosition

            if (selected) {
                pointerPaint.color = model.color
                // The pointer fills the tab less a 4dp inset on every side, with 8dp corners.
                pointerRect.set(left + inset, inset, left + tabWidth - inset, h - inset)
                val radius = 8 * density
                canvas.drawRoundRect(pointerRect, radius, radius, pointerPaint)
            }

            // Unselected tabs are drawn faded.
            val alpha = if (selected) 255 else 140
            val title = model.title
            val titled = isTitled && title != null
            // With h 112 and a title, the icon is 44.8px, centred at 42.56, and the title baseline
            // sits at 95.2. Without a title, the icon is 56px, centred at 56.
            val iconSize = h * (if (titled) 0.4f else 0.5f)
            val iconCenterY = if (titled) h * 0.38f else h / 2

            model.icon?.let { icon ->
                icon.setBounds(
                    (centerX - iconSize / 2).toInt(), (iconCenterY - iconSize / 2).toInt(),
                    (centerX + iconSize / 2).toInt(), (iconCenterY + iconSize / 2).toInt()
                )
                // Sets the alpha on every draw, because each tab's state changes with the
                // selection.
                icon.alpha = alpha
                icon.draw(canvas)
            }

            if (titled) {
                titlePaint.alpha = alpha
                // titled already requires title to be non-null here.
                canvas.drawText(title!!, centerX, h * 0.85f, titlePaint)
            }
        }
    }

    /**
     * The x position over the tab width, truncated and then clamped. With a width of 1080 and 4
     * tabs, x 1079 gives 3.99, so 3, and x -300 gives -1, clamped to 0.
     */
    private fun indexAt(x: Float): Int =
        (x / (width.toFloat() / models.size)).toInt().coerceIn(0, models.size - 1)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false means the bar gets none of the gesture's later events; this also avoids
        // dividing by a zero width in indexAt.
        if (models.isEmpty() || width == 0) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> pressedIndex = indexAt(event.x)
            // A tap selects the tab only when it lifts on the tab it went down on.
            MotionEvent.ACTION_UP -> {
                if (pressedIndex == indexAt(event.x)) {
                    selectedPosition = pressedIndex
                    performClick()
                }
                pressedIndex = -1
            }
            MotionEvent.ACTION_CANCEL -> pressedIndex = -1
        }
        // Consuming every event keeps ACTION_UP coming to this view.
        return true
    }

    /**
     * Calls through unchanged, so a click listener runs after a tap has already set the selection.
     */
    override fun performClick(): Boolean = super.performClick()
}
