package ads.inland.mediation.adapter.binder;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.inland.mediation.base.util.AdErrorInfo;
import ads.inland.mediation.spec.AdStyle;
import ads.mediation.nativead.binder.NativeViewListener;
import ads.mediation.sdk.core.nativead.BaseNativeAd;
import app.ads.util.ErrorCode;
import app.library.model.Book;

/** A network's native load: an empty list of ads ends as "no ad data" for the listener. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {

    @Test
    public void emptyListReportsNoAdData() {
        final List<String> failures = new ArrayList<>();
        NativeViewListener listener = new NativeViewListener() {
            @Override
            public void onAdFailed(AdErrorInfo error, Book book) {
                failures.add(error.code);
            }
        };
        BaseNativeAdLoader<Object> task = new BaseNativeAdLoader<Object>(RuntimeEnvironment.getApplication(), new NativeAdRequest(), listener) {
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

        task.succeedList(Collections.emptyList());

        assertEquals(Collections.singletonList(ErrorCode.NO_AD_DATA.code), failures);
    }
}
