package unnamed

import java.io.File

/** A resource in [ResourceFetcher]'s cache. */
class CachedFile(@JvmField val file: File)
