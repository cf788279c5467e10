package app.ads.mediation.adapter.base;

import ads.inland.mediation.adapter.base.AttributionData;
import app.ads.mediation.style.AdStyle;

/** A load's parameters with the kind of ad it asks for (this generation's style). */
public class StyledAdInfo extends ads.inland.mediation.adapter.base.AdInfo {
    public AdStyle style;
    /** The book's config and how the load is attributed (a bidding layer's load). */
    public String config;
    public AttributionData attributionType;
}
