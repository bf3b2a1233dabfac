/*
 * Sends a vertical scroll delta to the offset action stored in host.node.config and returns the y
 * that the action reports back, as a suspendable lambda. The first run builds an Offset with x 0
 * and y set to the delta, negated when the range scrolls in reverse, and calls the action with
 * itself as continuation. If the action suspends, a later resume continues with its result. The
 * reverse flag is kept in a field so the negation can be undone after resuming.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.ScrollAxisRange
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class FloatCodec(
    val host: ScrollHost,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), (Any?, Any?) -> Any? {
    var label: Int = 0
    var value: Float = 0f
    // Whether the container scrolls in reverse: the delta sent and the y read back are negated.
    var reverse: Boolean = false

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        create(completion as Continuation<*>?, value) as Continuation<Unit>

    fun create(
        completion: Continuation<*>?,
        value: Any?,
    ): Continuation<*> {
        val result = FloatCodec(host, completion)
        // Accepts any Number as the delta and stores it as a Float.
        result.value = (value as Number).toFloat()
        return result
    }

    override fun invoke(a: Any?, b: Any?): Any? {
        val delta = (a as Number).toFloat()
        return (create(
            b as Continuation<*>?,
            delta,
        ) as FloatCodec).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(data: Result<Any?>): Any? {
        var outcome = data.value
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Results.throwOnFailure(outcome)
        } else {
            Results.throwOnFailure(outcome)
            val value = this.value
            val config = host.node.config
            val key = ActionKeys.OFFSET_ACTION
            val action = config.props[key] as ((Any?, Any?) -> Any?)?
                ?: throw Failures.of("Required value was null.")
            // Throws if RANGE does not hold a ScrollAxisRange.
            reverse = (host.node.config[PropertyKeys.RANGE] as ScrollAxisRange).reverseScrolling
            // x in the high 32 bits, y in the low 32 bits
            val bits = (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(if (reverse) -value else value).toLong() and 0xFFFF_FFFFL)
            // floatToRawIntBits(0.0f) is 0, so the high half is empty: a delta of 5 with reverse
            // set packs y as -5 and x as 0.
            val offset = Offset(bits)
            label = 1
            outcome = action.invoke(offset, this)
            // When the action finishes without suspending, its Offset is read at once below.
            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        val consumed = java.lang.Float.intBitsToFloat(((outcome as Offset).packedValue and 0xFFFF_FFFFL).toInt())
        // Reverse undoes the sign, so a reported y of -3 returns 3.
        return if (reverse) -consumed else consumed
    }
}
