/*
 * Each function passes its receiver view to ViewExtensions; setVisible always passes View.GONE as
 * the third argument.
 */
package extensions

import android.view.View
import app.util.ViewExtensions

// Kotlin extension forms of the helpers in app.util.ViewExtensions.

fun View.setOnClick(action: (View) -> Unit) = ViewExtensions.setOnClick(this, action)

fun View.setVisible(visible: Boolean) = ViewExtensions.setVisible(this, visible, View.GONE)
