package app.editor.camera.filter.view;

/** Hands the filter list the app's state. */
public class AppContextHolder {
    public static final AppContextHolder instance = new AppContextHolder();

    public final AppContext2 context = new AppContext2();

    public AppContext2 getContext() {
        return context;
    }
}
