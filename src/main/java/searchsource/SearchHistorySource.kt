/*
 * Keeps the whole history as one History map under KEY_SEARCH_HISTORY. Every lookup or save reads
 * the map afresh from AppPreferences, and save writes the whole map back.
 */
package searchsource

import music.MediaItemList
import preferences.AppPreferences
import java.util.Locale

/**
 * The results of earlier online searches, kept in the app preferences so that a repeated query is
 * answered without the server. Queries match ignoring case and surrounding or repeated spaces; the
 * [MAX_QUERIES] most recent queries are kept.
 */
class SearchHistorySource {

    /** The stored results, oldest query first. */
    class History : LinkedHashMap<String, MediaItemList>()

    /** The results stored for [query], empty when there are none. */
    fun lookup(query: String): MediaItemList = history()[key(query)] ?: MediaItemList()

    /**
     * Removing the key before putting it again moves a repeated query to the end, because
     * LinkedHashMap keeps insertion order. The loop then drops the first, oldest entries until at
     * most 30 remain.
     */
    fun save(query: String, results: MediaItemList) {
        val history = history()
        val key = key(query)
        history.remove(key)
        history[key] = results
        while (history.size > MAX_QUERIES) {
            history.remove(history.keys.first())
        }
        AppPreferences.instance.put(KEY_SEARCH_HISTORY, history)
    }

    /**
     * A null from preferences gives an empty History, so the first save starts from nothing.
     */
    private fun history(): History = AppPreferences.instance.get(KEY_SEARCH_HISTORY, History::class.java) ?: History()

    /**
     * For example, "  Hello   WORLD " becomes "hello world". Locale.ROOT keeps the lowercasing the
     * same whatever the device language is.
     */
    private fun key(query: String): String = query.trim().replace(Regex("\\s+"), " ").lowercase(Locale.ROOT)

    companion object {
        const val KEY_SEARCH_HISTORY = "KEY_SEARCH_HISTORY"
        const val MAX_QUERIES = 30
    }
}
