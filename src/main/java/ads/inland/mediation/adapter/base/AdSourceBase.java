package ads.inland.mediation.adapter.base;

import androidx.annotation.CallSuper;

import org.lorvaria.mediation.core.utils.limit.AdStrategyVerifier;

import app.cache.util.AppFacade;
import ads.cache.AdBlockChecker;
import app.ads.camera.module.StringDecoder;

public class AdSourceBase {
    /** The source's tag where it is made with one (the saved page's empty source). */
    public String sourceTag;

    public AdSourceBase() {
    }

    public AdSourceBase(android.content.Context context, String sourceTag) {
        this.sourceTag = sourceTag == null ? "" : sourceTag;
    }

    @CallSuper
    public boolean isExpired(){
        // An ad counts as expired when the strategy verifier intercepts its source or the block
        // checker blocks it; overrides must call super so both checks stay applied.
        boolean interceptResult = AdStrategyVerifier.getInstance().shouldInterceptAdRequest(getSourceTag());

        return interceptResult || AdBlockChecker.getInstance(AppFacade.getContext()).isBlocked(getSourceTag(), StringDecoder.decode("IwtKMDoTC0klCBMrXXYEEi9BJQQTD10="));
    }

    public String getSourceTag() {
        return sourceTag;
    }

    /** The source's name, as the loaders of other generations ask for it. */
    public String getName() {
        return getSourceTag();
    }

    public String getSourceName() {
        return getSourceTag();
    }
}
