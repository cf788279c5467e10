package app.core.module.camera.photo;

/** A resource of the tricks list page: its loading animation. */
public final class IdRes2 {
    public final int resId;

    public IdRes2(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
