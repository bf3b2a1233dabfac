/*
 * Supplies a factory that throws instead of giving a value, so a missing provider surfaces as an
 * IllegalStateException.
 */
package unnamed

/**
 * The default factory of the static CompositionLocal that ReaderConfigHolder makes (lambda id 19).
 * The local has no default value: reading it where no ancestor provides it fails, as Compose's own
 * locals do.
 */
class ConfigBuilder(private val id: Int) : () -> Any {
    override fun invoke(): Any = error("CompositionLocal ReaderConfigHolder.config not present")
}
