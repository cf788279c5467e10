package app.feed.data.remote.entity.card;

import app.context.core.base.data.promotion.PromotionInfo;

/** A card of the template home (a top card, a trick picture, a play entry): a promotion with its picture and link. */
public class TemplateCard extends PromotionInfo {
    public TemplateCard(String id, String title, String imageUrl, String link, boolean enabled) {
        super(id, title, imageUrl, link, enabled);
    }
}
