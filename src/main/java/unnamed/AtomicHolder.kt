package unnamed

import java.util.concurrent.atomic.AtomicInteger

/** DataStore-core's AtomicInt: an atomic int, reached through the JDK one it wraps. */
class AtomicHolder(initialValue: Int) {
    val atomic = AtomicInteger(initialValue)
}
