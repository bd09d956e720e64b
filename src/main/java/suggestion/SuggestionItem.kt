package suggestion

/**
 * One suggestion shown under the search field while typing; [text] is what a tap searches for.
 */
data class SuggestionItem(val text: String)
