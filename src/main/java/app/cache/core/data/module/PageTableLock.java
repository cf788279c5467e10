package app.cache.core.data.module;

/** The lock that writes to the page table ({@code app.cache.model.CachedPage}) are made under. */
public final class PageTableLock {
    private PageTableLock() {
    }
}
