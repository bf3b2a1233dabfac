/*
 * Holds one int tag fixed by its constructor; the class has no other state or behaviour.
 */
package unnamed;

/**
 * An object that R8 merged into one class with others and told apart by its tag, whose instance (tag 29) it moved
 * into TypeSystemAdapter's statics. It could not be identified, and nothing else of it is used.
 */
public final class SharedInstance {
    public final int tag;

    public SharedInstance(int tag) {
        this.tag = tag;
    }
}
