package app.cutout.edit;

import app.ads.camera.module.cutout.source.LayerImageSource;

/** An apply the page holds until a reward unlocks it: 1 applies stickers, any other value layers. */
public class PendingStateHolder {
    public int applyType;
    public LayerImageSource request;
}
