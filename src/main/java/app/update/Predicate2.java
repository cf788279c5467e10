package app.update;

/** A yes/no test of one value. */
public interface Predicate2<T> {
    boolean test(T value);
}
