package unnamed;

public final class SuspendContinuation extends SuspendFrame {
   public final MarkPager owner;
   public Object result;
   public int label;

   public SuspendContinuation(MarkPager owner, ResumeTarget completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit of label is set while the lower bits keep their value, then load is re-entered
      // with this frame.
      this.label |= Integer.MIN_VALUE;
      return this.owner.load(null, this);
   }
}
