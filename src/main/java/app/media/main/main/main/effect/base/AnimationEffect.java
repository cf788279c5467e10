package app.media.main.main.main.effect.base;

/** One effect of an animation group: it takes the group's events and progress, and hides. */
public interface AnimationEffect {
    void hide();

    void onDispatch(int index, int type);

    /** Progress from 0 to 1. */
    void setProgress(float progress);
}
