package ads.inland.mediation.interstitial;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The observers of the unified ad loaders, in registration order. */
public class ListenerRegistry {
    private static final ListenerRegistry INSTANCE = new ListenerRegistry();

    public final CopyOnWriteArrayList<NativeAdCallback> listeners = new CopyOnWriteArrayList<>();

    public static ListenerRegistry getInstance() {
        return INSTANCE;
    }

    /** The live list, safe to iterate while others register. */
    public List<NativeAdCallback> getListeners() {
        return listeners;
    }
}
