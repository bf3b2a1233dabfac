package unnamed

/** The home feed's filter tabs (SyncViewModel calls it SyncStatus): the unread cards, or all the recent ones. */
enum class FeedFilter { UNREAD, RECENT }
