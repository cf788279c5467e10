package ads.mediation.sdk.core.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.annotation.Nullable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import ads.inland.mediation.adapter.binder.BaseNativeAdLoader;
import ads.inland.mediation.adapter.binder.NativeAdRequest;
import ads.inland.mediation.base.util.AdErrorInfo;
import ads.inland.mediation.spec.AdStyle;
import ads.mediation.nativead.binder.NativeViewBinder;

/** A native ad reports its impression once, however often its visibility tracker fires. */
@RunWith(RobolectricTestRunner.class)
public class BaseNativeAdTest {

    @Test
    public void aRepeatedImpressionIsReportedOnce() {
        BaseNativeAdLoader<Object> loader = new BaseNativeAdLoader<Object>(RuntimeEnvironment.getApplication(), new NativeAdRequest(), null) {
            @Override
            public boolean onHulkAdError(AdErrorInfo errorInfo) {
                return false;
            }

            @Override
            public void onHulkAdLoad() {
            }

            @Override
            public void onHulkAdDestroy() {
            }

            @Override
            public AdStyle onHulkAdStyle() {
                return null;
            }

            @Override
            public BaseNativeAd<Object> onHulkAdSucceed(Object o) {
                return null;
            }
        };
        BaseNativeAd<Object> ad = new BaseNativeAd<Object>(RuntimeEnvironment.getApplication(), loader, null) {
            @Override
            public void onPrepare(NativeViewBinder nativeViewHolder, @Nullable List<View> clickViews) {
            }

            @Override
            public void onDestroy() {
            }

            @Override
            public void setContentNative(@Nullable Object netWorkNativeAd) {
            }

            @Override
            public void showDislikeDialog() {
            }
        };

        ad.notifyAdImpressed();
        int once = impressionReports();
        ad.notifyAdImpressed();

        assertTrue(once > 0);
        assertEquals(once, impressionReports());
    }

    private static int impressionReports() {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppFacade")) {
            if (item.msg.contains("#" + ads.inland.mediation.report.AdEventReporter.EVENT_SHOW)) {
                count++;
            }
        }
        return count;
    }
}
