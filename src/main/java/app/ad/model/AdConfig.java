package app.ad.model;

import java.util.ArrayList;

/**
 * All three lists start empty; name has no default and may be null.
 */
public class AdConfig {
    public String name;
    public ArrayList<AdPayload> payloadList = new ArrayList<>();
    public ArrayList<AppPackageRule> infoList = new ArrayList<>();
    public ArrayList<AdItem> itemList = new ArrayList<>();
}
