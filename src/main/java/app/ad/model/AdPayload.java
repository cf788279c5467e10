package app.ad.model;

import java.util.ArrayList;

/**
 * Plain data holder; the models list starts empty, never null.
 */
public class AdPayload {
    public ArrayList<String> models = new ArrayList<>();
    public String brand;
    public int type;
}
