package sdk.internal.data.net.api.picture;

/**
 * One entry of the art filter catalogue: its filter id, icon and title; whether its strength can
 * be set, and whether it can be picked (all but the original can).
 */
public class FilterEntry {
    public int id;
    public int iconRes;
    public String title;
    public boolean adjustable;
    public boolean selectable = true;
}
