/*
 * Describes one category node with an id, a name and a list of child nodes of the same type, so
 * instances can form a nested tree. Equality, hashing and printing all cover the three fields,
 * including the whole child list.
 */
package app.article;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadTask implements Serializable {
    public final int classifyId;
    public final String classifyName;
    /**
     * The list object is kept as given rather than copied, so later changes the caller makes to it
     * show up here and in equals and hashCode.
     */
    public final ArrayList<DownloadTask> list;

    public DownloadTask(int i, String classifyName, ArrayList<DownloadTask> list) {
        Intrinsics.checkNotNull(classifyName, "classifyName");
        Intrinsics.checkNotNull(list, "list");
        this.classifyId = i;
        this.classifyName = classifyName;
        this.list = list;
    }

    public final int getClassifyId() {
        return this.classifyId;
    }

    public final ArrayList<DownloadTask> getList() {
        return this.list;
    }

    public final String getClassifyName() {
        return this.classifyName;
    }

    /**
     * Compares the id first, then the name and the list with a null-tolerant equality check, so
     * two trees are equal only if all their nested children match too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DownloadTask)) {
            return false;
        }
        DownloadTask downloadTask = (DownloadTask) o;
        if (this.classifyId != downloadTask.classifyId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.classifyName, downloadTask.classifyName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.list, downloadTask.list)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three fields with multiplier 31 in the same order equals checks them, so
        // equal objects always produce equal hashes.
        return (((Integer.hashCode(this.classifyId) * 31) + this.classifyName.hashCode()) * 31) + this.list.hashCode();
    }

    @Override
    public String toString() {
        return "SolidCategoryInfo(classifyId=" + this.classifyId + ", classifyName=" + this.classifyName + ", list=" + this.list + ')';
    }

    /**
     * These accessors expose the first two fields by position for destructuring-style access; the
     * child list has no positional accessor.
     */
    public final int component1() {
        return this.classifyId;
    }

    public final String component2() {
        return this.classifyName;
    }
}
