package app.core.module.camera.photo;

/** A tricks page that takes the back press first; true when it kept it. */
public interface BackPressAwarePage {
    boolean onBackPressed();
}
