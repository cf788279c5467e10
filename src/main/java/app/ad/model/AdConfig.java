package app.ad.model;

import java.util.ArrayList;

/**
 * All three lists start empty; id has no default and may be null.
 */
public class AdConfig {
    public String id;
    public ArrayList<AdPayload> payloads = new ArrayList<>();
    public ArrayList<AdInfo> infos = new ArrayList<>();
    public ArrayList<AdItem> items = new ArrayList<>();
}
