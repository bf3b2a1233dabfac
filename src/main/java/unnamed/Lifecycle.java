/*
 * Two-method contract for checking and triggering termination.
 */
package unnamed;

public interface Lifecycle {

    public boolean isTerminated();

    public void shutdown();
}
