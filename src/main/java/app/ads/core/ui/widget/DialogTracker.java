package app.ads.core.ui.widget;

/** The tracker that the guide's photo picker is opened with (GuideConfig.Factory.setTracker). */
public final class DialogTracker {
}
