/*
 * Renders strings as a bracketed, comma-separated list of quoted items, for example ["a","b"].
 */
package unnamed

fun joinAll(elements: Collection<String>): String {
    return join(elements = elements)
}

fun join(
    prefix: String = "[",
    postfix: String = "]",
    elements: Collection<String>
) = elements.joinToString(separator = ",", prefix = prefix, postfix = postfix) { "\"$it\"" }
