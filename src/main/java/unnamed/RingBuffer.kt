/*
 * Keeps a growable first-in, first-out queue in a circular array whose size stays a power of two:
 * add writes at tail and doubles the array once tail reaches head, poll takes and clears the head
 * slot, and head equal to tail means empty.
 */
package unnamed

import java.lang.System.arraycopy

internal open class RingBuffer<T : Any> {

    private var head = 0
    private var tail = 0
    private var buffer = arrayOfNulls<Any>(16)

    fun add(element: T) {
        buffer[tail] = element
        // the size is always a power of two, so masking wraps the index
        tail = tail + 1 and buffer.size - 1
        if (tail == head) grow()
    }

    private fun grow() {
        val oldBuffer = buffer
        val newBuffer = arrayOfNulls<Any>(oldBuffer.size shl 1)
        // Example: size 16 with head 5 copies slots 5..15 to 0..10, then slots 0..4 to 11..15,
        // leaving tail at 16.
        val tail = oldBuffer.size - head
        arraycopy(
            oldBuffer,
            head,
            newBuffer,
            0,
            tail
        )
        arraycopy(
            buffer,
            0,
            newBuffer,
            tail,
            head
        )
        buffer = newBuffer
        head = 0
        this.tail = oldBuffer.size
    }

    fun poll(): T? {
        if (head == tail) return null
        val buffer = buffer

        val result = buffer[head]
        buffer[head] = null
        head = head + 1 and buffer.size - 1
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    fun isEmpty(): Boolean = head == tail
}
