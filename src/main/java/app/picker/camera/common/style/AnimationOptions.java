package app.picker.camera.common.style;

/**
 * The animations the picker page opens and closes with.
 */
public class AnimationOptions {
    public int enterAnimation;
    public int exitAnimation;

    public void setEnterAnimation(int enterAnimation) {
        this.enterAnimation = enterAnimation;
    }

    public void setExitAnimation(int exitAnimation) {
        this.exitAnimation = exitAnimation;
    }
}
