/*
 * The same one-line forwards as the util package's ViewExt, placed in utils. setVisible(false)
 * also uses View.GONE.
 */
package utils

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.util.ViewExtensions
import kotlinx.coroutines.flow.Flow

// Kotlin extension forms of the helpers in app.util.ViewExtensions.

fun View.setOnClick(action: (View) -> Unit) = ViewExtensions.setOnClick(this, action)

fun View.setVisible(visible: Boolean) = ViewExtensions.setVisible(this, visible, View.GONE)

fun hideView(view: View) = ViewExtensions.hide(view)

fun EditText.clearText() = ViewExtensions.clearText(this)

fun TextView.textChanges(): Flow<CharSequence?> = ViewExtensions.textChanges(this)
