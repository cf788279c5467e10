package ad.interstitial;

import android.view.View;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import ads.inland.mediation.request.AdContent;
import ads.inland.mediation.request.AdDismissListener;

/**
 * Taps are classes with callbacks that occur at certain points during an
 * advertisement request.
 *
 * 默认实现不做任何处理，过滤方法原样返回传入的对象。
 */
public abstract class NativeAdTap {

    /**
     * 过滤广告内容，默认原样返回。
     */
    @CheckResult
    @Nullable
    public AdContent filterContent(@NonNull AdInstance adAdapter, @Nullable AdContent ad, @Nullable String adLocation) {
        // Returning null is allowed by the annotations; overriders must return the content to keep
        // it.
        return ad;
    }


    @CheckResult
    @Nullable
    public AdDismissListener filterDismissListener(@NonNull NativeAdBinder adAdapter, @Nullable AdDismissListener listener, @Nullable String adLocation) {
        // Return the given listener unchanged unless a subclass wraps or replaces it; callers must
        // use the returned value.
        return listener;
    }


    /**
     * 广告views都完成了attach
     */
    public void onViewsPrepared( @NonNull NativeAdBinder source, @NonNull AdHost host, @NonNull List<View> views) {

    }


    /**
     * 要加载新广告前调用
     */
    public void onAdLoadStart(@NonNull AdInstance adapter, @Nullable String adLocation) {}

    /**
     * 广告加载结束时调用
     */
    public void onAdLoadEnd(@NonNull AdInstance adapter, @Nullable String adLocation) {

    }


    /**
     * Empty hook, called with the adapter and optional location; override only the callbacks a tap
     * needs.
     */
    public void onAdDismissed(@NonNull AdInstance adapter, @Nullable String adLocation) {

    }

}
