/*
 * Holds a database's invalidation tracker and the observers registered against it, and passes
 * table-change notices on to those observers. The tracker is built with a function reference back
 * to notifyInvalidatedObservers and is then given a callback holding this session. The lock guards
 * observerMap, and notification copies the map under that lock before calling out.
 */
package unnamed;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import androidx.room.ObserverWrapper;

import teltarel.cubox.ink.data.db.CuboxDatabase_Impl;

public final class DatabaseSession {
    public final CuboxDatabase_Impl database;
    public final SyncRepository invalidationTracker;
    /**
     * Observer wrappers, read under lock when notifying.
     */
    public final LinkedHashMap observerMap;
    public final ReentrantLock lock = new ReentrantLock();
    public final TaskRunnable refreshTask = new TaskRunnable(this, 16);
    public final TaskRunnable cleanupTask = new TaskRunnable(this, 17);
    public final Object monitor = new Object();

    public DatabaseSession(CuboxDatabase_Impl cuboxDatabase_Impl, LinkedHashMap linkedHashMap, LinkedHashMap linkedHashMap2, String... strArr) {
        this.database = cuboxDatabase_Impl;
        // The tracker gets the database's temp-table flag and a reference back to this session.
        this.invalidationTracker = new SyncRepository(cuboxDatabase_Impl, linkedHashMap, linkedHashMap2, strArr, cuboxDatabase_Impl.getUseTempTrackingTable$room_runtime_release(), new ObserverReference(1, this, DatabaseSession.class, "notifyInvalidatedObservers", "notifyInvalidatedObservers(Ljava/util/Set;)V", 0, 2));
        this.observerMap = new LinkedHashMap();
        Collections.newSetFromMap(new IdentityHashMap());
        this.invalidationTracker.observerCallback = new ObserverCallback(18, this);
    }

    /** Tells each registered observer which of its tables were invalidated. */
    public final void notifyInvalidatedObservers(Set tableIds) {
        Object[] wrappers;
        lock.lock();
        try {
            // The snapshot is taken under the lock, so observers run without holding it, and an
            // observer that changes the map during notification does not disturb the loop.
            wrappers = observerMap.values().toArray();
        } finally {
            lock.unlock();
        }
        for (Object wrapper : wrappers) {
            ((ObserverWrapper) wrapper).notifyByTableIds$room_runtime_release(tableIds);
        }
    }
}
