/*
 * A circular doubly linked list: each node keeps next and prev, Chc heads and Xgc entries share
 * that code, and Ogc describes an incomplete job by its active flag and its node list.
 */
package unnamed

/**
 * A node of a doubly linked ring. A node alone links to itself; a list head is a node whose ring
 * holds the entries.
 */
internal open class Ehc {
    private var next: Ehc = this
    private var prev: Ehc = this

    /** The next link. */
    fun e(): Any = synchronized(this) { next }

    /** The next node. */
    fun f(): Ehc = synchronized(this) { next }

    /** Links the node in just before this one; on a head that is the end of the list. */
    fun addLast(node: Ehc) = synchronized(Ehc::class.java) {
        // The node's links are overwritten without unlinking it first, so it must be alone, not in
        // another ring, when added.
        node.prev = prev
        node.next = this
        prev.next = node
        prev = node
    }

    /** Unlinks this node from its ring; false when it was not linked. */
    open fun remove(): Boolean = synchronized(Ehc::class.java) {
        // A node linked to itself is alone, so there is nothing to unlink.
        if (next === this) return false
        prev.next = next
        next.prev = prev
        next = this
        prev = this
        true
    }
}

/** The head of a list of nodes. */
internal open class Chc : Ehc()

/** An entry of a list of nodes. */
internal open class Xgc : Ehc()

/** The state of a job that has not completed: whether it is active, and its list of nodes. */
internal interface Ogc {
    fun c(): Boolean

    fun d(): chc?
}
