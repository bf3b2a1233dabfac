/*
 * Shares the FontCatalog.fonts map itself, so both lookups always agree.
 */
package unnamed

/** The reader's downloadable fonts by key, as the request handler looks them up: [FontCatalog.fonts]. */
object FontRegistry {
    @JvmField val urls: Map<String, String> = FontCatalog.fonts
}
