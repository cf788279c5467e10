package app.gl.render.buffer;

public interface PrefsHelper {
    /**
     * Supplies the ad request helper.
     */
    AdRequestHelper getHelper();
}
