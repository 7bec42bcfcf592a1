package collections

@JvmField
val EMPTY_ARRAY: Array<Any?> = arrayOf()

    /**
     * Trusts iteration over size: if the collection yields fewer elements the result is trimmed,
     * if more it grows.
     */
    fun Collection<*>.toArray(): Array<Any?> {
        val size = this.size

        // Every empty result shares one array instead of allocating a new one.
        if (size == 0)
            return EMPTY_ARRAY

        val iterator = this.iterator()
        if (!iterator.hasNext())
            return EMPTY_ARRAY

        var dst = arrayOfNulls<Any?>(size)

        var cnt = 0
        while (true) {
            dst[cnt++] = iterator.next()

            if (cnt >= dst.size) {
                if (!iterator.hasNext())
                    break

                // Grow by about half
                var newSize = (3 * cnt + 1).ushr(1)
                // Growing by half overflowed Int, so cap just below Int.MAX_VALUE and fail once
                // already there. Example: cnt 10 grows to 15.
                if (newSize <= cnt) {
                    if (cnt >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    newSize = Int.MAX_VALUE - 2
                }
                dst = dst.copyOf(newSize)
            } else {
                if (!iterator.hasNext()) {
                    // Fewer elements than size arrived, so trim to the count actually copied.
                    dst = dst.copyOf(cnt)
                    break
                }
            }
        }

        return dst
    }

/**
 * Copies the elements of this collection into [dst], like `Collection.toArray(T[])`.
 *
 * The contract of the dst array is:
 * - if size == 0 -> the first element of `dst` is set to `null`
 * - if size <= dst.size -> elements are copied to `dst` and the element after the last copied one is set to `null`
 *   if there is room left
 * - else (size > dst.size) -> a new array is allocated using reflection to get the element type
 */
fun Collection<*>.toArrayInto(dst: Array<Any?>): Array<Any?> {
    return when (val size = this.size) {
        0 -> {
            if (dst.isNotEmpty()) {
                dst[0] = null
            }
            dst
        }
        else -> {
            val iterator = this.iterator()
            when (iterator.hasNext()) {
                false -> {
                    if (dst.isNotEmpty()) {
                        dst[0] = null
                    }
                    dst
                }
                else -> {
                    // A larger array keeps dst's runtime element type, so callers can cast it
                    // back.
                    var result = if (size > dst.size)
                        java.lang.reflect.Array.newInstance(dst.javaClass.componentType, size) as Array<Any?> else dst
                    var cnt = 0
                    while (true) {
                        result[cnt++] = iterator.next()

                        if (cnt >= result.size) {
                            if (!iterator.hasNext())
                                break

                            // Grow by about half
                            var newSize = (3 * cnt + 1).ushr(1)
                            if (newSize <= cnt) {
                                if (cnt >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                                newSize = Int.MAX_VALUE - 2
                            }
                            result = result.copyOf(newSize)
                        } else {
                            if (!iterator.hasNext()) {
                                // dst had spare room, so a null marks the end instead of trimming.
                                if (result === dst) {
                                    dst[cnt] = null
                                    return dst
                                }
                                // The array was allocated here, so trimming to the copied count is
                                // allowed.
                                result = result.copyOf(cnt)
                                break
                            }
                        }
                    }

                    result
                }
            }
        }
    }
}
