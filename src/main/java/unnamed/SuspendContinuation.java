/*
 * Continuation used to resume DelayedCollector.emit: it stores the resumed result and calls emit
 * again, passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
   public final DelayedCollector owner;
   public Object result;
   public int label;

   public SuspendContinuation(DelayedCollector owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit follows the Kotlin coroutine convention that tells emit it is being
      // resumed, so it clears the bit and continues from the saved label.
      this.label |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
