/*
 * Holds the two pop-up flags, both false until a caller sets them.
 */
package unnamed

/** Navigation's PopUpToBuilder: whether the pop-up destination goes too, and whether its state is saved. */
class PopUpOptions {
    @JvmField var inclusive: Boolean = false
    @JvmField var saveState: Boolean = false
}
