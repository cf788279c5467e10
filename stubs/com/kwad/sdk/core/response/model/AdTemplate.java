/* Stand-in for the Kuaishou (KS) ad SDK:  the ad data the SDK keeps with each ad. */
package com.kwad.sdk.core.response.model;

public class AdTemplate {
    /** The ad as the server sent it. */
    public String mOriginJString;
    public long posId;

    public AdTemplate(long posId, String json) {
        this.posId = posId;
        this.mOriginJString = json;
    }
}
