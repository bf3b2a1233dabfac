/*
 * Implements two pointer input handlers in one restricted suspend lambda, chosen by kind and run
 * inside a PointerScope. Kind 0 waits for a press and keeps a running click count in a
 * PointerSwipeInput. It then routes the press to mouse selection, or to touch selection for a
 * first or a repeated press. Kind 1 waits for a stylus or eraser down and follows that pointer
 * until it moves beyond the touch slop. It then moves focus to the first focus target in or below
 * its SwipeNode, fires the node's click handler and consumes that pointer's remaining changes. In
 * both kinds, label names the pending suspending call, and receiver, input and output keep the
 * values that must survive it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.gestures.isDeepPress
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusTargetModifierNode
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.platform.ViewConfiguration
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda

/**
 * Each instance is a single run; create copies the constructor arguments of the same kind into a
 * new instance, so state fields are never shared between runs.
 */
@Suppress("EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")
class PointerSwipeJob : RestrictedSuspendLambda, Function2<Any?, Any?, Any?> {

    @JvmField var label: Int = 0
    @JvmField var receiver: Any? = null
    /**
     * 0 selects the selection handler and any other value selects the stylus handler; create and
     * invokeSuspend branch on it the same way.
     */
    @JvmField val kind: Int
    /**
     * Kind 0 keeps its PointerSwipeInput here for the whole run; kind 1 uses it for the down
     * change while waiting for later events.
     */
    @JvmField var input: Any? = null
    /**
     * Mouse selection observer for kind 0; for kind 1, the event pass chosen at the down, kept
     * across waits.
     */
    @JvmField var output: Any? = null
    /**
     * TextDragObserver for kind 0, SwipeNode for kind 1.
     */
    @JvmField val target: Any?

    // Variant 0: counts clicks and starts mouse or touch selection
    constructor(
        input: PointerSwipeInput,
        output: MouseSelectionObserver,
        target: TextDragObserver,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        kind = 0
        this.input = input
        this.output = output
        this.target = target
    }

