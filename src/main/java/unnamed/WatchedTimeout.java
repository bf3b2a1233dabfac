/*
 * All timeouts share one static lock, its condition, one heap and the sentinel. timedOut is the
 * hook that subclasses override, since it does nothing here.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import okio.Timeout;

/**
 * Okio's AsyncTimeout as TypeSystemAdapter's watchdog copy keeps it: a timeout that the shared
 * watchdog thread fires once its deadline passes. Scheduled timeouts wait in one heap ordered by
 * timeoutAt; lock guards the heap and condition wakes the watchdog.
 */
public class WatchedTimeout extends Timeout {
    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition condition = lock.newCondition();
    /**
     * 60 seconds: 60,000 ms here, and 60,000,000,000 ns on the next line.
     */
    public static final long idleTimeoutMillis = TimeUnit.SECONDS.toMillis(60);
    public static final long idleTimeoutNanos = TimeUnit.MILLISECONDS.toNanos(idleTimeoutMillis);
    /**
     * Created with room for 8 slots, so slots 1 to 7 hold up to 7 nodes.
     */
    public static final TimeoutHeap queue = new TimeoutHeap();
    /** Handed back to the watchdog after an idle period; null while no watchdog runs. */
    public static WatchedTimeout idleSentinel;

    /** The deadline in System.nanoTime() terms. */
    public long timeoutAt;
    /** The node's slot in the heap, -1 outside it. */
    public int heapIndex = -1;
    /** 0 idle, 1 in queue, 2 timed out, 3 canceled. */
    public int state;

    /** Called on the watchdog thread when this timeout fires. */
    protected void timedOut() {
    }
}
