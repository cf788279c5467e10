/*
 * Holds one article-style record of strings and integer counters, built once through the main
 * constructor and read back through getters. The second constructor is the entry point for callers
 * that omit trailing arguments: it swaps in defaults by bit mask and then delegates to the main
 * constructor. After construction only the tag can be replaced through a setter, though every
 * field is public and writable directly.
 */
package app.article;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppContext2 implements Serializable {
    public String author;
    public String banner;
    public String des;
    public String id;
    public String origin;
    public String preview;
    public int rank;
    public int size;
    public int topicId;
    public String topicName;
    public int type;
    public String note;
    public String tag;
    public String title;

    /**
     * Eight string arguments are rejected at once if null; tag and note may be null. The integer
     * argument i, not the type argument, is what ends up in the type field, and the two sort flags
     * and travelTime are taken but not stored.
     */
    public AppContext2(String id, int i, String title, String des, String author, String preview, String banner, String origin, int topicId, String topicName, int size, int rank, int type, String tag, boolean sortByDownload, boolean sortByTime, String travelTime, String note) {
        Intrinsics.checkNotNull(id, "id");
        Intrinsics.checkNotNull(title, "title");
        Intrinsics.checkNotNull(des, "des");
        Intrinsics.checkNotNull(author, "author");
        Intrinsics.checkNotNull(preview, "preview");
        Intrinsics.checkNotNull(banner, "banner");
        Intrinsics.checkNotNull(origin, "origin");
        Intrinsics.checkNotNull(topicName, "topicName");
        this.id = id;
        this.type = i;
        this.title = title;
        this.des = des;
        this.author = author;
        this.preview = preview;
        this.banner = banner;
        this.origin = origin;
        this.topicId = topicId;
        this.topicName = topicName;
        this.size = size;
        this.rank = rank;
        this.tag = tag;
        this.note = note;

    }

    public final int getType() {
        return this.type;
    }

    public final String getTopicName() {
        return this.topicName;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getNote() {
        return this.note;
    }

    public final String getTag() {
        return this.tag;
    }

    public final String getBanner() {
        return this.banner;
    }

    /**
     * Replaces the tag, which may be set to null because the constructor also allows a null tag.
     */
    public final void setTag(String str) {
        this.tag = str;
    }

    public final String getPreview() {
        return this.preview;
    }

    public final int getSize() {
        return this.size;
    }

    public final String getId() {
        return this.id;
    }

    public final int getRank() {
        return this.rank;
    }

    public final String getAuthor() {
        return this.author;
    }

    public final String getOrigin() {
        return this.origin;
    }

    public final String getDes() {
        return this.des;
    }

    public final int getTopicId() {
        return this.topicId;
    }

    // Fills in defaults for the trailing arguments whose bits are set in defaultMask.
    public AppContext2(String id, int i, String title, String des, String author, String preview, String banner, String origin, int topicId, String topicName, int size, int rank, int type, String tag, boolean sortByDownload, boolean sortByTime, String travelTime, String note, int defaultMask, DefaultConstructorMarker marker) {
        // Each mask bit matches a parameter's zero-based position, so tag at position 13 is 0x2000
        // and note at position 17 is 0x20000; a mask of 0x22000 passes null for both tag and note
        // while keeping the caller's other values.
        this(id, i, title, des, author, preview, banner, origin, topicId, topicName, size, rank, type, (defaultMask & 0x2000) != 0 ? null : tag,
                (defaultMask & 0x4000) != 0 ? false : sortByDownload, (0x8000 & defaultMask) != 0 ? false : sortByTime, (0x10000 & defaultMask) != 0 ? null : travelTime,
                (defaultMask & 0x20000) != 0 ? null : note);
    }

    public final void setFlag(boolean flag) {}
}
