package unnamed

/** Merged holder: kotlin.text checks (issue 3's members). */
object StringChecks {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    // The same isBlank, as the indent lambda of prependIndent (CardMarkDbOperation's code 9) calls it.
    @JvmStatic
    fun isFullText(text: CharSequence): Boolean = text.isBlank()
}
