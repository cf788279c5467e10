package app.codec;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * 分页接口的响应数据，包含列表与分页字段。
 */
public final class PagedListResponse<T> {

    public List<? extends T> list = new ArrayList<>();
    public long total;
    public long nextFrom;
    public boolean end;
    public long endTime;
    /** Page number the server answered with. */
    public long currentPage;

    /** The items of a single answer (e.g. the face server's); null until set. */
    public List<T> data;

    public final List<T> getData() {
        return data;
    }

    public final void setData(List<T> data) {
        this.data = data;
    }

    /** The items under the name a grouped answer (the template groups) is read by. */
    public final List<T> getGroups() {
        return data;
    }

    public final void setEnd(boolean isEnd) {
        end = isEnd;
        mHasMore = !isEnd;
    }

    /**
     * Stores list, end and nextFrom from the JSON object. total and endTime stay as they were. A
     * missing isEnd reads as 0, so end becomes false, and a missing nextFrom becomes 0.
     */
    public final void parse(List<? extends T> list, JSONObject jsonObj) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(jsonObj, "jsonObj");
        this.list = list;
        jsonObj.optInt("total");
        // Only the integer 1 marks the last page.
        setEnd(jsonObj.optInt("isEnd") == 1);
        nextFrom = jsonObj.optLong("nextFrom");
        jsonObj.optLong("endTime");
        jsonObj.optLong("version");
    }

    /**
     * True when the current page holds at least one element.
     */
    public final boolean hasItems() {
        return !list.isEmpty();
    }

    public final void reserved(int value) {
    }

    public final long getTotal() {
        return total;
    }

    public final void setTotal(long total) {
        this.total = total;
    }

    public final long getNextFrom() {
        return nextFrom;
    }

    public final void setNextFrom(long nextFrom) {
        this.nextFrom = nextFrom;
    }

    public final boolean isEnd() {
        return end;
    }

    public final void setList(List<? extends T> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.list = list;
    }

    public final long getEndTime() {
        return endTime;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Unchecked cast that exposes the stored list with the class's element type.
     */
    public final List<T> getList() {
        return (List<T>) list;
    }

    public final long getCurrentPage() {
        return currentPage;
    }

    public final void setCurrentPage(long currentPage) {
        this.currentPage = currentPage;
    }

    /** Batch the server answered with; the next page is asked for with it. */
    public long batchId;

    public final long getBatchId() {
        return batchId;
    }

    public final void setBatchId(long batchId) {
        this.batchId = batchId;
    }

    /** False once the answer says it is the last page. */
    public boolean mHasMore = true;

    /** The page to ask for after this one. */
    public final long getState() {
        return currentPage + 1;
    }

    /** An answer that brought items. */
    public final boolean isSuccess() {
        return hasItems();
    }
}
