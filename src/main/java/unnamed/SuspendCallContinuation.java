/*
 * Continuation frame for a suspending call to awaitFirstDown: its fields keep the call's saved
 * locals, its result and its resume label between suspensions.
 */
package unnamed;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventPass;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public AwaitPointerEventScope stateMachine;
    public PointerEventPass collector;
    public boolean completed;
    public Object result;
    public int label;

    public SuspendCallContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the frame as resuming, so awaitFirstDown can tell a
        // resumed frame from a fresh call.
        this.label |= Integer.MIN_VALUE;
        // Re-enters awaitFirstDown with this frame, which carries the state saved at suspension.
        return TapGestureDetectorKt.awaitFirstDown(null, false, null, this);
    }
}
