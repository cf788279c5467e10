package org.lorvaria.mediation.am.db;

/**
 * A table store: adds an item, and updates, removes or reads the rows that a specification
 * selects; {@code K} is the key list that rows are removed by. Counts of rows are returned, or -1
 * when nothing could be written.
 */
public interface Repository<T, K> {
    long add(T item);

    long update(Specification spec);

    long remove(Specification spec);

    long remove(K keys);

    T query(Specification spec);
}
