package app.studio.photo.edit.task;

import app.studio.photo.edit.material.model.data.item.BackgroundCutoutMaterial;

/** A background item picked for the studio (index "1" or "3"), kept until confirmed. */
public class PickedBackground {
    public final String index;
    public final BackgroundCutoutMaterial item;

    public PickedBackground(String index, BackgroundCutoutMaterial item) {
        this.index = index;
        this.item = item;
    }
}
