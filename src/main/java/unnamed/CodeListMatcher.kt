package unnamed

/**
 * Utility that matches a list of comma separated values with optional negations prepended with '-', such as "X37,-PG,-SV"
 * A negation rejects the code wherever it appears in the list.
 */
class CodeListMatcher {

    /**
     * Checks if a comma separated String containing upper or lower case values, for example 'pg,mc,AC', accepts a code such as 'MAP'.
     * The value 'ALL' accepts every code.
     */
    fun matchesCodes(commaSeparatedCodeRegexList: String?, code: String?): Boolean {
        // A null or empty list accepts no code.
        if (commaSeparatedCodeRegexList==null || commaSeparatedCodeRegexList.isEmpty()) {
            return false
        }
        val codeRegexList =
            commaSeparatedCodeRegexList.replace(" ", "").split(',')
        // Spaces are removed first. A negation wins over "ALL": "ALL,-PG" rejects "PG" but accepts
        // "MC".
        if (codeRegexList.any { it.uppercase() == "-${code?.uppercase()}" }) {
            return false
        } else {
            for (codeRegex in codeRegexList) {
                if (setOf("ALL", code?.uppercase()).contains(codeRegex.uppercase())) {
                    return true
                }
            }
            return false
        }
    }
}
