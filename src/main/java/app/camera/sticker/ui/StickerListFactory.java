/*
 * A stateless zero-argument function that returns a new, empty mutable list of sticker views on
 * every call, so callers never share a list; INSTANCE is one reusable instance.
 */
package app.camera.sticker.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.camera.sticker.view.StickerView;

public final class StickerListFactory extends Lambda<List<StickerView>>
        implements Function0<List<StickerView>> {

    public static final StickerListFactory INSTANCE = new StickerListFactory();

    public StickerListFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final List<StickerView> invoke() {
        return new ArrayList<>();
    }
}
