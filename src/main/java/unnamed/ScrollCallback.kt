/*
 * Each instance captures one card id and passes it to the loader when called.
 */
package unnamed

/** Opens the card [cardId] through the reader's [loader] (id 3: the previous card, 2: the next one). */
class ScrollCallback(private val loader: (String) -> Unit, private val cardId: String, private val id: Int) : () -> Unit {
    override fun invoke() = loader(cardId)
}
