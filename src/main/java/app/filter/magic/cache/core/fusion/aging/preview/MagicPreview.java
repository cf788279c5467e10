/*
 * Abstract base for a preview source: subclasses fetch and select RecordItem entries via Kotlin
 * suspending calls and supply tips, title and a span count. The class holds a mutable item list, a
 * fixed list of three placeholders, and four string fields that start empty and can be set
 * directly or through setters.
 */
package app.filter.magic.cache.core.fusion.aging.preview;

import java.util.ArrayList;
import java.util.List;

import photo.watermark.magic.module.feature.function.record.RecordItem;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

public abstract class MagicPreview {

    /**
     * The reference is final, but the list's contents are not.
     */
    public final ArrayList<RecordItem> items = new ArrayList<>();
    /**
     * Three identical placeholders from Kotlin's read-only listOf.
     */
    public final List<RecordItem> defaultItems = CollectionsKt.listOf(
            new RecordItem(null, null, null, "default", null, null, null, null, 247, null),
            new RecordItem(null, null, null, "default", null, null, null, null, 247, null),
            new RecordItem(null, null, null, "default", null, null, null, null, 247, null)
    );

    /**
     * Public and also settable through setLabel, which stores null unchecked.
     */
    public String label = "";
    /** magic by age*/
    public String age = "";
    /** magic by gender*/
    public String gender = "";
    public String source = "";

    /**
     * Uses Kotlin's coroutine convention: the returned Object is either the list or a suspension
     * marker.
     */
    public abstract Object fetchItems(Continuation<? super List<RecordItem>> $completion);

    public abstract Object selectItem(Continuation<? super RecordItem> $completion);

    public abstract String getTips();

    public abstract String getTitle();

    public abstract int getSpanCount();

    /**
     * @return magic items
     */
    public final ArrayList<RecordItem> getItems() {
        // Returns the live list, not a copy, so callers share its contents.
        return this.items;
    }

    /**
     * @return default items
     */
    public final List<RecordItem> getDefaultItems() {
        return this.defaultItems;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String value) {
        this.label = value;
    }

    public final String getAge() {
        return this.age;
    }

    public final void setAge(String value) {
        this.age = value;
    }

    public final String getGender() {
        return this.gender;
    }

    public final void setGender(String value) {
        this.gender = value;
    }

    public final String getSource() {
        return this.source;
    }

    public final void setSource(String value) {
        this.source = value;
    }

}
