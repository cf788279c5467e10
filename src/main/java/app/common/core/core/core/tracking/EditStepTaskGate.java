package app.common.core.core.core.tracking;

import java.util.HashSet;
import java.util.Set;

/** Edit steps that may run as a task of their own, and the switch of the features that do. */
public final class EditStepTaskGate {

    /** A step run as a task. */
    public interface Callback {
        void run();
    }

    /** The features (by entry id) whose apply runs as a task. */
    public static final FeatureGate featureGate = new FeatureGate();

    public static final class FeatureGate {
        public final Set<String> enabled = new HashSet<>();

        public boolean isEnabled(String featureId) {
            return enabled.contains(featureId);
        }

        public void setEnabled(String featureId, boolean on) {
            if (on) {
                enabled.add(featureId);
            } else {
                enabled.remove(featureId);
            }
        }
    }
}
