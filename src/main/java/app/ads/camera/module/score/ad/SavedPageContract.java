package app.ads.camera.module.score.ad;

import app.lite.core.main.share.presenter.WatermarkContract;

/** The saved page's contracts. */
public final class SavedPageContract {
    private SavedPageContract() {
    }

    /** The saved page's presenter as its feed list sees it: the share head's presenter. */
    public interface AdPresenter extends WatermarkContract.WatermarkPresenter {
    }
}
