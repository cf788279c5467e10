package ad.mediation.platform.core.loader;

import app.ad.sdk.core.AdStyle;
import ads.core.ActivityBoundLoader;

/**
 * A network loader, as the interstitial loader names its base: the loader that needs an activity
 * to load in (ads.core.ActivityBoundLoader).
 */
public abstract class LoaderAdvancedContract<R extends AdStyle, T> extends ActivityBoundLoader<R, T> {
}
