package app.ad.model;

import java.util.ArrayList;

/**
 * Plain data holder; list starts empty, so callers need no null check.
 */
public class AdInfo {
    public int code;
    public ArrayList<String> list = new ArrayList<>();

}
