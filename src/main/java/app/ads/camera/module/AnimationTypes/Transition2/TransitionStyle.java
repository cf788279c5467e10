package app.ads.camera.module.AnimationTypes.Transition2;

/** The picture's transition style: none, or HDR processing of the shot. */
public enum TransitionStyle {
    NONE,
    HDR
}
