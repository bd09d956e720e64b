/*
 * Handles two kinds of LiveData updates for the offline fragment. Kind 0 sends a song resource's
 * list to the adapter. Any other kind treats the value as a search query: it filters the view
 * model's songs and posts the matches on mutableResult.
 */
package app.addsong.offline

import androidx.lifecycle.Observer
import model.Song
import app.resource.Resource
import com.aldano.music.mp3downloader.userinterface.asakaddsongtoplaylist.offline.OfflineViewModel

class OfflineObserver(private val owner: OfflineFragment, private val kind: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (this.kind) {
            0 -> {
                val resource = value as Resource<ArrayList<Song>>
                // A resource whose data is null empties the adapter instead of failing.
                val data: ArrayList<Song> = resource.data ?: arrayListOf()
                this.owner.adapter.setData(data)
            }
            else -> {
                val query: String = value as String
                val model: OfflineViewModel = this.owner.viewModel
                // A query that arrives before the first load finishes is dropped, not queued.
                if (model.hasLoaded) {
                    val result: ArrayList<Song>
                    // A blank or whitespace-only query posts the full songs list itself, not a
                    // copy.
                    if (query.isBlank()) {
                        result = model.songs
                    } else {
                        result = ArrayList<Song>()
                        for (song in model.songs) {
                            val artist: String? = song.artist
                            // Matches case-insensitively on a title or artist substring; a null
                            // artist is skipped. For example, the query "ro" matches the title
                            // "Roses".
                            if (song.title.toLowerCase().contains(query.toLowerCase())
                                || (artist != null && artist.toLowerCase().contains(query.toLowerCase()))) {
                                result.add(song)
                            }
                        }
                    }
                    model.mutableResult.postValue(Resource.success(result))
                }
            }
        }
    }
}
