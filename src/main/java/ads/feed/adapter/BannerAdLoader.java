package ads.feed.adapter;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.ads.camera.module.StringDecryptor;
import app.ad.core.AdRecordPrefs;
import app.ad.mediation.flow.nativead.AdLoader;
import ad.flow.nativead.ImageSink;
import app.ad.util.AdPlacementUtils;
import app.ad.util.PickAdConfig;
import app.feed.core.item.model.OverlayBinder;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdLoader implements OverlayBinder {
    static {
        StringDecryptor.decrypt("");
    }

    public final String countKey = Intrinsics.stringPlus(StringDecryptor.decrypt(""), AdRecordPrefs.COUNT_KEY);
    public final String timeKey = Intrinsics.stringPlus(StringDecryptor.decrypt(""), AdRecordPrefs.TIME_KEY);
    public AdLoader presenter;


    @Override
    public void attach(@NonNull Context context, @NonNull FrameLayout bannerView) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(bannerView, StringDecryptor.decrypt(""));

        if (AdRecordPrefs.getCount(context, countKey) >= 3) return;
        long lastSaveTime = AdRecordPrefs.getLong(context, timeKey);
        long diff = System.currentTimeMillis() - lastSaveTime;
        long interval = PickAdConfig.getInstance().getNewMinDisplayInterval(74);

        boolean invalidSpan = 1 <= diff && diff < interval;
        if (invalidSpan) return;

        AdLoader adPresenter = presenter;
        if (adPresenter == null) {
            adPresenter = new AdLoader(context, 74,
                    AdPlacementUtils.getPlacementName(74),
                    AdLoader.AdSize.SHOT_SMALL, bannerView);
        }

        adPresenter.setListener(new AdLoader.AdStyle() {

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdImpression() {
                AdRecordPrefs.recordShown(context, timeKey);
            }

            @Override
            public void onAdClick() {
                ImageSink.accept(this);
            }
        });

        adPresenter.loadAd();
    }
}
