package app.ui.base2;

/**
 * What a screen shows about itself in a list row: its code (the menu code its label comes from),
 * the label's string resource, and whether the row is chosen or the list is in select mode.
 */
public class ScreenInfo {
    public int code;
    /** String resource of the row's label; 0 means the default label. */
    public int message;
    public boolean selectMode;
    public boolean selected;
    /** An effect panel row's label and its icons, plain and chosen. */
    public String title;
    public int normalIcon;
    public int focusedIcon;
    /** The layer's number among the made layers; above 21150 it is shown after the label. */
    public int count;

    /** Takes the chosen child screen over; a screen whose info picks among children overrides it. */
    public void apply(ScreenContract item) {
    }
}