    // Variant 1: requests focus and reports a tap
    constructor(
        node: SwipeNode,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        kind = 1
        target = node
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            0 -> PointerSwipeJob(
                input as PointerSwipeInput,
                output as MouseSelectionObserver,
                target as TextDragObserver,
                completion as Continuation<Any?>
            ).apply { receiver = value } as Continuation<Unit>

            else -> PointerSwipeJob(
                target as SwipeNode,
                completion as Continuation<Any?>
            ).apply { receiver = value } as Continuation<Unit>
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as PointerScope
        val completion = p2 as Continuation<*>
        return when (kind) {
            0 -> (create(scope, completion) as PointerSwipeJob).invokeSuspend(Result.success(Unit))
            else -> (create(scope, completion) as PointerSwipeJob).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val counter = input as PointerSwipeInput
                val state = label
                val scope: PointerScope
                val pressed: Any?
                if (state != 0) {
                    if (state != 1) {
                        // Labels 2 to 4 mean one of the selection calls has finished; it is the
                        // last step, so only its failure matters.
                        if (state != 2 && state != 3 && state != 4) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.getOrThrow()
                        return Unit
                    }
                    scope = receiver as PointerScope
                    pressed = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    scope = receiver as PointerScope
                    receiver = scope
                    label = 1
                    // Suspends until the next press; resuming at label 1 delivers the PointerEvent
                    // as the result.
                    pressed = SelectionGestures.awaitPress(scope, this)
                    if (pressed === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                val event = pressed as PointerEvent
                val config = counter.viewConfiguration as ViewConfiguration
                // Read before it is replaced at the end of counting, so the comparison always uses
                // the earlier press.
                val previous = counter.previous as PointerChange?
                val first = event.changes[0] as PointerChange
                // a press close in time and place to the previous one counts as a repeated click
                if (previous != null && first.uptimeMillis - previous.uptimeMillis < config.doubleTapTimeoutMillis) {
                    // The slop comes from the previous pointer's type. Example: with a 300 ms
                    // timeout, a press 200 ms after the last one and 3 px away, under the slop,
                    // turns clicks 1 into 2; the same press 400 ms later resets clicks to 1.
                    val slop = Slops.touchSlop(config, previous.type)
                    if (Offsets.distance(Offsets.minus(previous.position, first.position)) < slop) {
                        counter.clicks++
                    } else {
                        counter.clicks = 1
                    }
                } else {
                    counter.clicks = 1
                }
                // Stored on every branch, so the next press is always measured against this one.
                counter.previous = first
                val precise = Pointers.isPrecise(event)
                // Mouse selection runs only for a precise event whose packed button bits intersect
                // 0x21 and whose changes are all unconsumed. A consumed change ends the scan, and
                // because the event is precise, the handler then returns without any selection.
                if (precise && (event.buttons.packedValue and 0x21) != 0) {
                    val changes = event.changes
                    val size = changes.size
                    var i = 0
                    while (true) {
                        if (i >= size) {
                            val selectionOutput = output as MouseSelectionObserver
                            receiver = null
                            label = 2
                            // receiver is cleared first because nothing after this call needs the
                            // scope.
                            if (SelectionGestures.mouseSelection(scope, selectionOutput, counter, event, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            return Unit
                        }
                        if ((changes[i] as PointerChange).isConsumed) {
                            break
                        }
                        i++
                    }
                }
                // Precise events that did not start mouse selection reach the return without
                // calling either touch path.
                if (!precise) {
                    val clicks = counter.clicks
                    val selectionTarget = target as TextDragObserver
                    // A single click starts first press selection; two or more clicks pass the
                    // count on to the repeat path.
                    if (clicks == 1) {
                        receiver = null
                        label = 3
                        if (SelectionGestures.touchFirstPress(scope, selectionTarget, event, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        receiver = null
                        label = 4
                        if (SelectionGestures.touchRepeatPress(scope, selectionTarget, event, clicks, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                return Unit
            }

            else -> {
                val swipe = target as SwipeNode
                val state = label
                val initial = PointerEventPass.Initial
                val down: PointerChange
                val scope: PointerScope
                var released: Any?
                if (state == 3) {
                    down = input as PointerChange
                    scope = receiver as PointerScope
                    released = result.getOrThrow()
                } else {
                    val pass: PointerEventPass
                    var event: Any?
                    if (state == 2) {
                        pass = output as PointerEventPass
                        down = input as PointerChange
                        scope = receiver as PointerScope
                        event = result.getOrThrow()
                    } else {
                        val first: Any?
                        if (state == 1) {
                            scope = receiver as PointerScope
                            first = result.getOrThrow()
                        } else if (state == 0) {
                            result.getOrThrow()
                            scope = receiver as PointerScope
                            receiver = scope
                            label = 1
                            // Waits in the Initial pass for a down, passing true as the second
                            // argument.
                            first = DownDetection.awaitFirstDown(scope, true, initial, this)
                            if (first === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } else {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        down = first as PointerChange
                        val type = down.type
                        val position = down.position
                        // Every pointer type other than stylus and eraser ends the handler at
                        // once.
                        if (type != PointerType.Stylus && type != PointerType.Eraser) {
                            return Unit
                        }
                        // The bounds check is half-open: x must lie in 0 until width and y in 0
                        // until height of the scope size.
                        val x = position.x.toRawBits()
                        val y = position.y.toRawBits()
                        val inBounds = Float.fromBits(x) >= 0f &&
                            Float.fromBits(x) < scope.size.width &&
                            Float.fromBits(y) >= 0f &&
                            Float.fromBits(y) < scope.size.height
                        // An unfocused node whose down landed outside its bounds listens in the
                        // Main pass; otherwise it listens in the Initial pass.
                        pass = if (!swipe.focused && !inBounds) PointerEventPass.Main else initial
                        receiver = scope
                        input = down
                        // The down and the pass are parked in input and output, so resuming at
                        // label 2 can rebuild the loop.
                        output = pass
                        label = 2
                        event = scope.awaitEvent(pass, this)
                        if (event === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    var up: PointerChange?
                    while (true) {
                        val pointerEvent = event as PointerEvent
                        val changes = pointerEvent.changes
                        val size = changes.size
                        var i = 0
                        var found: Any? = null
                        while (true) {
                            if (i >= size) {
                                found = null
                                break
                            }
                            found = changes[i]
                            val change = found as PointerChange
                            // The tracked change is the first unconsumed, still pressed change
                            // with the down's pointer id.
                            if (!change.isConsumed && Pointers.sameId(change.id, down.id) && change.pressed) {
                                break
                            }
                            i++
                        }
                        // Tracking is abandoned with no click when that pointer is lifted or
                        // consumed, when the long press timeout has passed since the down, or on a
                        // deep press.
                        up = found as PointerChange?
                        if (up == null ||
                            up.uptimeMillis - down.uptimeMillis >= scope.viewConfiguration.longPressTimeoutMillis ||
                            pointerEvent.isDeepPress
                        ) {
                            up = null
                            break
                        }
                        // Moving beyond the touch slop is what triggers the click. Example: a down
                        // at (10, 10) with slop 8 keeps waiting at (15, 10), distance 5, and fires
                        // at (20, 10), distance 10.
                        if (Offsets.distance(Offsets.minus(up.position, down.position)) > scope.viewConfiguration.touchSlop) {
                            break
                        }
                        receiver = scope
                        input = down
                        output = pass
                        label = 2
                        event = scope.awaitEvent(pass, this)
                        if (event === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    if (up == null) {
                        return Unit
                    }
                    // The search runs only while the node is unfocused; either way the click
                    // handler runs next.
                    if (!swipe.focused) {
                        // 0x400 marks focus target nodes; the first one found, in the node itself
                        // or below it, gets the focus
                        var current: Modifier.Node? = swipe.node
                        var delegates: MutableVector<Modifier.Node>? = null
                        while (true) {
                            if (current == null) {
                                if (!swipe.node.isAttached) {
                                    Checks.fail("visitChildren called on an unattached node")
                                }
                                // pending works as a stack: the last added node is removed first,
                                // so the search goes depth first.
                                val pending = MutableVector<Modifier.Node>(arrayOfNulls(16), 0)
                                val self = swipe.node
                                val child = self.child
                                // When the own chain has no child, NodeChildren.addTo supplies the
                                // starting nodes instead.
                                if (child == null) {
                                    NodeChildren.addTo(pending, self)
                                } else {
                                    pending.add(child)
                                }
                                children@ while (true) {
                                    var index = pending.size
                                    if (index == 0) {
                                        break
                                    }
                                    index--
                                    var branch: Modifier.Node? = pending.removeAt(index)
                                    // Subtrees whose aggregate kind set lacks the bit are not
                                    // scanned; only their children are queued.
                                    if ((branch!!.aggregateChildKindSet and 0x400) == 0) {
                                        NodeChildren.addTo(pending, branch)
                                        continue
                                    }
                                    // Follows the child chain to the first node that carries the
                                    // bit; only that node's delegates are searched, and if they
                                    // hold no target the next pending entry is taken.
                                    chain@ while (true) {
                                        if (branch == null) {
                                            continue@children
                                        }
                                        if ((branch.kindSet and 0x400) != 0) {
                                            var nested: MutableVector<Modifier.Node>? = null
                                            while (branch != null) {
                                                if (branch is FocusTargetModifierNode) {
                                                    branch.requestFocus()
                                                    break@chain
                                                }
                                                if ((branch.kindSet and 0x400) != 0 && branch is DelegatingNode) {
                                                    var delegate = branch.delegate
                                                    // A single matching delegate is followed directly;
                                                    // with two or more, the current node and every match
                                                    // go onto the nested stack and are popped in turn.
                                                    var matched = 0
                                                    while (delegate != null) {
                                                        if ((delegate.kindSet and 0x400) != 0) {
                                                            if (++matched == 1) {
                                                                branch = delegate
                                                            } else {
                                                                if (nested == null) {
                                                                    nested = MutableVector(arrayOfNulls(16), 0)
                                                                }
                                                                if (branch != null) {
                                                                    nested.add(branch)
                                                                    branch = null
                                                                }
                                                                nested.add(delegate)
                                                            }
                                                        }
                                                        delegate = delegate.child
                                                    }
                                                    if (matched == 1) {
                                                        continue
                                                    }
                                                }
                                                // Pops the next saved candidate; this gives null
                                                // when the stack is empty or was never created,
                                                // which ends this node's search.
                                                branch = NodeChildren.pop(nested)
                                            }
                                            continue@children
                                        }
                                        branch = branch.child
                                    }
                                    // Reached only after a focus request, so both enclosing loops
                                    // stop.
                                    break
                                }
                                break
                            }
                            if (current is FocusTargetModifierNode) {
                                current.requestFocus()
                                break
                            }
                            // Same delegate expansion as in the child search, but on the node's
                            // own chain and using the delegates stack.
                            if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                                var delegate = current.delegate
                                var matched = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x400) != 0) {
                                        if (++matched == 1) {
                                            current = delegate
                                        } else {
                                            if (delegates == null) {
                                                delegates = MutableVector(arrayOfNulls(16), 0)
                                            }
                                            if (current != null) {
                                                delegates.add(current)
                                                current = null
                                            }
                                            delegates.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (matched == 1) {
                                    continue
                                }
                            }
                            // When delegates is empty or absent this yields null, which switches
                            // to the child traversal above.
                            current = NodeChildren.pop(delegates)
                        }
                    }
                    // The click fires whether or not a focus target was found.
                    swipe.clickHandler.onClick()
                    // Consuming the move that triggered the click hides it from handlers in later
                    // passes.
                    up.consume()
                    receiver = scope
                    input = down
                    output = null
                    label = 3
                    // Further events are read in the Initial pass, whichever pass was used for
                    // tracking.
                    released = scope.awaitEvent(initial, this)
                    if (released === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // consume the rest of this pointer's changes
                while (true) {
                    val changes = (released as PointerEvent).changes
                    val size = changes.size
                    var i = 0
                    var found: Any? = null
                    while (true) {
                        if (i >= size) {
                            found = null
                            break
                        }
                        found = changes[i]
                        val change = found as PointerChange
                        if (!change.isConsumed && Pointers.sameId(change.id, down.id) && change.pressed) {
                            break
                        }
                        i++
                    }
                    // The loop ends once no pressed, unconsumed change of the same pointer
                    // remains, for example after the pointer is lifted.
                    val remaining = found as PointerChange? ?: break
                    remaining.consume()
                    receiver = scope
                    input = down
                    output = null
                    label = 3
                    released = scope.awaitEvent(initial, this)
                    if (released === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
        }
    }
}
