package app.core.camera.page.session;

/** One editing session of the cutout editor. */
public class EditSession {
}
