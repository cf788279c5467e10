package ads.feed.adapter;

import java.util.List;

import app.data.source.remote.model.bean.GridAppEntry;

/**
 * One loaded ad handed to a list page beside its data items; as a page of the home grid pager,
 * the app entries it shows.
 */
public class AdList {
    public List<GridAppEntry> data;

    public List<GridAppEntry> getData() {
        return data;
    }
}
