/*
 * One observer class serves two search-screen streams, chosen by kind at construction. Any kind
 * other than 0 takes the queue branch.
 */
package search

import androidx.lifecycle.Observer
import app.resource.Resource
import app.resource.ResourceState
import com.aldano.music.mp3downloader.R
import com.aldano.music.mp3downloader.userinterface.asaksuggestion.SearchMusicActivity
import suggestion.SuggestionItem

/**
 * Observer of the search screen; [kind] says which stream it serves:
 * 0 the suggestions for the typed text (shown under the field while it has focus),
 * 1 a song of the options sheet added to the queue (a toast once it is in).
 */
class SearchLiveDataObserver(private val activity: SearchMusicActivity, private val kind: Int) : Observer<Resource<*>> {

    override fun onChanged(value: Resource<*>) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val suggestions = value.data as List<SuggestionItem>? ?: emptyList()
                activity.suggestions().setItems(suggestions)
                // Visibility is worked out again from the field's current focus. Suggestions that
                // arrive after focus is lost are stored but stay hidden.
                activity.showSuggestions(activity.mViewBinding.edtSearch.isFocused)
            }
            else -> {
                // Only a success that carries data shows the toast; every other state is ignored.
                if (value.state == ResourceState.STATE_SUCCESS && value.data != null) {
                    activity.showToast(R.string.asak_one_song_added_to_queue)
                }
            }
        }
    }
}
