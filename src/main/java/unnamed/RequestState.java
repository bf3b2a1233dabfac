/*
 * Mutable per-request record: request, handle, timestamp, retry count, and a queue that starts
 * empty.
 */
package unnamed;

public final class RequestState {
    public DeduplicationRequest request;
    public Handle handle;
    public long timestamp = 0L;
    public int retryCount = 0;
    public final SafeList queue = new SafeList();
}
