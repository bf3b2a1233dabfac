/*
 * Runs one of two suspendable jobs, chosen by mode, which each constructor sets. Mode 0 prepares a
 * ContentInViewNode for an anchor, stores the handle in an animation state and runs it with step
 * and finish callbacks inside a NestedScrollScope. Mode 1 runs a search request for some text;
 * when it returns a range, the range is mapped back through an OffsetMapping and written as the
 * text field's new selection, provided the field has not changed meanwhile. The fields query,
 * filter, cursor and options hold different types in each mode, so every use casts them by mode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

@Suppress("EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")
class SearchTask : SuspendLambda, (Any?, Any?) -> Any? {
    var label: Int = 0
    /**
     * 0 or 1, set by the constructors; create and invokeSuspend branch on it.
     */
    val mode: Int
    /**
     * Mode 1 stores the search client here, and mode 0 stores the NestedScrollScope passed to
     * create.
     */
    var client: Any? = null
    /**
     * In each mode: query holds the text or the animation state, filter the previous Cursor or the
     * ContentInViewNode, cursor the selection manager or the BringIntoViewSpec, and options the
     * OffsetMapping or the Job.
     */
    val query: Any?
    val timeout: Long
    val filter: Any?
    val cursor: Any?
    val options: Any?

    constructor(
        client: PlatformSelectionBehaviors,
        query: String,
        timeout: Long,
        filter: Cursor,
        cursor: TextFieldSelectionManager,
        options: OffsetMapping,
        completion: Continuation<*>?,
    ) : super(2, completion as Continuation<Any?>?) {
        mode = 1
        this.client = client
        this.query = query
        this.timeout = timeout
        this.filter = filter
        this.cursor = cursor
        this.options = options
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        create(completion as Continuation<*>?, value) as Continuation<Unit>

    /**
     * Lets invoke start a fresh instance with a successful Unit result.
     */
    fun invokeSuspend(result: Unit): Any? = invokeSuspend(Result.success(result))

    fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        when (mode) {
            0 -> {
                val task = SearchTask(
                    query as UpdatableAnimationState,
                    filter as ContentInViewNode,
                    cursor as BringIntoViewSpec,
                    timeout,
                    options as Job,
                    completion,
                )
                // Mode 0 keeps the scope argument; mode 1 drops it.
                task.client = value
                return task
            }

            else -> {
                return SearchTask(
                    client = client as PlatformSelectionBehaviors,
                    query = query as String,
                    timeout = timeout,
                    filter = filter as Cursor,
                    cursor = cursor as TextFieldSelectionManager,
                    options = options as OffsetMapping,
                    completion = completion,
                )
            }
        }
    }

    override fun invoke(firstParam: Any?, secondParam: Any?): Any? {
        when (mode) {
            0 -> {
                val scope = firstParam as NestedScrollScope
                return (create(secondParam as Continuation<*>?, scope) as SearchTask)
                    .invokeSuspend(Unit)
            }

            else -> {
                val scope = firstParam as CoroutineScope
                return (create(secondParam as Continuation<*>?, scope) as SearchTask)
                    .invokeSuspend(Unit)
            }
        }
    }

    /**
     * Both branches throw for any label other than 0 or 1, and rethrow a failed result before
     * going on.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (mode) {
            0 -> {
                val anchor = cursor as BringIntoViewSpec
                val controller = filter as ContentInViewNode
                val runner = query as UpdatableAnimationState
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val scope = client as NestedScrollScope
                    runner.handle = controller.prepare(anchor, timeout)
                    val listener = options as Job
                    val step = StepCallback(controller, runner, listener, scope)
                    val finish = FinishCallback(controller, runner, anchor, 5)
                    // label is set before the call so that a resume lands in the label 1 branch,
                    // which just returns Unit.
                    label = 1
                    if (runner.run(step, finish, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Mode 0 ends with Unit whether run finished at once or after resuming.
                return Unit
            }

            else -> {
                val converter = options as OffsetMapping
                val text = query as String
                val state = cursor as TextFieldSelectionManager
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(result)
                    // On resume, the search result arrives as the continuation's value.
                    outcome = result.value
                } else {
                    Results.throwOnFailure(result)
                    val searchClient = client as PlatformSelectionBehaviors
                    label = 1
                    // Empty text or an unset timeout value skips the search and leaves outcome
                    // null, so nothing is changed.
                    outcome = if (text.isNotEmpty() && !Cursor.isUnset(timeout)) {
                        val request = SearchRequest(timeout, null, searchClient, text)
                        // The call gets this task as its continuation; when it suspends, the
                        // result comes back through the resume branch.
                        Coroutines.run(EmptyCoroutineContext, ScopedCall(searchClient, request, null, 6), this)
                    } else {
                        null
                    }
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }

                // The found value packs two ints with the high 32 bits first. Each is converted
                // and repacked, so 10 and 20 become transformedToOriginal(10) and transformedToOriginal(20).
                val found = outcome as Cursor?
                if (found != null) {
                    val packed = found.packedValue
                    val converted = Packing.pack(
                        converter.transformedToOriginal((packed shr 32).toInt()),
                        converter.transformedToOriginal((packed and 0xFFFF_FFFFL).toInt()),
                    )
                    // The selection changes only if it differs from filter by Cursor.matches and
                    // the field still shows the searched text with the same mapping instance, so a
                    // result for older text or a replaced mapping is dropped.
                    if (!Cursor.matches(converted, filter as Cursor?) &&
                        state.value.text == text &&
                        converter === state.offsetMapping
                    ) {
                        // The new value keeps the current annotated string and replaces only the
                        // selection.
                        state.onValueChange.invoke(TextFieldValue(state.value.annotatedString, TextRange(converted)))
                        // latestSelection is updated only after onValueChange.
                        state.latestSelection = Cursor(converted)
                    }
                }
                return Unit
            }
        }
    }

    /**
     * Mode 0 constructor; client is filled in later by create.
     */
    constructor(
        runner: UpdatableAnimationState,
        controller: ContentInViewNode,
        anchor: BringIntoViewSpec,
        timeout: Long,
        listener: Job,
        completion: Continuation<*>?,
    ) : super(2, completion as Continuation<Any?>?) {
        mode = 0
        query = runner
        filter = controller
        cursor = anchor
        this.timeout = timeout
        options = listener
    }
}
