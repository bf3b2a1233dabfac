package unnamed

import androidx.collection.MutableScatterSet

/** androidx.collection's MutableScatterSet.MutableSetWrapper, seen from its iterator: `table` is the wrapped set. */
class ScanSource(@JvmField val table: MutableScatterSet<Any?>)
