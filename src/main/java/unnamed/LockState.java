package unnamed;

/**
 * A library internal that could not be identified: LockPair holds two, made by the no-argument
 * constructor, and nothing else of it is used.
 */
public final class LockState {
}
