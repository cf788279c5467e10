package app.puzzle.layout.variant;

import app.kit.core.module.puzzle.layer.CollageLayout;

/** A collage layout of the variant kind ("0-" tags), one of {@link #getVariantCount()} items (its item index). */
public abstract class VariantLayoutBase extends CollageLayout {
    public final int itemIndex;

    public VariantLayoutBase(int itemIndex, String kind) {
        this.itemIndex = itemIndex;
        setTag("0-" + kind + "-" + itemIndex);
    }

    public final int getItemIndex() {
        return itemIndex;
    }

    @Override
    public int getVariantCount() {
        return 4;
    }
}
