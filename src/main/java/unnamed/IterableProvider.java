/*
 * Declares one operation that maps any object to an Iterable.
 */
package unnamed;

public interface IterableProvider {
    Iterable provide(Object obj);
}
