/*
 * Listener notified when an effect spec is attached, checked, or released.
 */
package app.animation;

import app.media.main.main.main.effect.EffectSpec;

public interface MetricsCallback {

    void onAttach(EffectSpec obj);

    void onCheck(EffectSpec obj);

    void onRelease(EffectSpec obj);

}
