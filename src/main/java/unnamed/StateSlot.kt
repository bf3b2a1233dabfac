package unnamed

/**
 * A writable state cell as decompiled code sets one (`cell.setValue(v)`), standing for a property
 * whose state object the library keeps private: setting it sets the property.
 */
fun interface StateSlot<T> {
    fun setValue(value: T)
}
