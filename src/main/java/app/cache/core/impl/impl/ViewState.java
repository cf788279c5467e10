package app.cache.core.impl.impl;

/** A source's table of sections: one counter a section. */
public class ViewState {
    public final Counter pageIndex = new Counter();
    public final Counter groupCount = new Counter();
    public final Counter cacheCount = new Counter();

    public static class Counter {
        public int accesses;
    }
}
