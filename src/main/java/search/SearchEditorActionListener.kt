/*
 * Handles the search field's editor action. The IME search action or an Enter key-down closes the
 * keyboard, drops focus and sends the field's text to applySuggestionToSearch. Any other action
 * returns false, so the field's default handling runs.
 */
package search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.aldano.music.mp3downloader.userinterface.asaksuggestion.SearchMusicActivity
import util.hideKeyboard

/**
 * The search key of the keyboard (or Enter) searches for the text of the field. The keyboard
 * closes and the field gives up focus, which hides the suggestions over the results.
 */
class SearchEditorActionListener(private val activity: SearchMusicActivity) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // event may be null, so Enter is checked only when a key event exists. Requiring
        // ACTION_DOWN keeps the matching key-up from searching a second time.
        val enterPressed = event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
        if (actionId != EditorInfo.IME_ACTION_SEARCH && !enterPressed) {
            return false
        }
        v.hideKeyboard()
        v.clearFocus()
        activity.searchViewModel.applySuggestionToSearch(v.text.toString())
        return true
    }
}
