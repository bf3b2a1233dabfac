/*
 * Forwards the ids of invalidated tables from Room's tracker to the bound session's
 * notifyInvalidatedObservers.
 */
package unnamed;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The bound reference {@code session::notifyInvalidatedObservers} that Room's invalidation tracker calls with the ids
 * of the invalidated tables.
 */
public final class ObserverReference extends FunctionReferenceImpl implements Function1 {
    public ObserverReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int tag) {
        // Hands the reflection metadata to FunctionReferenceImpl, and tag is not stored.
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object tableIds) {
        ((DatabaseSession) this.receiver).notifyInvalidatedObservers((Set) tableIds);
        return Unit.INSTANCE;
    }
}
