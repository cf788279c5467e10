package ad.mediation.interstitial.interstitial;

import kotlin.jvm.functions.Function0;

/** What a native ad runs before its views are registered (a Kotlin {@code () -> Unit}). */
@SuppressWarnings("rawtypes")
public interface Callback2 extends Function0 {
}
