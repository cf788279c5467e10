/*
 * Receives an animation's start, end, per-spec updates, reset, and result notifications carrying a
 * type and two flags.
 */
package app.animation;

import app.media.main.main.main.effect.EffectSpec;

public interface AnimationCallback {

    void onResult(EffectSpec data, int type, boolean result, boolean record);

    void onStart();

    void onEnd();

    void onUpdate(EffectSpec data);

    void onReset();
}
