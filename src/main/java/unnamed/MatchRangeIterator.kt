package unnamed

internal class MatchRangeIterator(
    private val input: MatchSource
) : Iterator<MatchRange> {
    /**
     * A value of `-1` means "not computed yet" and a value of `0` means
     * "done with computed, but none found".
     */
    private var state: Int
    /** The index to search the next match from, `-1` when we're done altogether, `>= 0` otherwise. */
    private var nextSearch: Int
    /** The current computed range. */
    private var current: MatchRange?
    /** Start index of the next range to return. */
    private var matchStart: Int
    /** Counts the number of match iterations we've done since we started. */
    private var iterations: Int

    init {
        state = -1
        current = null
        // Clamps the start into 0..length, e.g. a start of 10 on a 4-character text becomes 4.
        matchStart = input.startIndex.coerceIn(0, input.text.length)
        nextSearch = matchStart
        iterations = 0
    }

    /**
     * Computes the next range into [current], or marks the iteration as finished
     * once no search position is left.
     */
    private fun computeNext() {
        if (nextSearch < 0) {
            state = 0
            current = null
            return
        }

        // iterations only counts when a limit is set; with limit 3 the third call returns the rest
        // of the text, so at most 3 ranges come out.
        val tooManyIterations: Boolean = input.limit > 0 && ++iterations >= input.limit
        // The search can pass the end only after an empty match at the last position.
        if (tooManyIterations || nextSearch > input.text.length) {
            // Limit reached or search position past the end: the rest of the input is the last range.
            current = MatchRange(matchStart, input.text.textLastIndex())
            nextSearch = -1
            state = 1
            return
        }

        val found = input.matcher(input.text, nextSearch)
        if (found == null) {
            current = MatchRange(matchStart, input.text.textLastIndex())
            nextSearch = -1
        }
        else {
            val (index, length) = found
            current = matchStart rangeBetween index
            // Next time start searching after the end of the just returned one, but store where we start taking the next range next time.
            matchStart = index + length
            // An empty match would be found again at the same index, so the search moves one past
            // it. E.g. an empty match at 5 gives matchStart 5 and nextSearch 6.
            nextSearch = matchStart + if (length == 0) 1 else 0
        }

        state = 1
    }

    override fun hasNext(): Boolean {
        if (state == -1)
            computeNext()
        return state == 1
    }

    override fun next(): MatchRange {
        if (state == -1)
            computeNext()
        if (state == 0)
            throw NoSuchElementException()

        // state 1 is only ever set together with a non-null current.
        val answer = current as MatchRange
        current = null
        state = -1
        return answer
    }
}
