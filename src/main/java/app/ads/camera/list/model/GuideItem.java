package app.ads.camera.list.model;

import app.gallery.guide.item.model.AdView;

/**
 * The feed list told by its ad plug-in where ad rows go: a new row to insert, or an existing row
 * to refresh.
 */
public interface GuideItem {

    void onAdLoaded(int position, AdView adView, boolean isNew);

    void onAdUpdated(int position, AdView adView);
}
