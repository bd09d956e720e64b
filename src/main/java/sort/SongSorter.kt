/*
 * Calls MusicServerApi.recommend on Dispatchers.IO and turns an IOException or JSONException into
 * an empty MediaItemList. Callers therefore cannot tell a failed request from no recommendations.
 * Any other exception still propagates.
 */
package sort

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import music.MusicServerApi
import music.MediaItemList
import org.json.JSONException
import java.io.IOException

/**
 * Fetches the server's recommendations for an online song (auto-play and the Now Playing
 * recommended list). Callers cache non-empty results as RecommendMusic rows.
 */
class SongSorter {

    /** The songs recommended after [mediaId]; empty when there are none or the request fails. */
    suspend fun search(mediaId: String): MediaItemList = withContext(Dispatchers.IO) {
        try {
            MusicServerApi.recommend(mediaId)
        } catch (e: IOException) {
            MediaItemList()
        } catch (e: JSONException) {
            MediaItemList()
        }
    }
}
