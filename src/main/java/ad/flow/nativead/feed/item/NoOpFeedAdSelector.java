/*
 * Selection entry point whose body is empty: it ignores both arguments and never invokes the
 * callback.
 */
package ad.flow.nativead.feed.item;

import ad.interstitial.Request2;

public final class NoOpFeedAdSelector {

    public static void select(AdSelectionCallbacks.Callback2 callback, Request2 request) {}
}
