package app.ad.model;

import java.util.ArrayList;

/**
 * Plain data holder; the tags list starts empty, never null.
 */
public class AdPayload {
    public ArrayList<String> tags = new ArrayList<>();
    public String url;
    public int code;
}
