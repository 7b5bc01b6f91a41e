package unnamed

/** A range of indexes that a match iteration yields. */
internal typealias MatchRange = IntRange

/**
 * The input of a match iteration: the text, where to start, how many ranges at most (0 for no
 * limit), and the matcher that finds the next (index, length) from a position, or null.
 */
internal class MatchSource(
    val text: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val matcher: (CharSequence, Int) -> Pair<Int, Int>?
)

/** The range from this index up to, not including, [end]. */
internal infix fun Int.rangeBetween(end: Int): MatchRange = this until end

/** The index of the last character; -1 for an empty text. */
internal fun CharSequence.textLastIndex(): Int = length - 1
