/*
 * Holds one page of promotions loaded from the home promotion repository, limited by the page size
 * given at construction. Construction loads at once, and refresh reloads in place.
 */
package app.feed.model;

import java.util.ArrayList;
import java.util.List;

import app.lib.core.base.common.source.HomePromotionRepository;

import app.context.core.base.data.promotion.PromotionInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FeedList {
    public final ArrayList<PromotionInfo> items;
    public final int pageSize;

    // Default-arguments constructor: a set bit 0 in the mask selects a page size of 12.
    public FeedList(int i, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 12 : i);
    }

    public FeedList(int i) {
        this.pageSize = i;
        this.items = new ArrayList<>();
        refresh();
    }

    /**
     * Synchronized so that one refresh's clear and reload cannot interleave with another's; it
     * returns the internal list itself, so callers see later refreshes.
     */
    public final synchronized ArrayList<PromotionInfo> refresh() {
        this.items.clear();
        List<PromotionInfo> load = HomePromotionRepository.instance.load(this.pageSize);
        this.items.addAll(load);
        return this.items;
    }
}
