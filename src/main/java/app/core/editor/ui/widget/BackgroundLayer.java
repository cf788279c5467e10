package app.core.editor.ui.widget;

import app.camera.preview.DisplayUtil;

/** The background element of the page (its request, crop, source file and flag stand in DisplayUtil). */
public class BackgroundLayer extends DisplayUtil {

    public int getType() {
        return type;
    }
}
