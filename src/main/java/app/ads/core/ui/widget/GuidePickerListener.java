package app.ads.core.ui.widget;

/** The listener that the guide's photo picker is opened with (GuideConfig.Factory.setListener); it hears nothing more here. */
public final class GuidePickerListener {
}
