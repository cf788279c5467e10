/*
 * Holds one loaded ad's parameter, tracker URLs, timing values and lazily resolved content.
 * getAdTitle goes through getResolveAdDataOptional, which on first need runs the crawler from
 * getAdvertiserCrawler, keeps a successful result and copies its title, description and icon URL
 * into the parameter. Subclasses supply the expiry time and validity and may override the content
 * getters, which return absent or defaults here. isExpired checks only the strategy verifier and
 * the block checker for the source tag.
 */
package ads.inland.mediation.adapter.base;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;

import java.util.HashSet;
import java.util.Set;

import org.lorvaria.mediation.core.utils.limit.AdStrategyVerifier;

import app.cache.util.AppFacade;
import ad.crawl.AdCrawler;
import ads.inland.mediation.ads.content.ResolvedAdData;
import ads.cache.AdBlockChecker;
import app.ads.camera.module.StringDecoder;

/**
 * Supertype of all ads, holding the ad's parameter.
 */
public abstract class BaseNativeAd<Parmeter extends AdInfo> {

    /**
     * May stay null; getAdPositionId and eCPM then return absent, and crawled values are not
     * copied.
     */
    @Nullable
    public Parmeter mBaseAdParameter;

    public Set<String> mImpressionTrackers;

    public Set<String> mClickTrackers;

    public Long mTimestamp;

    public Long mExpireTime;

    @Nullable
    public ResolvedAdData mResolveAdData;

    public String sampleClassName;
    public String sourceTag;
    public String sourceTypeTag;
    public String SessionId;


    /**
     * Both tracker sets start empty, so callers can add URLs without a null check.
     */
    public BaseNativeAd() {
        this.mImpressionTrackers = new HashSet<>();
        this.mClickTrackers = new HashSet<>();
    }


    @Nullable
    @Deprecated
    public ResolvedAdData getResolveAdData() {
        return getResolveAdDataOptional().orNull();
    }

    @NonNull
    public Optional<ResolvedAdData> getResolveAdDataOptional() {
        // A null field means nothing was resolved yet, so a crawl that returned absent is tried
        // again on the next call.
        if (mResolveAdData == null) {
            final AdCrawler<?> crawler = getAdvertiserCrawler();
            final Optional<ResolvedAdData> crawlResult = crawler.safeCrawl(this);
            if (crawlResult.isPresent()){
                final ResolvedAdData crawledData = crawlResult.get();

                // Save crawled to parameter
                if (mBaseAdParameter != null) {
                    // Crawled values overwrite the parameter's fields, null ones included, so
                    // later readers of the parameter see the crawled content.
                    mBaseAdParameter.adTitle = crawledData.title;
                    mBaseAdParameter.appDesc = crawledData.description;
                    mBaseAdParameter.iconUrl = crawledData.iconUrl;
                }

                mResolveAdData = crawledData;
            }
        }
        return Optional.fromNullable(mResolveAdData);
    }

    /**
     * Subclasses override this to supply their network's crawler; without an override the crawl
     * goes to AdCrawler.EMPTY.
     */
    @NonNull
    public AdCrawler<?> getAdvertiserCrawler() {
        return AdCrawler.EMPTY;
    }

    @NonNull
    public Optional<String> getAdTitle() {

        // If the first call resolved data, the second call reads the cached field and does not
        // crawl again.
        return getResolveAdDataOptional().isPresent()?
                Optional.fromNullable(getResolveAdDataOptional().get().title) : Optional.<String>absent();
    }

    @NonNull
    public Optional<String> getAppIconUrl() {
        return Optional.absent();
    }


    @NonNull
    public Optional<String> getAppName() {
        return Optional.absent();
    }

    @NonNull
    public Optional<String> getAppPackageName() {
        return Optional.absent();
    }

    public int getInteractionType() {
        return -1;
    }

    @NonNull
    public Optional<String> getAdPositionId() {
        return mBaseAdParameter != null?
                Optional.fromNullable(mBaseAdParameter.adPositionId) : Optional.<String>absent();
    }

    public int getCost() {
        return 0;
    }

    @NonNull
    public Optional<Integer> eCPM() {
        // Present whenever a parameter is set, whatever its ecpm value.
        return mBaseAdParameter != null?
                Optional.of(mBaseAdParameter.ecpm) : Optional.<Integer>absent();
    }

    public String getPlacementId() {
        return "";
    }

    public abstract long getExpiredTime();

    public abstract boolean isValidAd();

    public String getSampleClassName() {
        return "";
    }

    /**
     * Overrides must call super; true when the verifier intercepts requests for this source tag or
     * the block checker blocks it.
     */
    @CallSuper
    public boolean isExpired() {

        String sourceTag = this.sourceTag;

        boolean interceptResult = AdStrategyVerifier.getInstance().shouldInterceptAdRequest(sourceTag);

        return interceptResult || AdBlockChecker.getInstance(AppFacade.getContext()).isBlocked(sourceTag, StringDecoder.decode("IwtKMCwFSVAmKBkaUCcIBQ=="));
    }

}
