/*
 * Repository behind the search screen. search and suggest each switch to Dispatchers.IO and call
 * MusicServerApi. Each turns an IOException or JSONException into null or an empty list, so those
 * never reach the caller. search also hands non-empty results to SearchHistorySource, keyed by the
 * query.
 */
package search

import app.repository.BaseRepository
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import music.MusicServerApi
import music.MediaItemList
import org.json.JSONException
import searchsource.SearchHistorySource
import suggestion.SuggestionItem
import java.io.IOException

/**
 * Online search of the search screen. A failed search gives null, which the screen shows as its
 * error view with a retry; failed suggestions are just none.
 */
class SearchRepository(appProvider: AppProvider) : BaseRepository(appProvider) {

    private val searchHistorySource = SearchHistorySource()

    /**
     * The server's results for [query], or null when the request fails (server unreachable or an
     * answer that cannot be read). Non-empty results are also saved to the search history, which
     * the view model asks first next time.
     */
    suspend fun search(query: String): MediaItemList? = withContext(Dispatchers.IO) {
        // Only IOException and JSONException are caught; any other exception from the API still
        // reaches the caller.
        val result = try {
            MusicServerApi.search(query)
        } catch (e: IOException) {
            return@withContext null
        } catch (e: JSONException) {
            return@withContext null
        }
        // Empty results are not saved, so an empty answer never overwrites a list saved earlier
        // for the same query.
        if (result.isNotEmpty()) {
            searchHistorySource.save(query, result)
        }
        result
    }

    /** Suggestions for the text typed so far; none for blank text or a failed request. */
    suspend fun suggest(text: String): List<SuggestionItem> = withContext(Dispatchers.IO) {
        // Blank text never reaches the server. For example, "   " gives an empty list at once.
        if (text.isBlank()) {
            emptyList()
        } else {
            try {
                MusicServerApi.suggest(text).map { SuggestionItem(it) }
            } catch (e: IOException) {
                emptyList()
            } catch (e: JSONException) {
                emptyList()
            }
        }
    }
}
