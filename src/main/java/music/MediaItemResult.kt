package music

import app.data.DataModel

/**
 * A search or recommendation result as kept in a [MediaItemList] (cached in Room and in the
 * preferences as JSON). It is a [DataModel], so the search screen can hand it on as one.
 */
class MediaItemResult(
    id: String = "",
    title: String = "",
    body: String = "",
    thumbnail: String = ""
) : DataModel(id, title, body, thumbnail)
