package app.ads.core.ui.widget;

/** The callback that the guide's photo picker is opened with (GuideConfig.Factory.setCallback). */
public final class GuidePhotoPickerCallback {
}
