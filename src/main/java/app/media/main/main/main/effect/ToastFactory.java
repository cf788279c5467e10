package app.media.main.main.main.effect;

import android.content.Context;

import app.media.main.main.main.effect.base.AnimationEffect;

/**
 * Makes the effect an EffectSpec describes. The tree's EffectSpec describes no effect (it holds
 * nothing), so none is made and the caller adds nothing.
 */
public final class ToastFactory {
    public static final ToastFactory INSTANCE = new ToastFactory();

    private ToastFactory() {
    }

    public AnimationEffect create(Context context, EffectSpec spec) {
        return null;
    }
}
