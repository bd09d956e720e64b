package album

class AlbumComparator : Comparator<Album> {

    override fun compare(o1: Album, o2: Album): Int {

        // Artist only; compareValues puts null names before any name.
        return compareValues(o1.artistName(), o2.artistName())
    }
}
