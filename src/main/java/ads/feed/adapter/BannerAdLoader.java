package ads.feed.adapter;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.ads.camera.module.StringDecryptor;
import app.ad.core.AdRecordPrefs;
import ad.flow.nativead.AdPresenter;
import ad.flow.nativead.ImageSink;
import app.ad.util.AdPlacementUtils;
import app.ad.util.PickAdConfig;
import app.feed.core.item.model.OverlayBinder;
import kit.lang.checks.Checks;

public final class BannerAdLoader implements OverlayBinder {
    static {
        StringDecryptor.decrypt("");
    }

    public final String countKey = Checks.concat(StringDecryptor.decrypt(""), AdRecordPrefs.COUNT_KEY);
    public final String timeKey = Checks.concat(StringDecryptor.decrypt(""), AdRecordPrefs.TIME_KEY);
    public AdPresenter presenter;


    @Override
    public void attach(@NonNull Context context, @NonNull FrameLayout bannerView) {
        Checks.checkNotNull(context, StringDecryptor.decrypt(""));
        Checks.checkNotNull(bannerView, StringDecryptor.decrypt(""));

        if (AdRecordPrefs.getCount(context, countKey) >= 3) return;
        long lastSaveTime = AdRecordPrefs.getLong(context, timeKey);
        long diff = System.currentTimeMillis() - lastSaveTime;
        long interval = PickAdConfig.get().getPlacementInterval(74);

        boolean invalidSpan = 1 <= diff && diff < interval;
        if (invalidSpan) return;

        AdPresenter adPresenter = presenter;
        if (adPresenter == null) {
            adPresenter = new AdPresenter(context, 74,
                    AdPlacementUtils.getAdUnitId(74),
                    AdPresenter.AdSize.SHOT_SMALL, bannerView);
        }

        adPresenter.setAdListener(new AdPresenter.AdListener() {

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdShown() {
                AdRecordPrefs.recordShown(context, timeKey);
            }

            @Override
            public void onAdClick() {
                ImageSink.recordClick(this);
            }
        });

        adPresenter.load();
    }
}
