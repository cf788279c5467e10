/*
 * Holds the chosen transition style, NONE until set, and its name as static state.
 */
package app.crop.pipeline.transition;

import app.ads.camera.module.AnimationTypes.Transition2.TransitionStyle;

public class TransitionHolder {
    public static TransitionStyle style = TransitionStyle.NONE;
    public static String name;
}
