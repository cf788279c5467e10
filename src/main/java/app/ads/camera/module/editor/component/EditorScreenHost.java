package app.ads.camera.module.editor.component;

import java.util.ArrayList;
import java.util.List;

import app.ui.screen.impl.NodeScreen;

/** The host of the editor page's node screens. */
public class EditorScreenHost {
    public final List<NodeScreen> screens = new ArrayList<>();

    public void attach(NodeScreen screen) {
        screens.add(screen);
    }
}
