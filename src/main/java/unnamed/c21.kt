package unnamed

/** Merged holder: Intrinsics.areEqual (issue 3's member; Coil's `d` is issue 8's). */
object c21 {
    @JvmStatic
    fun i(first: Any?, second: Any?): Boolean = first == second
}
