package app.ads.camera.module.photo.function.funlist;

/** One function of the fun list; its name tags the list page's events. */
public class FunItem {
    public String funName;

    public final String getFunName() {
        return funName;
    }
}
