package app.animation;

import android.content.Context;

import app.base.main.ui.widget.layer.common.EffectGroup;
import app.media.main.main.main.effect.EffectSpec;
import app.media.main.main.main.effect.ToastFactory;
import app.media.main.main.main.effect.base.AnimationEffect;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationController extends EffectGroup {

    public AnimationEffect current;

    /**
     * Replaces the current effect: the old one is removed from the items and hidden before the new
     * one is created and added.
     */
    public final void show(Context context, EffectSpec spec) {
        if (current != null) {
            if (!getItems().isEmpty() && getItems().size() > 0) {
                getItems().remove(current);
            }
            if (current != null) {
                current.hide();
            }
        }
        current = null;
        ToastFactory factory = ToastFactory.INSTANCE;
        Intrinsics.checkNotNull(context);
        // The factory may return null; then nothing is added and only notifyEnd fires.
        current = factory.create(context, spec);
        if (current != null) {
            addItem(current);
            notifyStart();
        }
        // Runs whether or not a new effect was created.
        notifyEnd();
    }

    @Override
    public void onDispatch(int index, int type) {
        int lastIndex = getItems().size() - 1;
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                int nextIndex = i + 1;
                ((AnimationEffect) getItems().get(i)).onDispatch(index, type);
                if (nextIndex > lastIndex) {
                    break;
                }
                i = nextIndex;
            }
        }
    }

    /**
     * Takes a percentage; 50 becomes 0.5f. Ignored when no effect is showing.
     */
    public final void setProgress(int progress) {
        if (current != null) {
            current.setProgress(progress / 100.0f);
        }
    }

    // The video preview renderer (app/video/render/VideoPreviewRenderer) runs the group as a filter pass
    // of its GL chain; the effects draw nothing here, so a pass hands its texture on.
    public int width;
    public int height;

    public int process(int texture) {
        return texture;
    }

    /** The effect's strength in percent, as setProgress takes it. */
    public void setIntensity(int intensity) {
        setProgress(intensity);
    }

    public void onSizeChanged(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void prepareBuffers(int width, int height) {
    }

    public void allocateTextures(int width, int height) {
    }

    /** The sticker the renderer handed in; it makes no effect item here, so the group stays idle. */
    public sdk.internal.data.net.api.gl.CutoutSticker sticker;

    public void attach(Context context, sdk.internal.data.net.api.gl.CutoutSticker sticker) {
        this.sticker = sticker;
    }

    /** Hides the current effect and drops every item. */
    public void release() {
        if (current != null) {
            current.hide();
            current = null;
        }
        getItems().clear();
        sticker = null;
    }
}
