package app.core.camera.resource.material.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The material pages' shared state: the page type shown (0 the first page) and the network state
 * (0 none, 2 no report); pages register to hear page type changes.
 */
public final class CallbackManager {
    public static final Companion Companion = new Companion();
    private static final CallbackManager INSTANCE = new CallbackManager();

    public final List<Callback> callbacks = new ArrayList<>();
    public int pageType;
    public int netState;

    public interface Callback {
        void onChanged(int pageType);
    }

    public static final class Companion {
        private Companion() {
        }

        public CallbackManager getInstance() {
            return INSTANCE;
        }
    }

    public void addCallback(Callback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public int getPageType() {
        return pageType;
    }

    /** The page type shown now; the registered pages hear it. */
    public void setPageType(int pageType) {
        this.pageType = pageType;
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onChanged(pageType);
        }
    }

    public int getNetState() {
        return netState;
    }
}
