/*
 * Clears the pending action before handing the ticket on, so the page is already gone even if the
 * pending callback throws.
 */
package unnamed

import androidx.compose.runtime.MutableState

/** The captcha page's token (id 13): the page closes and the pending action gets the ticket and random string. */
class CaptchaTokenLambda(private val id: Int, private val pending: (Any?, Any?) -> Any?, private val pendingAction: MutableState<Any?>) : (Any?, Any?) -> Any? {
    override fun invoke(ticket: Any?, randstr: Any?): Any? {
        pendingAction.value = null
        pending(ticket, randstr)
        return Unit
    }
}
