package app.ads.camera.module.cutout.helper;

/** The cutout edit page's session: the reward helper it edits with. */
public class EditorSession {
    public final AdHelper adHelper = new AdHelper();

    public AdHelper getAdHelper() {
        return adHelper;
    }
}
