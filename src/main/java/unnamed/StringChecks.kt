package unnamed

/** Merged holder: kotlin.text checks. */
object StringChecks {
    // A signed-out account's token (AccountStore.token(), null) counts as blank.
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    // The same isBlank, as the indent lambda of prependIndent (CardMarkDbOperation's code 9) calls it.
    @JvmStatic
    fun isFullText(text: CharSequence): Boolean = text.isBlank()
}
