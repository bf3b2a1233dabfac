package unnamed

/** Compose foundation's SelectableInfo (internal), with the member a boundary reads: the text layout, [data]. */
class LongSource(@JvmField val data: LongArrayView)
