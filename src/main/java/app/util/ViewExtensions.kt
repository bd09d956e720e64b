/*
 * Thin wrappers over View, ViewGroup and TextView, with several alias names that each forward to
 * one implementation. The only state kept is the last-click time that setOnSafeClick captures for
 * each view. The mask overloads supply defaults for Java callers, and textChanges turns a
 * TextWatcher into a Flow that removes its watcher when collection stops.
 */
package app.util

import android.content.Context
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * View helpers, called statically from Java. The Kotlin extensions in util, utils and extensions
 * call these.
 */
object ViewExtensions {

    /** A safe click within this many milliseconds of the last one is ignored. */
    private const val SAFE_CLICK_INTERVAL = 600L

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /**
     * visible and gone are aliases of show and hide.
     */
    @JvmStatic
    fun visible(view: View) = show(view)

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun gone(view: View) = hide(view)

    /**
     * Shows the view, or sets hiddenVisibility (View.GONE or View.INVISIBLE) on it.
     */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean, hiddenVisibility: Int) {
        // Any hiddenVisibility value is set exactly as given.
        view.visibility = if (visible) View.VISIBLE else hiddenVisibility
    }

    /**
     * The Java form of setVisible with hiddenVisibility left out: bit 1 of mask set means
     * hiddenVisibility was not given and View.GONE is used.
     */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean, hiddenVisibility: Int, mask: Int) =
        setVisible(view, visible, if (mask and 2 != 0) View.GONE else hiddenVisibility)

    /**
     * setVisibleIf and visibleIf pass mask through unchanged, so mask 2 still means View.GONE; for
     * example, visibleIf(v, false, 0, 2) hides v with GONE.
     */
    @JvmStatic
    fun setVisibleIf(view: View, visible: Boolean, hiddenVisibility: Int, mask: Int) =
        setVisible(view, visible, hiddenVisibility, mask)

    @JvmStatic
    fun visibleIf(view: View, visible: Boolean, hiddenVisibility: Int, mask: Int) =
        setVisible(view, visible, hiddenVisibility, mask)

    @JvmStatic
    fun setVisibleOrInvisible(view: View, visible: Boolean, hiddenVisibility: Int) =
        setVisible(view, visible, hiddenVisibility)

    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Unit) {
        view.setOnClickListener { action(it) }
    }

    @JvmStatic
    fun onClick(view: View, action: (View) -> Unit) = setOnClick(view, action)

    @JvmStatic
    fun setClickListener(view: View, action: (View) -> Unit) = setOnClick(view, action)

    /**
     * Like setOnClick, but a click that comes less than 600 ms after the last one it let through
     * is ignored, so a double tap acts once.
     */
    @JvmStatic
    fun setOnSafeClick(view: View, action: (View) -> Unit) {
        // Each call keeps its own lastClick, captured by its listener, so two views never block
        // each other. The value 0 marks that no click has gone through yet.
        var lastClick = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            // Ignored clicks do not move lastClick. Clicks at 1000, 1400 and 1700 ms run the
            // action at 1000 and 1700, because 1400 is only 400 ms after 1000 while 1700 is 700 ms
            // after it.
            if (lastClick == 0L || now - lastClick >= SAFE_CLICK_INTERVAL) {
                lastClick = now
                action(it)
            }
        }
    }

    @JvmStatic
    fun setOnSafeClickListener(view: View, action: (View) -> Unit) = setOnSafeClick(view, action)

    @JvmStatic
    fun removeAllChildren(viewGroup: ViewGroup) {
        viewGroup.removeAllViews()
    }

    /**
     * Enables or disables the view and every view inside it; a disabled view is drawn at half
     * opacity.
     */
    @JvmStatic
    fun setSeekEnabled(view: View, enabled: Boolean) {
        // Children are enabled or disabled first. Alpha is then set on this view only, which fades
        // the whole subtree when it draws.
        setEnabledWithChildren(view, enabled)
        view.alpha = if (enabled) 1f else 0.5f
    }

    /**
     * Goes depth first over every descendant regardless of its earlier state, so re-enabling also
     * enables children that were disabled before.
     */
    private fun setEnabledWithChildren(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setEnabledWithChildren(view.getChildAt(i), enabled)
            }
        }
    }

    @JvmStatic
    fun clearText(editText: EditText) {
        editText.setText("")
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        // Uses the window token of the view passed in.
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The text after each change, from the moment the flow is collected; collection ends when the
     * collecting scope does.
     */
    @JvmStatic
    fun textChanges(textView: TextView): Flow<CharSequence?> = callbackFlow {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // toString takes a copy, because the Editable is the live buffer and keeps
                // changing. trySend does not suspend, so a value the channel cannot take is
                // dropped.
                trySend(s?.toString())
            }
        }
        textView.addTextChangedListener(watcher)
        // Removing the watcher when the collector stops keeps the view from holding a dead
        // channel.
        awaitClose { textView.removeTextChangedListener(watcher) }
    }
}
