package splash.flow;

import android.os.Bundle;

import app.cache.util.AppFacade;
import app.splash2.AttributionManager;
import app.splash2.OnceRunner;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Told the user's attribution as soon as it is known. The first call of a process selects the
 * ad strategy for that attribution (later calls are ignored, see OnceRunner) and records it, so
 * ad code asks getSelected() which strategy is in force.
 */
public final class AdStrategySelector {
    public static final AdStrategySelector INSTANCE = new AdStrategySelector();

    private volatile AttributionManager.AttributionType selected;

    private AdStrategySelector() {
    }

    public final void onAttribution(AttributionManager.AttributionType attribution) {
        Intrinsics.checkNotNullParameter(attribution, "attribution");
        OnceRunner.INSTANCE.run(attribution, type -> {
            selected = type;
            Bundle bundle = new Bundle();
            bundle.putString("name_s", "ad_strategy");
            bundle.putString("type_s", type.name());
            AppFacade.logEvent("AdSelection", 67240565, bundle);
            return Unit.INSTANCE;
        });
    }

    /** The attribution whose ad strategy is in force, or null before any was reported. */
    public final AttributionManager.AttributionType getSelected() {
        return selected;
    }

    /** True once an attribution has been reported and it is the unnatural one. */
    public final boolean isUnnatural() {
        return selected == AttributionManager.AttributionType.UNNATURAL;
    }
}
