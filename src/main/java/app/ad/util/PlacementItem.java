package app.ad.util;

import app.context.core.base.data.promotion.PromotionInfo;

/**
 * One item of an operation placement (a banner, a card, a tag): a promotion with its title, picture
 * and link; an empty one keeps the banner's place while the placements load.
 */
public final class PlacementItem extends PromotionInfo {
    public String color;
    public boolean selected;

    public PlacementItem(String title, String imageUrl, String link, Float ratio) {
        super(null, title, imageUrl, link, true);
        this.ratio = ratio;
    }

    public static PlacementItem createEmpty() {
        return new PlacementItem(null, null, null, null);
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
