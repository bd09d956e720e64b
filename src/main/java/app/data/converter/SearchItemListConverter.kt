/*
 * Turns a MediaItemList into one JSON array string for a single column and rebuilds it in the same
 * order on read. fromList writes four string keys per item and toList reads the same keys back
 * into new MediaItemResult objects, so the two methods must change together.
 */
package app.data.converter

import androidx.room.TypeConverter
import music.MediaItemList
import music.MediaItemResult
import org.json.JSONArray
import org.json.JSONObject

/**
 * Stores a [MediaItemList] as a JSON array of {id, title, body, thumbnail} objects.
 */
class SearchItemListConverter {

    @TypeConverter
    fun fromList(list: MediaItemList?): String? {
        if (list == null) return null
        val array = JSONArray()
        for (item in list) {
            array.put(
                JSONObject()
                    .put("id", item.id)
                    .put("title", item.title)
                    .put("body", item.body)
                    .put("thumbnail", item.thumbnail)
            )
        }
        return array.toString()
    }

    @TypeConverter
    fun toList(value: String?): MediaItemList? {
        if (value == null) return null
        // JSONArray throws JSONException when the stored text is not a JSON array.
        val array = JSONArray(value)
        val list = MediaItemList()
        // An empty array gives an empty list, not null.
        for (i in 0 until array.length()) {
            val json = array.getJSONObject(i)
            // optString does not throw on a missing key, so objects written without one of the
            // fields still load.
            list.add(
                MediaItemResult(
                    json.optString("id"),
                    json.optString("title"),
                    json.optString("body"),
                    json.optString("thumbnail")
                )
            )
        }
        return list
    }
}
