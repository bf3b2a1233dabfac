@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

/** Merged holder: kotlinx.coroutines' systemProp (issue 3's member; the Room and DataStore ones are other issues'). */
object CursorUtil {
    // systemProp$default(name, default, 1, Int.MAX_VALUE, mask = 12): the range is left at its default.
    @JvmStatic
    fun systemProp(default: Int, name: String, mask: Int): Int = kotlinx.coroutines.internal.systemProp(name, default)
}
