package app.util.hex;

/**
 * Mutable box whose public value field can be set and read through a shared reference.
 */
public class ValueHolder<T> {
    public T value;

    public ValueHolder() {
        value = null;
    }

    public ValueHolder(T value) {
        this.value = value;
    }
}
