package app.ad.util;

/**
 * One item of an operation placement on the home (a banner, a tag, a card); an empty one keeps
 * the banner's place while the placements load.
 */
public final class PlacementItem {
    public String color;
    public boolean selected;

    public static PlacementItem createEmpty() {
        return new PlacementItem();
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isSelected() {
        return selected;
    }
}
