package app.ads.style;

/** The style of a previewed panel item (an effect panel's among them). */
public class PanelItemStyle {
}
