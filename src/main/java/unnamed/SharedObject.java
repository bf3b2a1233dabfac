package unnamed;

/**
 * A library internal that could not be identified: TypeSystemAdapter's statics hold two, made by the no-argument
 * constructor, and nothing else of it is used.
 */
public final class SharedObject {
}
