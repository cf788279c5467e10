package app.cache.sparse.core.core;

/** A state's counters, one a section. */
public class ViewState {
    public final Counter counter = new Counter();
    public final Counter pending = new Counter();
    public final Counter spare = new Counter();

    public static class Counter {
        public int count;
    }
}
