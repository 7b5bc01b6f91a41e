/*
 * Declares the job types that keep their handlers as nodes in a list: JobNode entries live in a
 * JobSupport's nodes list. A node is removed by asking the node itself, not by searching the list.
 */
package unnamed

/** A job's handler entry in the job's list of nodes. */
internal abstract class JobNode : Xgc()

/** A handle a child holds to remove itself from its parent. */
internal interface DetachableHandle {
    fun detachFromParent()
}

/** The state a node shows: its list, if it has one, and whether it can be cancelled. */
internal interface NodeState {
    val list: chc?

    fun isCancellable(): Boolean
}

/** A job: a cancellable piece of work. */
interface Job3

/** A job that keeps its handlers in a list of nodes. */
internal open class JobSupport : Job3 {
    @JvmField val nodes: chc = chc()

    /** Takes a handler's node out of the job's list, e.g. when the handler is disposed. */
    fun removeNode(node: JobNode) {
        // Delegates to the node's own remove(), inherited from Xgc; the nodes field is not touched
        // here.
        node.remove()
    }
}
