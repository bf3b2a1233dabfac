/*
 * Holds two LockState instances, each created with the pair.
 */
package unnamed;

public final class LockPair {
    public final LockState first = new LockState();
    public final LockState second = new LockState();
}
