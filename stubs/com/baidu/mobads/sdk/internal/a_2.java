/* Stand-in for the Baidu Mobads SDK (internal): the record of one served ad, as the SDK keeps it
 * behind its ad objects.
 */
package com.baidu.mobads.sdk.internal;

import standin.ads.Creative;

public class a_2 {
    private final Creative creative;
    private final long servedAt = System.currentTimeMillis();

    public a_2(Creative creative) {
        this.creative = creative;
    }

    /** Title. */
    public String a() {
        return creative.title;
    }

    /** Description. */
    public String b() {
        return creative.description;
    }

    /** Main image URL. */
    public String c() {
        return creative.imageUrl;
    }

    /** Icon URL. */
    public String d() {
        return creative.iconUrl;
    }

    /** Name of the advertised app. */
    public String e() {
        return creative.network + " app";
    }

    /** Version of the advertised app. */
    public String f() {
        return "1.0";
    }

    /** Version of the ad record. */
    public String g() {
        return bl.VERSION;
    }

    /** Placement the ad was served for. */
    public String m() {
        return creative.placementId;
    }

    /** Advertiser. */
    public String n() {
        return creative.network + " advertiser";
    }

    /** Rating of the advertised app. */
    public double v() {
        return 4.5;
    }

    /** Time the ad was served. */
    public String B() {
        return String.valueOf(servedAt);
    }

    /** Video URL, empty for an image ad. */
    public String K() {
        return creative.video ? creative.clickUrl + "/video.mp4" : "";
    }

    public Creative creative() {
        return creative;
    }
}
