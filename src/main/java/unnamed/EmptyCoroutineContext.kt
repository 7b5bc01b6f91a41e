/*
 * Defines the empty coroutine context and the linked context that stacks one element on a left
 * context. Adding elements builds a chain of CombinedContext nodes that ends in
 * EmptyCoroutineContext or a single element. Lookups walk the chain from the newest element, and
 * removing a key rebuilds only the nodes above it.
 */
package unnamed

/**
 * The context with no elements: adding a context to it gives that context.
 */
object EmptyCoroutineContext : CoroutineContext {
    override fun <E : CoroutineContext.CoroutineContextElement> get(key: CoroutineContext.CoroutineContextKey<E>): E? = null

    override fun minusKey(key: CoroutineContext.CoroutineContextKey<*>): CoroutineContext = this

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.CoroutineContextElement) -> R): R = initial

    override fun plus(context: CoroutineContext): CoroutineContext = context

    override fun toString(): String = "EmptyCoroutineContext"
}

/**
 * A context made of a left context and one element after it. Lookups look at the element first,
 * then to the left; fold goes from the leftmost element to this one.
 */
internal class CombinedContext(
    private val left: CoroutineContext,
    private val element: CoroutineContext.CoroutineContextElement
) : CoroutineContext {

    override fun <E : CoroutineContext.CoroutineContextElement> get(key: CoroutineContext.CoroutineContextKey<E>): E? {
        var current = this
        while (true) {
            // Checks each node's element before its left side, walking down the chain in a loop
            // instead of recursing; the first left context that is not combined answers last.
            current.element[key]?.let { return it }
            val next = current.left
            if (next is CombinedContext) {
                current = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.CoroutineContextElement) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.CoroutineContextKey<*>): CoroutineContext {
        // If this node's element has the key, dropping it leaves just the left context; otherwise
        // the removal goes on to the left.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // When nothing was removed on the left, this node is kept as is; when the left became
            // empty, only the element remains, e.g. [A, B] minus A's key gives B.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    /**
     * Joins the elements in fold order, leftmost first, e.g. "[A, B]".
     */
    override fun toString(): String =
        "[" + fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" } + "]"
}

/**
 * The element that intercepts the continuations of a context; a context holds at most one, under
 * this key.
 */
interface ContinuationInterceptor : CoroutineContext.CoroutineContextElement {
    companion object Key : CoroutineContext.CoroutineContextKey<ContinuationInterceptor>
}
