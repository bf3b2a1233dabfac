/*
 * Keeps scheduled timeouts in a min-heap ordered by deadline. Each node records its own slot in
 * heapIndex, so remove can start from that slot without searching. insert sifts a node up from a
 * given slot and leaves size and array capacity to its caller. remove moves the last node into the
 * freed slot, sifts it down, and then lets insert sift it up.
 */
package unnamed;

/**
 * Okio's queue of scheduled timeouts: a binary heap in nodes[1..size] (slot 0 unused), the earliest
 * timeoutAt at slot 1. Deadlines are compared by their difference, which stays right when
 * System.nanoTime() wraps.
 */
public final class TimeoutHeap {
    public int size;
    public Object[] nodes = new WatchedTimeout[8];

    /** Puts the node in slot index, then moves it up past every parent that is due later. */
    public void insert(int index, WatchedTimeout node) {
        WatchedTimeout[] heap = (WatchedTimeout[]) nodes;
        int i = index;
        while (i > 1) {
            WatchedTimeout parent = heap[i >> 1];
            // A tie stops the climb: if the parent and the node are both due at 100, the
            // difference is 0, so the node stays below its parent.
            if (parent.timeoutAt - node.timeoutAt <= 0L) {
                break;
            }
            heap[i] = parent;
            parent.heapIndex = i;
            i >>= 1;
        }
        heap[i] = node;
        node.heapIndex = i;
    }

    /** Takes the node out of the heap and fills its slot with the last node. */
    public void remove(WatchedTimeout node) {
        WatchedTimeout[] heap = (WatchedTimeout[]) nodes;
        int i = node.heapIndex;
        WatchedTimeout last = heap[size];
        heap[size] = null;
        size--;
        node.heapIndex = -1;
        if (last == node) {
            return;
        }
        // Move the last node down from the freed slot past every child due earlier...
        while (2 * i <= size) {
            int child = 2 * i;
            // child < size means a right child exists, and the earlier of the two children is the
            // one compared next.
            if (child < size && heap[child + 1].timeoutAt - heap[child].timeoutAt < 0L) {
                child++;
            }
            if (last.timeoutAt - heap[child].timeoutAt <= 0L) {
                break;
            }
            heap[i] = heap[child];
            heap[i].heapIndex = i;
            i = child;
        }
        // ...or up, when it is due earlier than the freed slot's parent.
        insert(i, last);
    }
}
