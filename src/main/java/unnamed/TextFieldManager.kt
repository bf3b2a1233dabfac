/*
 * A holder for an optional no-argument callback, which stays null until something assigns it.
 */
package unnamed

/**
 * Foundation's internal TextFieldSelectionManager, with what TextFieldSemanticsElement uses: the
 * autofill request (requestAutofillAction in the library) that the semantics node binds to itself.
 */
class TextFieldManager {
    var onChange: (() -> Unit)? = null
}
