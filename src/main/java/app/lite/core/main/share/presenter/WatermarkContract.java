package app.lite.core.main.share.presenter;

import java.util.List;

import app.ads.camera.module.config3.bean.ShareAppInfo;
import app.share.square.ShareAdapter.OnShareAppClickListener;

/** Contract of the share page of a saved picture with its watermark. */
public interface WatermarkContract {

    /** What the page shows under the picture: the recommended feed, an ad, or nothing. */
    enum ScoreType {
        FEED,
        AD,
        NONE
    }

    /** The page's presenter, as its picture holder (WatermarkViewHolder) asks it. */
    interface WatermarkPresenter extends OnShareAppClickListener {
        /** A rewarded video to remove the watermark; fromEntry: asked from the remove entry. */
        void requestRewarded(boolean fromEntry, String placement);

        float getMaxHeight();

        boolean isShareEnabled();

        List<ShareAppInfo> getShareItems();

        ScoreType getScoreType();

        boolean shouldHideWatermark();

        /** The saved picture, with its watermark, and the same picture without it (null if none). */
        String getSavedFilePath();

        String getNoWatermarkPath();
    }
}
