@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

// Text selection's gesture observer, under the name of the selection gesture block PointerSwipeJob.
internal typealias SwipeTarget = androidx.compose.foundation.text.TextDragObserver
