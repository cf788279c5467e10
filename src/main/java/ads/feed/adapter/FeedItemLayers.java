package ads.feed.adapter;

import java.util.List;

import app.data.core.base.common.model.FeedItemLayer;

public final class FeedItemLayers {

    public List<FeedItemLayer> layers;

    public final List<FeedItemLayer> getLayers() {
        return layers;
    }

    public final void setLayers(List<FeedItemLayer> list) {
        layers = list;
    }

}
