/*
 * Holds one online search result whose four fields default to empty strings, so DataModel() is a
 * valid blank item.
 */
package app.data

/**
 * One online search result: [id] is the online song id, [body] the line shown under the title
 * (the artist). [music.MediaItemResult] is the same item as stored in a [music.MediaItemList].
 */
open class DataModel(
    val id: String = "",
    val title: String = "",
    val body: String = "",
    val thumbnail: String = ""
) {
    /**
     * Returns id as is; no separate song id is stored.
     */
    fun songId(): String = id
}
