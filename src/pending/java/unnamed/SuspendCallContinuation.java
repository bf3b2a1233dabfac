package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public FlowStateMachine stateMachine;
    public FlowCollector collector;
    public boolean completed;
    public Object result;
    public int label;

    public SuspendCallContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, after storing the result for
        // the resumed call.
        this.label |= Integer.MIN_VALUE;
        return SuspendHelper.run(null, false, null, this);
    }
}
