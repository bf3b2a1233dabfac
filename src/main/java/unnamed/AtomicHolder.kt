/*
 * Wraps one AtomicInteger, exposed as a public Java field, so that callers update it atomically.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

/** DataStore's internal AtomicInt: an AtomicInteger (`atomic`) that starts at the given value. */
class AtomicHolder(initialValue: Int) {
    @JvmField
    val atomic = AtomicInteger(initialValue)
}
