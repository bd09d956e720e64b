/*
 * Each function passes its receiver as the first argument to one helper and adds no logic of its
 * own.
 */
package util

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.util.NetworkUtils
import app.util.ViewExtensions
import kotlinx.coroutines.flow.Flow

// Kotlin extension forms of the helpers in app.util.ViewExtensions and app.util.NetworkUtils.

fun View.hide() = ViewExtensions.hide(this)

/**
 * Hidden views use View.GONE, so they take no layout space.
 */
fun View.applyVisibility(visible: Boolean) = ViewExtensions.setVisible(this, visible, View.GONE)

fun View.setOnClick(action: (View) -> Unit) = ViewExtensions.setOnClick(this, action)

fun View.setOnSafeClick(action: (View) -> Unit) = ViewExtensions.setOnSafeClick(this, action)

/**
 * The same as setOnSafeClick under another name; both reach ViewExtensions.setOnSafeClick.
 */
fun View.setSafeClickListener(action: (View) -> Unit) = ViewExtensions.setOnSafeClick(this, action)

fun View.hideKeyboard() = ViewExtensions.hideKeyboard(this)

fun EditText.clearText() = ViewExtensions.clearText(this)

fun TextView.textChanges(): Flow<CharSequence?> = ViewExtensions.textChanges(this)

fun hideSoftKeyboard(activity: Activity) = NetworkUtils.hideKeyboard(activity)

fun Context.getScreenWidth(): Int = NetworkUtils.getScreenWidth(this)

fun Context.openAppPage() = NetworkUtils.openAppPage(this)

fun Context.resolveDrawableId(name: String?): Int? = NetworkUtils.resolveDrawableId(this, name)

fun Context.resolveThemeColor(attr: Int): Int = NetworkUtils.getThemeColor(this, attr)

fun Activity.showDialog(isFeedback: Boolean = false, onRate: (() -> Unit)? = null, onCancel: (() -> Unit)? = null) =
    NetworkUtils.showDialog(this, isFeedback, onRate, onCancel)
