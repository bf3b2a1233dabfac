/*
 * Each loop takes the shared lock, asks awaitTimeout for the next due timeout, and releases the
 * lock before firing it. Receiving the idle sentinel clears idleSentinel under the lock and ends
 * the thread. A null result or an interrupt just starts the loop again.
 */
package unnamed;

/**
 * Okio's watchdog: a daemon thread that fires scheduled timeouts as they come due, and ends once
 * the queue has stayed empty for an idle period (the next schedule starts a new one).
 */
public final class WatchdogThread extends Thread {
    public WatchdogThread(String name) {
        super(name);
    }

    @Override
    public void run() {
        while (true) {
            WatchedTimeout timedOut = null;
            WatchedTimeout.lock.lock();
            try {
                timedOut = TypeSystemAdapter.awaitTimeout();
                if (timedOut == WatchedTimeout.idleSentinel) {
                    // Set to null before the lock is released, so no other thread can see a
                    // finished watchdog's sentinel.
                    WatchedTimeout.idleSentinel = null;
                    return;
                }
            } catch (InterruptedException ignored) {
                // Woken without a result: look at the queue again.
            } finally {
                WatchedTimeout.lock.unlock();
            }
            // Fired outside the lock, so a timeout's work cannot hold up the others.
            if (timedOut != null) {
                timedOut.timedOut();
            }
        }
    }
}
