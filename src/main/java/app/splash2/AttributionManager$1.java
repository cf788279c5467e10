package app.splash2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for the listener list behind listenersLazy; it runs only on the first getListeners call.
 */
public final class AttributionManager$1 extends Lambda<List<? extends Function1<? super AttributionManager.AttributionType, ? extends Unit>>> implements Function0<List<? extends Function1<? super AttributionManager.AttributionType, ? extends Unit>>> {
    public static final AttributionManager$1 INSTANCE = new AttributionManager$1();

    public AttributionManager$1() {
        super(0);
    }

    @Override
    public final List<Function1<AttributionManager.AttributionType, Unit>> invoke() {
        // A plain ArrayList, so every access must hold the list's monitor.
        return new ArrayList();
    }
}
