package unnamed

/** A reading position the page reported, waiting to be saved into the card (PageChangeTask). */
data class PositionState(
    val scrollY: Int,
    val totalHeight: Int,
    val anchor: String?,
    val page: Int,
    val total: Int,
    val reachedEnd: Boolean,
)
