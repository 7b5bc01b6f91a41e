/*
 * Copies a collection into an array by walking its iterator, so the result holds what iteration
 * actually yields even when the size reported up front is wrong. Both overloads run the same loop:
 * fill until the array is full, grow it by about half if more elements follow, and trim it if
 * iteration ends early. The two-argument form reuses the caller's array when it is large enough
 * and otherwise allocates one with the same component type.
 */
package unnamed

/**
 * One shared zero-length array, returned for every empty input so nothing is allocated.
 */
@JvmField
public val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

fun toArray(collection: Collection<*>): Array<Any?> {
    val size: Int = collection.size
    if (size == 0) {
        return EMPTY_ARRAY
    } else {
        val iterator: Iterator<*> = collection.iterator()
        if (!iterator.hasNext()) {
            return EMPTY_ARRAY
        } else {
            var index: Int = 0
            var result: Array<Any?> = arrayOfNulls(size)
            while (true) {
                val nextIndex: Int = index + 1
                result[index] = iterator.next()
                if (nextIndex >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // the collection grew while iterating: enlarge by about half, capped near Int.MAX_VALUE
                    var newSize: Int = nextIndex * 3 + 1 ushr 1
                    // Growth wrapped or stalled. For nextIndex 1,500,000,000 the product wraps and
                    // the new size comes out as 102,516,352, so the size is capped at 2147483645;
                    // an array already at the cap throws instead.
                    if (newSize <= nextIndex) {
                        if (nextIndex >= 2147483645) {
                            throw OutOfMemoryError()
                        }

                        newSize = 2147483645
                    }

                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // Iteration ended early, for example size 5 but only 3 elements, so only the
                    // first nextIndex slots are kept.
                    result = result.copyOf(nextIndex)
                    return result
                }

                index = nextIndex
            }
        }
    }
}

/**
 * A null array throws NullPointerException. An empty collection returns the given array, with slot
 * 0 nulled when the array has one.
 */
fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) {
        throw NullPointerException()
    }
    val size: Int = collection.size
    if (size == 0) {
        if (array.size > 0) {
            array[0] = null
        }

        return array
    } else {
        val iterator: Iterator<*> = collection.iterator()
        if (!iterator.hasNext()) {
            if (array.size > 0) {
                array[0] = null
            }

            return array
        } else {
            var index: Int = 0
            // The caller's array is reused only when size fits. Otherwise a new array of its
            // runtime component type, with exactly size slots, is created by reflection.
            var result: Array<Any?> = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            while (true) {
                val nextIndex: Int = index + 1
                result[index] = iterator.next()
                if (nextIndex >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }

                    var newSize: Int = nextIndex * 3 + 1 ushr 1
                    if (newSize <= nextIndex) {
                        if (nextIndex >= 2147483645) {
                            throw OutOfMemoryError()
                        }

                        newSize = 2147483645
                    }

                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // Only the caller's array gets the null marker. nextIndex is below its length
                    // in this branch, so the write stays in bounds.
                    if (result === array) {
                        // mark the end of the elements in the caller's array
                        array[nextIndex] = null
                        return array
                    }

                    result = result.copyOf(nextIndex)
                    return result
                }

                index = nextIndex
            }
        }
    }
}
