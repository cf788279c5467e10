package org.lorvaria.mediation.pangolin.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.inland.mediation.adapter.binder.NativeAdRequest;
import ads.inland.mediation.ads.content.ResolvedAdData;

/** A download-type draw express ad names the app it downloads. */
@RunWith(RobolectricTestRunner.class)
public class PangolinNativeDrawExpressAdTest {

    @Test
    public void aDownloadAdGivesItsAppsPackageName() {
        Application app = RuntimeEnvironment.getApplication();
        PangolinNativeDrawExpressAd.PangolinDrawNativeExpressLoader loader =
                new PangolinNativeDrawExpressAd.PangolinDrawNativeExpressLoader(app, new NativeAdRequest(), null, "tt");
        PangolinNativeDrawExpressAd.PangolinDrawNativeExpressLoader.PangolinDrawExStaticNativeAd ad =
                new PangolinNativeDrawExpressAd.PangolinDrawNativeExpressLoader.PangolinDrawExStaticNativeAd(app, loader, new DownloadAd());
        ResolvedAdData data = new ResolvedAdData();
        data.packageName = "com.example.game";
        data.slotId = "945001";
        ad.mResolveAdData = data;
        assertEquals("com.example.game", ad.getAppPackageName().orNull());
    }

    private static final class DownloadAd implements TTNativeExpressAd {
        @Override
        public void setCanInterruptVideoPlay(boolean canInterrupt) {
        }

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        }

        @Override
        public void render() {
        }

        @Override
        public int getInteractionType() {
            return TTAdConstant.INTERACTION_TYPE_DOWNLOAD;
        }

        @Override
        public void setSlideIntervalTime(int millis) {
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public void destroy() {
        }
    }
}
