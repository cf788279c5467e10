package ad.mediation.platform.core.loader;

import app.ad.sdk.core.AdRequestInfo;
import ads.core.ActivityBoundLoader;

/**
 * A network loader, as the interstitial loader names its base: the loader that needs an activity
 * to load in (ads.core.ActivityBoundLoader).
 */
public abstract class LoaderAdvancedContract<R extends AdRequestInfo, T> extends ActivityBoundLoader<R, T> {
}
