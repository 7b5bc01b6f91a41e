/*
 * toString gives the name, so the marker can be recognised in logs and in a debugger.
 */
package unnamed

/**
 * A named marker value; identity tells it apart from any state a thread context element returns.
 */
internal class ThreadContextSentinel(private val name: String) {
    override fun toString(): String = name
}
