package unnamed

/** Where the reader's page is: its page, of [total], and whether that is the first or the last one. */
data class PageInfo(val page: Int, val total: Int, val atStart: Boolean, val atEnd: Boolean)
