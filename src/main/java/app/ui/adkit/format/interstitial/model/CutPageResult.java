package app.ui.adkit.format.interstitial.model;

/** The cut page's result: the source picture and the cut made of it (null when none was made). */
public class CutPageResult {
    public String sourcePath;
    public String cutoutResult;
}
