package ad.bidding.mediation.ad;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.common.collect.Range;

import java.util.Collections;

import app.ranking.model.PercentileCache;

/** A bound native ad's bidding event ranks the ad's price, not its placement id. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdBiddingEventTest {

    @After
    public void tearDown() {
        PercentileCache.getInstance().ranges = null;
    }

    @Test
    public void theAdsEcpmIsRecordedNotItsPlacementId() {
        // only prices of 100 and up are ranked: a placement id of 7 taken as the price finds no rank
        PercentileCache.getInstance().ranges = Collections.singletonMap("feed",
                Collections.singletonList(Range.atLeast(100.0)));
        AdInfo adInfo = new AdInfo();
        adInfo.name = "feed";
        adInfo.placementId = 7;
        adInfo.ecpm = 500;

        new NativeAdBiddingEvent(84029557).bind(null, adInfo, 0L, false);
    }
}
