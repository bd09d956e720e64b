package music

/**
 * A list of search or recommendation results. Its own class, so Gson can read it back from JSON
 * with MediaItemList::class.java and still know the item type.
 */
class MediaItemList : ArrayList<MediaItemResult>()
