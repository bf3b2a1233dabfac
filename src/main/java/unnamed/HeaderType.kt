package unnamed

/** The request headers [ResourceFetcher.headerFor] gives: DEFAULT, the signed-in account's. */
enum class HeaderType { DEFAULT }
