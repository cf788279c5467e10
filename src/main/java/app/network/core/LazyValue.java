package app.network.core;

// Computes its value once, on first access.
public abstract class LazyValue<T> {
    public T value;

    public abstract T compute();

    public final T get() {
        synchronized (this) {
            if (value == null) {
                value = compute();
            }
            return value;
        }
    }

}
