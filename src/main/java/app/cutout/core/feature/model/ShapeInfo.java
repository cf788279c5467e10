package app.cutout.core.feature.model;

import app.camera.preview.EditorLayerElement;
import app.cutout.core.feature.studio.ops.StudioLayerSnapshot;

/**
 * The element of a studio cutout sticker: its kind (type 1 keeps a snapshot, 3 a segmented
 * bubble), size, picture path, the template layout it came from and its last snapshot.
 */
public class ShapeInfo extends EditorLayerElement {
    public int size;
    public String layoutPath;
    public StudioLayerSnapshot snapshot;
}
