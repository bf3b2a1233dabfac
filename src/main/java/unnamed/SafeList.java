package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** RequestState's queue, made empty by the no-argument constructor: a thread-safe list. */
public final class SafeList extends CopyOnWriteArrayList<Object> {
}
