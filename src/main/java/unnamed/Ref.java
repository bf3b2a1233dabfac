/*
 * Ties a blocking call to its job's cancellation through one atomic state. It must be created on
 * the thread that will block, because that thread is captured at construction. The caller attaches
 * it as the cancellation handler, stores the returned handle, and calls release when the call
 * ends.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

/**
 * kotlinx.coroutines' state of one interruptible blocking call (runInterruptible, CoroutineBlock
 * label 11): made on the calling thread, attached to the job as its cancellation handler, which
 * interrupts that thread until the call is released. States: 0 working, 1 finished, 2 interrupting,
 * 3 interrupted.
 */
public final class Ref implements Function1<Throwable, Unit> {
    /**
     * Updates stateValue by lock-free compare-and-set.
     */
    public static final AtomicIntegerFieldUpdater<Ref> state = AtomicIntegerFieldUpdater.newUpdater(Ref.class, "stateValue");

    private volatile int stateValue;
    private final Thread targetThread = Thread.currentThread();
    public DisposableHandle handle;

    public static Void fail(int state) {
        throw new IllegalStateException("Illegal state " + state);
    }

    /** Ends the call: cancellation no longer interrupts the thread, and an interrupt it made is cleared. */
    public void release() {
        while (true) {
            int current = state.get(this);
            if (current == 0) {
                // Moving from 0 to 1 makes a later cancellation see 1 and do nothing; disposing
                // the handle removes this handler from the job.
                if (state.compareAndSet(this, 0, 1)) {
                    if (handle != null) {
                        handle.dispose();
                    }
                    return;
                }
            } else if (current == 3) {
                // In state 3 an interrupt was delivered, and Thread.interrupted clears the flag so
                // it does not carry into later work on this thread.
                Thread.interrupted();
                return;
            } else if (current != 2) {
                // 2: the interrupt is under way, wait for it
                fail(current);
            }
        }
    }

    /** The job's cancellation: interrupts the thread if the call is still working. */
    @Override
    public Unit invoke(Throwable cause) {
        while (true) {
            int current = state.get(this);
            if (current != 0) {
                return Unit.INSTANCE;
            }
            // Moving from 0 to 2 claims the interrupt. release spins while the state is 2, so
            // setting 3 only after interrupting lets release clear the flag.
            if (state.compareAndSet(this, 0, 2)) {
                targetThread.interrupt();
                state.set(this, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
