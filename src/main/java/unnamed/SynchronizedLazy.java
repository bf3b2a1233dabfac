/*
 * Computes a value on first request through the initializer and then caches it. A volatile field
 * lets later reads skip the lock, and the initializer is dropped after it succeeds.
 */
package unnamed;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class SynchronizedLazy implements Lazy, Serializable {
    public Function0 initializer;
    public volatile Object _value;
    public final Object lock;

    public SynchronizedLazy(Function0 callback) {
        this.initializer = callback;
        this._value = UninitializedMarker.UNINITIALIZED;
        this.lock = this;
    }

    @Override
    public Object getValue() {
        Object obj = this._value;
        // Returns an already published value without locking. The check is repeated under the lock
        // so that only one thread runs the initializer.
        if (obj != UninitializedMarker.UNINITIALIZED) {
            return obj;
        }
        synchronized (this.lock) {
            obj = this._value;
            if (obj == UninitializedMarker.UNINITIALIZED) {
                Function0 callback = this.initializer;
                obj = callback.invoke();
                this._value = obj;
                // The initializer is cleared only after it succeeds. If invoke throws, _value
                // stays unset and the next call runs the initializer again.
                this.initializer = null;
            }
        }
        return obj;
    }

    @Override
    public boolean isInitialized() {
        return this._value != UninitializedMarker.UNINITIALIZED;
    }

    @Override
    public String toString() {
        if (this._value != UninitializedMarker.UNINITIALIZED) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
