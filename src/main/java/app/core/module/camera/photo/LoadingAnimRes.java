package app.core.module.camera.photo;

/** A resource of the tricks list page: its loading animation. */
public final class LoadingAnimRes {
    public final int resId;

    public LoadingAnimRes(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
