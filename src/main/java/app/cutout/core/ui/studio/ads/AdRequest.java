package app.cutout.core.ui.studio.ads;

/** The ad request the studio editor applies before a paid action. */
public class AdRequest {
}
