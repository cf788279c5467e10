package app.ad.model;

import java.util.ArrayList;

/**
 * Plain data holder; packages starts empty, so callers need no null check.
 */
public class AppPackageRule {
    public int type;
    public ArrayList<String> packages = new ArrayList<>();

}
