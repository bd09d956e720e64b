/*
 * Builds each request from the base URL, a path and one URL-encoded query parameter, sends it with
 * HttpURLConnection and parses the body as one JSON object. get is the single network step.
 * search, top and recommend hand its result to items, which turns the "items" array into
 * MediaItemResults, while suggest and streamLink read their own fields. A null from get (a 404)
 * becomes an empty list or a null link. The base URL is read from the system property on every
 * request, so a changed property affects the next call.
 */
package music

import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The music server's HTTP API: search, suggestions, top songs, stream links and recommendations.
 * The base URL is the system property [URL_PROPERTY], [DEFAULT_URL] when it is unset.
 *
 * Every call blocks, so callers run it on an IO thread. A connection failure or an answer other
 * than 200 or 404 throws IOException; a 404 (unknown media id) reads as no result.
 *
 * Answers (JSON objects): an item is {"id", "title", "body" (the artist), "thumbnail"}.
 * - GET /api/search?q=TEXT      -> {"items": a list of items}
 * - GET /api/suggest?q=TEXT     -> {"suggestions": a list of texts}
 * - GET /api/top?page=N         -> {"page": N, "size": S, "total": T, "items": a list of items} (N from 0)
 * - GET /api/recommend?id=ID    -> {"items": a list of items}
 * - GET /api/stream?id=ID       -> {"id": ID, "url": "signed media link", "expires": epoch millis}
 */
object MusicServerApi {
    const val URL_PROPERTY = "music.server.url"
    const val DEFAULT_URL = "http://127.0.0.1:8765"

    private const val CONNECT_TIMEOUT_MILLIS = 10_000
    private const val READ_TIMEOUT_MILLIS = 15_000

    /** A stream link and the time (epoch milliseconds) after which the server refuses it. */
    class StreamLink(val url: String, val expiresAt: Long)

    /**
     * Trailing slashes are removed so that joining a path that starts with "/" gives a single
     * slash; a value ending in "//" loses both.
     */
    fun baseUrl(): String = System.getProperty(URL_PROPERTY, DEFAULT_URL).trimEnd('/')

    fun search(query: String): MediaItemList = items(get("/api/search", "q", query))

    fun suggest(text: String): List<String> {
        /**
         * A 404 or an answer without "suggestions" gives an empty list.
         */
        val array = get("/api/suggest", "q", text)?.optJSONArray("suggestions") ?: return emptyList()
        return (0 until array.length()).map { array.getString(it) }
    }

    fun top(page: Int): MediaItemList = items(get("/api/top", "page", page.toString()))

    fun recommend(mediaId: String): MediaItemList = items(get("/api/recommend", "id", mediaId))

    /** Null when the server does not know the media id. */
    fun streamLink(mediaId: String): StreamLink? {
        val json = get("/api/stream", "id", mediaId) ?: return null
        // getString and getLong throw JSONException when "url" or "expires" is missing, unlike
        // items, which falls back to empty strings.
        return StreamLink(json.getString("url"), json.getLong("expires"))
    }

    private fun items(json: JSONObject?): MediaItemList {
        val list = MediaItemList()
        // A 404 or an answer without "items" gives an empty list, never null.
        val array = json?.optJSONArray("items") ?: return list
        for (i in 0 until array.length()) {
            val item = array.getJSONObject(i)
            // optString gives "" for a missing field, so an item with missing fields still becomes
            // a result.
            list.add(
                MediaItemResult(
                    item.optString("id"),
                    item.optString("title"),
                    item.optString("body"),
                    item.optString("thumbnail")
                )
            )
        }
        return list
    }

    /** The JSON object answered to GET path?name=value, or null on 404. */
    private fun get(path: String, name: String, value: String): JSONObject? {
        // Only value is encoded; path and name are joined as given. Example: the query "a b&c" is
        // sent as q=a+b%26c.
        val url = URL(baseUrl() + path + "?" + name + "=" + URLEncoder.encode(value, "UTF-8"))
        val connection = url.openConnection() as HttpURLConnection
        // The default of 0 means no timeout at all. Here connecting may take up to 10 s and each
        // read up to 15 s.
        connection.connectTimeout = CONNECT_TIMEOUT_MILLIS
        connection.readTimeout = READ_TIMEOUT_MILLIS
        try {
            // Reading responseCode sends the request and throws IOException when the server cannot
            // be reached.
            val code = connection.responseCode
            if (code == HttpURLConnection.HTTP_NOT_FOUND) {
                return null
            }
            if (code != HttpURLConnection.HTTP_OK) {
                throw IOException("Music server answered $code to $path")
            }
            // The whole body is read into memory, and use closes the reader.
            return JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
        } finally {
            // Runs on every path, including the 404 return and the thrown IOException.
            connection.disconnect()
        }
    }
}
