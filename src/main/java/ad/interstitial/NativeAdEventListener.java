package ad.interstitial;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import ads.inland.mediation.request.AdContent;
import ads.inland.mediation.request.AdDismissListener;

/**
 * Observes native ad loaders and binders; register through {@link ListenerRegistry}.
 */
public interface NativeAdEventListener {

    void onCheck(@NonNull AdInstance instance, @Nullable String adUnitId);

    void onShow(@NonNull AdInstance instance, @Nullable String adUnitId);

    void onHide(@NonNull AdInstance instance, @Nullable String adUnitId);

    void onLoad(@NonNull AdInstance instance, @Nullable AdContent content, @Nullable String adUnitId);

    void onBind(@NonNull NativeAdBinder binder, @Nullable AdDismissListener listener, @Nullable String adUnitId);

    void onPrepareViews(@NonNull NativeAdBinder binder, @NonNull AdHost host, @Nullable List<View> views);
}
