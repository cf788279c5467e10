package ads.feed.adapter;

import java.util.List;

import app.data.core.base.common.model.AppContext2;

public final class RewardInfo {

    public List<AppContext2> layers;

    public final List<AppContext2> getLayers() {
        return layers;
    }

    public final void setLayers(List<AppContext2> list) {
        layers = list;
    }

}
