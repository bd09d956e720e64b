/*
 * Static helpers grouped in one object: connectivity checks, pixel and screen measures, theme
 * colour and drawable lookups, keyboard hiding, opening links, sharing through intents, and the
 * rating dialog. Several names are aliases that forward to one implementation, so changing
 * isConnected, getDrawableId or showDialog changes all their aliases too. The rating dialog is
 * built by inflateRateBinding, wired with star and action listeners that share one star count, and
 * then shown. The mask overloads map left-out arguments to defaults before delegating.
 */
package app.util

import android.app.Activity
import android.app.Dialog
import android.content.ContentUris
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.MediaStore
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import app.sleeptimer.ActionClickListener
import app.sleeptimer.RatingClickListener
import app.ui.binding.DialogRateBinding
import com.aldano.music.mp3downloader.R
import kotlin.jvm.internal.Ref

/**
 * Connectivity, screen, theme and sharing helpers, and the rating dialog; called statically from
 * Java. The Kotlin extensions in util call these.
 */
object NetworkUtils {

    /** Whether the active network is connected. */
    @JvmStatic
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when no network is active, and the safe call turns that into
        // false.
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    /**
     * isNetworkAvailable, isOnline and checkConnection all return exactly the result of
     * isConnected.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = isConnected(context)

    @JvmStatic
    fun isOnline(context: Context): Boolean = isConnected(context)

    @JvmStatic
    fun checkConnection(context: Context): Boolean = isConnected(context)

    /**
     * For example, density 2.0 turns 16 dp into 32 px. No rounding is done; the result stays a
     * Float.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    /**
     * In pixels, from the resources' current display metrics.
     */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        // Looks the platform dimension up by name. getIdentifier returns 0 when no such resource
        // exists, and the height is then reported as 0 px.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id == 0) 0 else context.resources.getDimensionPixelSize(id)
    }

    /**
     * The colour the theme gives the attribute attr.
     */
    @JvmStatic
    fun getThemeColor(context: Context, attr: Int): Int = getThemeColor(context, attr, TypedValue(), true)

    @JvmStatic
    fun getThemeColor(context: Context, attr: Int, typedValue: TypedValue, resolveRefs: Boolean): Int {
        // The return value of resolveAttribute is ignored. An unknown attr leaves typedValue as it
        // was passed in, so a fresh one yields 0. With resolveRefs false, a reference attr leaves
        // a resource id in data instead of a colour.
        context.theme.resolveAttribute(attr, typedValue, resolveRefs)
        return typedValue.data
    }

    /**
     * The Java form of getThemeColor with arguments left out: bit 1 of mask leaves out typedValue
     * (a new one is used), bit 2 leaves out resolveRefs (true).
     */
    @JvmStatic
    fun getThemeColor(context: Context, attr: Int, typedValue: TypedValue?, resolveRefs: Boolean, mask: Int): Int =
        getThemeColor(
            context,
            attr,
            if (mask and 2 != 0 || typedValue == null) TypedValue() else typedValue,
            if (mask and 4 != 0) true else resolveRefs
        )

    /**
     * The id of the app drawable called name, or null when there is none.
     */
    @JvmStatic
    fun getDrawableId(context: Context, name: String?): Int? {
        if (name == null) return null
        // Searches this app's package only, so platform drawables are not found. getIdentifier's 0
        // for an unknown name becomes null.
        val id = context.resources.getIdentifier(name, "drawable", context.packageName)
        return if (id == 0) null else id
    }

    /**
     * findThemeDrawable and resolveDrawableId return the same result as getDrawableId.
     */
    @JvmStatic
    fun findThemeDrawable(context: Context, name: String?): Int? = getDrawableId(context, name)

    @JvmStatic
    fun resolveDrawableId(context: Context, name: String?): Int? = getDrawableId(context, name)

    /**
     * Hides the soft keyboard of the activity the context belongs to.
     */
    @JvmStatic
    fun hideKeyboard(context: Context) {
        // Unwraps wrappers such as a ContextThemeWrapper until an Activity appears. An application
        // context or a service ends the loop without an Activity, and the method then does
        // nothing.
        var base: Context? = context
        while (base is ContextWrapper && base !is Activity) {
            base = base.baseContext
        }
        val activity = base as? Activity ?: return
        // When nothing has focus, the decor view's window token is used, which still belongs to
        // the activity's window.
        val view = activity.currentFocus ?: activity.window.decorView
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun openUrl(activity: Activity, url: String) {
        // If no installed app can handle the url, startActivity throws ActivityNotFoundException.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Opens this app's page on Google Play.
     */
    @JvmStatic
    fun openAppPage(context: Context) {
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
        // FLAG_ACTIVITY_NEW_TASK lets this start from any context, not only from an activity.
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    @JvmStatic
    fun shareText(activity: Activity, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        // A null chooser title lets the system use its default.
        activity.startActivity(Intent.createChooser(intent, null))
    }

    /**
     * Shares the audio file at path through its MediaStore content Uri. A file MediaStore does not
     * know is not shared.
     */
    @JvmStatic
    fun shareFile(activity: Activity, path: String) {
        val collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        // Looks the row up by its DATA column. use closes the cursor, and a null cursor or no
        // matching row makes the method return early.
        val id = activity.contentResolver.query(
            collection,
            arrayOf(MediaStore.Audio.Media._ID),
            MediaStore.MediaColumns.DATA + " = ?",
            arrayOf(path),
            null
        )?.use { cursor -> if (cursor.moveToFirst()) cursor.getLong(0) else null } ?: return
        // The content Uri is built from the row id. FLAG_GRANT_READ_URI_PERMISSION lets the chosen
        // app read that Uri without a storage permission of its own.
        val intent = Intent(Intent.ACTION_SEND)
            .setType("audio/*")
            .putExtra(Intent.EXTRA_STREAM, ContentUris.withAppendedId(collection, id))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, null))
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached to an
     * activity.
     */
    @JvmStatic
    fun share(fragment: Fragment, path: String) = shareFile(fragment.requireActivity(), path)

    /**
     * Shows the rating dialog. The rate button, enabled once a star is picked, closes it and runs
     * onRate; without onRate, five stars open the app's Google Play page. The cancel button
     * closes it and runs onCancel. isFeedback tells that the user opened it from the menu rather
     * than being prompted; the dialog is the same.
     */
    @JvmStatic
    fun showDialog(activity: Activity, isFeedback: Boolean, onRate: (() -> Unit)?, onCancel: (() -> Unit)?) {
        val binding = inflateRateBinding(LayoutInflater.from(activity))
        val dialog = Dialog(activity)
        // No title bar and a transparent window background, so only the layout's own shape shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // One IntRef is shared by every star listener and by the default rate action. The rate
        // action reads it when rate is clicked, so it sees the stars picked at that moment.
        val numStar = Ref.IntRef()
        // The order of this list sets the index each listener gets, from 0 to 4.
        val stars = listOf(binding.shuffleIcon, binding.favoriteIcon, binding.repeatIcon, binding.nextButtonIcon, binding.prevButtonIcon)
        stars.forEachIndexed { index, star ->
            star.setOnClickListener(RatingClickListener(binding, activity, numStar, index))
        }
        // Without onRate, a rating below five only closes the dialog; for example, three stars do
        // nothing more.
        val rateAction: () -> Unit = onRate ?: {
            if (numStar.element == 5) {
                openAppPage(activity)
            }
        }
        binding.playButton.setOnClickListener(ActionClickListener(dialog, rateAction, 0))
        // A null onCancel becomes an empty lambda, so the button still closes the dialog.
        binding.rootView.findViewById<View>(R.id.btnCancel)
            .setOnClickListener(ActionClickListener(dialog, onCancel ?: {}, 1))
        dialog.show()
    }

    /**
     * The Java form of showDialog with arguments left out: bit 0 of mask leaves out isFeedback
     * (false), bit 1 onRate and bit 2 onCancel (none).
     */
    @JvmStatic
    fun showDialog(activity: Activity, isFeedback: Boolean, onRate: (() -> Unit)?, onCancel: (() -> Unit)?, mask: Int) =
        showDialog(
            activity,
            if (mask and 1 != 0) false else isFeedback,
            if (mask and 2 != 0) null else onRate,
            if (mask and 4 != 0) null else onCancel
        )

    /** Same as the five-argument showDialog. */
    @JvmStatic
    fun showNetworkDialog(activity: Activity, isFeedback: Boolean, onRate: (() -> Unit)?, onCancel: (() -> Unit)?, mask: Int) =
        showDialog(activity, isFeedback, onRate, onCancel, mask)

    /** Same as the five-argument showDialog. */
    @JvmStatic
    fun openPreferences(activity: Activity, isFeedback: Boolean, onRate: (() -> Unit)?, onCancel: (() -> Unit)?, mask: Int) =
        showDialog(activity, isFeedback, onRate, onCancel, mask)

    private fun inflateRateBinding(inflater: LayoutInflater): DialogRateBinding {
        // The cast fails unless the layout root is a RelativeLayout. findViewById returns null for
        // any id the layout lacks.
        val root = inflater.inflate(R.layout.dialog_rate, null, false) as RelativeLayout
        return DialogRateBinding(
            root,
            root.findViewById<AppCompatButton>(R.id.btnCancel),
            root.findViewById<AppCompatButton>(R.id.btnRate),
            root.findViewById<LinearLayout>(R.id.containerText),
            root.findViewById<ImageView>(R.id.evaluationFace),
            root.findViewById<TextView>(R.id.evaluationText),
            root.findViewById<TextView>(R.id.evaluationTextAlertHint),
            root.findViewById<TextView>(R.id.evaluationTextMessage),
            root.findViewById<RelativeLayout>(R.id.layoutContent),
            root.findViewById<RelativeLayout>(R.id.groupHeader),
            root.findViewById<AppCompatImageView>(R.id.ivStarFive),
            root.findViewById<AppCompatImageView>(R.id.ivStarFour),
            root.findViewById<AppCompatImageView>(R.id.ivStarOne),
            root.findViewById<AppCompatImageView>(R.id.ivStarThree),
            root.findViewById<AppCompatImageView>(R.id.ivStarTwo),
            root.findViewById<RelativeLayout>(R.id.groupFace),
            root.findViewById<LinearLayout>(R.id.layoutStars),
            root.findViewById<RelativeLayout>(R.id.rlSeparator),
            root.findViewById<RelativeLayout>(R.id.rlNote),
            root.findViewById<RelativeLayout>(R.id.rlBottom),
            root.findViewById<TextView>(R.id.tvNote),
            root.findViewById<View>(R.id.viewLine)
        )
    }
}
