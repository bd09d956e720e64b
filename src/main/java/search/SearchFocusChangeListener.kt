/*
 * Forwards every focus change of the search field to showSuggestions, with true on gain and false
 * on loss.
 */
package search

import android.view.View
import com.aldano.music.mp3downloader.userinterface.asaksuggestion.SearchMusicActivity

/**
 * The suggestions show only while the search field has focus (and there are some to show).
 */
class SearchFocusChangeListener(private val activity: SearchMusicActivity) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        activity.showSuggestions(hasFocus)
    }
}
