/*
 * One-argument function whose mode picks the work. Mode 0 builds a Compose ReadonlySnapshot with a
 * fresh id, and any other mode divides a number by 1,000,000 and passes the result to the
 * delegate.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.snapshots.ReadonlySnapshot;
import androidx.compose.runtime.snapshots.SnapshotIdSet;

public final class SequenceAndTimeMapper implements Function1 {
    public final int mode;
    public final Function1 delegate;

    public SequenceAndTimeMapper(Function1 callback2, int i) {
        this.mode = i;
        this.delegate = callback2;
    }

    @Override
    public final Object invoke(Object it) {
        switch (mode) {
            case 0:
                SnapshotIdSet request2 = (SnapshotIdSet) it;
                long id;
                // Reading and bumping the counter under RequestCounter.lock stops two concurrent
                // calls from getting the same id.
                synchronized (RequestCounter.lock) {
                    id = RequestCounter.next;
                    RequestCounter.next = id + 1;
                }
                return new ReadonlySnapshot(id, request2, this.delegate);
            default:
                long longValue = ((Number) it).longValue();
                // Integer division truncates toward zero: 2,999,999 becomes 2, and -1,500,000
                // becomes -1.
                return this.delegate.invoke(Long.valueOf(longValue / 1000000));
        }
    }
}
