/*
 * Implements AdProvider for the aging filters. It copies TapResource items into TimeEntry objects
 * and sorts them into two lists by their type. split is the main path and calls toTimeEntry for
 * every item it places. release clears TapResultCache. createFilter returns a new FilterState
 * without reading its arguments, and getAdUnit goes through it.
 */
package photo.watermark;

import java.util.ArrayList;
import java.util.List;

import app.aging.filter.TimeEntry;
import app.aging.filter.FilterState;

import app.photo.edit.feature.spiral.api.cache.TapResultCache;
import app.photo.edit.feature.spiral.api.cache.TapResource;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public class TapSplitter implements AdProvider {
    @Override
    public FilterState createFilter(String topicNo, String topicName, boolean topicType, boolean topicFrom, int topicCountFrom) {
        return new FilterState();
    }

    @Override
    public void release() {
        TapResultCache.Companion.clear();
    }

    /**
     * The first list gets items whose type is not 0, and the second gets items whose type is not
     * 1. For example, type 0 goes only to the second list, type 1 only to the first, and type 2 to
     * both. With withEntries set, every item goes to the first list and the second stays empty.
     */
    public final Pair<List<TimeEntry>, List<TimeEntry>> split(List<TapResource> taps, boolean withEntries) {
        // Empty input gives two empty lists without building anything.
        if (taps.isEmpty()) {
            return new Pair<>(CollectionsKt.emptyList(), CollectionsKt.emptyList());
        }
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        for (TapResource resourceItem : taps) {
            if (withEntries) {
                arrayList.add(toTimeEntry(resourceItem));
            } else {
                int type = resourceItem.getType();
                if (type != 0) {
                    if (type != 1) {
                        // Each list gets its own copy, so a type-2 item never shares one TimeEntry
                        // between the two lists.
                        arrayList.add(toTimeEntry(resourceItem));
                        arrayList2.add(toTimeEntry(resourceItem));
                    } else {
                        arrayList.add(toTimeEntry(resourceItem));
                    }
                } else {
                    arrayList2.add(toTimeEntry(resourceItem));
                }
            }
        }
        return new Pair<>(arrayList, arrayList2);
    }

    /**
     * Copies the fields one to one, passes the tag through checkExtra, and stores the type as a
     * decimal string, so type 2 becomes "2".
     */
    public final TimeEntry toTimeEntry(TapResource resourceItem) {
        TimeEntry timeEntry = new TimeEntry();
        timeEntry.setValue(resourceItem.getValue());
        timeEntry.setName(resourceItem.getName());
        timeEntry.setDesc(resourceItem.getDesc());
        timeEntry.setFlag(resourceItem.getFlag());
        timeEntry.setCount(resourceItem.getCount());
        timeEntry.checkExtra(resourceItem.getTag());
        timeEntry.setRate(resourceItem.getRate());
        timeEntry.setLevel(resourceItem.getLevel());
        timeEntry.setType(String.valueOf(resourceItem.getType()));
        return timeEntry;
    }

    /** An age step's state, built as {@link #createFilter} builds the type's state. */
    @Override
    public FilterState getAdUnit(String ageType, boolean male, int fusionMode, boolean reverse, int age) {
        // ageType becomes the topic number, reverse the topic type and age the count.
        return createFilter(ageType, null, reverse, false, age);
    }
}
