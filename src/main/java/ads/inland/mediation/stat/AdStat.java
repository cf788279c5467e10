package ads.inland.mediation.stat;

import androidx.annotation.Nullable;

import app.analytics.tracking.event.ProductEventBuilder;

/** The report of a full-screen ad source that timed out while the device was online. */
public class AdStat extends ProductEventBuilder {

    public AdStat setEventType(@Nullable String type) {
        setEvent(type);
        return this;
    }

    public AdStat setSourceTag(@Nullable String sourceTag) {
        setAdSource(sourceTag);
        return this;
    }

    public AdStat setTimeout(int timeoutMillis) {
        setTimeoutMs(timeoutMillis);
        return this;
    }

    public AdStat setLoadCost(int loadMillis) {
        setLoadDuration(loadMillis);
        return this;
    }
}
