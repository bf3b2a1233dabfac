/*
 * A single-method interface, so a Kotlin lambda can receive one Boolean flag.
 */
package unnamed

/** Something that takes a flag: here the enabled state of a back-press callback (OnBackPressedCallback.setEnabled). */
fun interface BooleanSink {
    fun accept(value: Boolean)
}
