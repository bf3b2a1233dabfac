package unnamed

/** Merged holder: kotlin.text checks (issue 3's members). */
object StringChecks {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
