package ad.mediation.interstitial.interstitial;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** The views of one native ad layout; each layout has its own holder (Kotlin's sealed class). */
public abstract class EventTracker {
    public EventTracker(DefaultConstructorMarker marker) {
    }
}
