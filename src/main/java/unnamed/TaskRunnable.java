/*
 * A refresh hook for Room's invalidation tracker that keeps its session and tag but does no work.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Room's onRefreshScheduled (tag 16) and onRefreshCompleted (tag 17), which keep an auto-closing database open while a
 * refresh runs. A session has no auto-closer, so there is nothing to keep open.
 */
public final class TaskRunnable implements Function0<Unit> {
    public final DatabaseSession session;
    public final int tag;

    public TaskRunnable(DatabaseSession session, int tag) {
        this.session = session;
        this.tag = tag;
    }

    /**
     * Returns Unit at once whatever the tag, so scheduling and completing a refresh have no effect
     * here.
     */
    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
