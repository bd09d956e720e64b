package album

class AlbumComparator : Comparator<Album> {

    override fun compare(o1: Album, o2: Album): Int {

        // Album name only; compareValues puts null names before any name.
        return compareValues(o1.albumName(), o2.albumName())
    }
}
