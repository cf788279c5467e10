/*
 * Part of the stand-in ad networks (stubs for the closed ad SDKs): the ad a stand-in network
 * serves, made from the request it was asked with.
 */
package standin.ads;

import java.util.Locale;

public final class Creative {
    public final String network;
    public final String placementId;
    public final int index;
    public final String title;
    public final String description;
    public final String imageUrl;
    public final String iconUrl;
    public final String callToAction;
    public final String clickUrl;
    public final int ecpm;
    public final boolean video;

    public Creative(String network, String placementId, int index, boolean video) {
        this.network = network;
        this.placementId = placementId == null ? "" : placementId;
        this.index = index;
        this.video = video;
        this.title = network + " ad " + (index + 1) + " for " + this.placementId;
        this.description = "Served by the " + network + " stand-in for placement " + this.placementId;
        String base = "https://standin.invalid/" + network.toLowerCase(Locale.US) + "/" + this.placementId;
        this.imageUrl = base + "/image_" + index + ".png";
        this.iconUrl = base + "/icon.png";
        this.callToAction = "Learn more";
        this.clickUrl = base + "/landing";
        // A price that follows from the request, so bids differ between placements.
        this.ecpm = 100 + Math.abs(this.placementId.hashCode() % 900) + index;
    }

    /** The ad as a JSON text, as an SDK keeps it internally. */
    public String toJson() {
        return "{\"title\":\"" + title + "\",\"description\":\"" + description + "\",\"image\":\"" + imageUrl
                + "\",\"icon\":\"" + iconUrl + "\",\"ecpm\":" + ecpm + "}";
    }
}
