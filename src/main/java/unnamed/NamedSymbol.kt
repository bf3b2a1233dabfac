/*
 * Names a marker object whose text form is its symbol in angle brackets, so the symbol X prints as
 * <X>.
 */
package unnamed

/** kotlinx.coroutines' internal Symbol, R8-merged (the second argument is its kind): a named marker value. */
class NamedSymbol(@JvmField val symbol: String, kind: Int) {
    override fun toString(): String = "<$symbol>"
}
