package unnamed;

import java.io.Serializable;

public final class SynchronizedLazy implements Lazy, Serializable {
    public Callback initializer;
    public volatile Object _value;
    public final Object lock;

    public SynchronizedLazy(Callback callback) {
        this.initializer = callback;
        this._value = UninitializedMarker.UNINITIALIZED;
        this.lock = this;
    }

    @Override
    public Object getValue() {
        Object obj = this._value;
        if (obj != UninitializedMarker.UNINITIALIZED) {
            return obj;
        }
        // The second read under the lock keeps two threads from both running the initializer.
        synchronized (this.lock) {
            obj = this._value;
            if (obj == UninitializedMarker.UNINITIALIZED) {
                Callback callback = this.initializer;
                obj = callback.create();
                this._value = obj;
                // The initializer is cleared only after success. If create throws, nothing is
                // stored and the next call retries.
                this.initializer = null;
            }
        }
        return obj;
    }

    @Override
    public String toString() {
        // Reads the field directly, so printing never triggers initialization.
        if (this._value != UninitializedMarker.UNINITIALIZED) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
