package app.editor.camera.filter.view.config;

import java.util.HashSet;
import java.util.Set;

/** The filters (by id) that a user without rights may unlock by watching a reward. */
public class UnlockSettings {
    public static final UnlockSettings settings = new UnlockSettings();

    public final Set<String> enabledIds = new HashSet<>();

    public boolean isEnabled(String id) {
        return enabledIds.contains(id);
    }
}
