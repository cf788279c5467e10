package app.tricks.camera.module.ui;

/** A tricks page that takes the back press first; true when it kept it. */
public interface BackPressInterceptor {
    boolean onBackPressed();
}
