/*
 * Copies a collection's elements into an array by walking its iterator, not by trusting size.
 * toArray always fills a new array, and toTypedArrayInto reuses the caller's array when it is big
 * enough. Both grow the buffer when the iterator yields more than size, and trim or end-mark it
 * when it yields fewer.
 */
package app.collections

@JvmField
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

fun Collection<*>.toArray(): Array<Any?> {
    if (size == 0) return EMPTY_ARRAY
    val iter = iterator()
    if (!iter.hasNext()) return EMPTY_ARRAY
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = iter.next()
        if (i >= result.size) {
            if (!iter.hasNext()) return result
            // the collection yielded more than its size: grow by about half
            var newSize = (i * 3 + 1).ushr(1)
            // Growth is (i * 3 + 1) ushr 1, so i = 4 gives 6. For a very large i the product
            // overflows and may not exceed i, so the size is capped at Int.MAX_VALUE - 2.
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else {
            // If the iterator yields fewer elements than size, the result is trimmed: size 5 with
            // only 3 yielded returns a copy of length 3.
            if (!iter.hasNext()) return result.copyOf(i)
        }
    }
}

fun Collection<*>.toTypedArrayInto(array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    if (size == 0) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    val iter = iterator()
    if (!iter.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    // A new array of the same runtime component type is built by reflection only when the caller's
    // array is shorter than size.
    var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var i = 0
    while (true) {
        result[i++] = iter.next()
        if (i >= result.size) {
            if (!iter.hasNext()) return result
            // the collection yielded more than its size: grow by about half
            var newSize = (i * 3 + 1).ushr(1)
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else {
            // When the caller's array has slots left, only the slot right after the last element
            // is nulled as an end mark; later slots keep their old values.
            if (!iter.hasNext()) return if (result === array) {
                array[i] = null
                return array
            } else {
                result.copyOf(i)
            }
        }
    }
}
