package cache.tracking.event;

import android.os.Bundle;

import app.ads.camera.module.PackageResolver;
import app.cache.util.AppFacade;
import app.cache.util.common.BundleSender;

/**
 * Puts the analytics consent gate in front of the event sink: until the user has agreed to the
 * privacy terms, events are held by BundleSender (sent on agreement, dropped on refusal).
 */
public final class AnalyticsConsentGate {
    private static volatile boolean installed;

    private AnalyticsConsentGate() {
    }

    public static synchronized void nativeSetup() {
        if (installed) {
            return;
        }
        installed = true;
        final PackageResolver.Callback2 sink = PackageResolver.getInstance();
        PackageResolver.setInstance(new PackageResolver.Callback2() {
            @Override
            public void trackEvent(int eventId, Bundle bundle) {
                if (isOpen()) {
                    sink.trackEvent(eventId, bundle);
                } else {
                    BundleSender.send(eventId, bundle);
                }
            }

            @Override
            public void trackEventDetail(int eventId, Bundle bundle) {
                if (isOpen()) {
                    sink.trackEventDetail(eventId, bundle);
                } else {
                    BundleSender.send(eventId, bundle);
                }
            }
        });
    }

    private static boolean isOpen() {
        return BundleSender.isReleased() || AppFacade.isAgreed();
    }
}
