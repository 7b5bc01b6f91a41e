/*
 * Supplies a toString that lists a chain of nodes as "List{Active}[...]"; c() reports true and d()
 * returns this object.
 */
package unnamed

internal class chc : Chc(), Ogc {
    /**
     * Starts at e() and follows f() until the walk comes back to this, appending only Xgc nodes,
     * separated by commas. The state is wrapped in braces, for example "List{Active}[x, y]".
     */
    fun a(state: String): String {
        var node: Ehc = e() as Ehc

        val sb = StringBuilder()
        sb.append("List")
        sb.append("{$state}")
        sb.append('[')
        var first = true
        while (node != this) {
            if (node is Xgc) {
                val entry = node as Xgc
                if (first) first = false else sb.append(", ")
                sb.append(entry)
            }
            node = node.f()
        }
        sb.append("]")

        return sb.toString()
    }

    @Override
    override fun c(): Boolean = true

    @Override
    override fun toString(): String {
        return a("Active")
    }

    @Override
    override fun d(): chc {
        return this
    }
}
