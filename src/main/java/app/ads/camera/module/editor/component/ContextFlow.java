package app.ads.camera.module.editor.component;

/** The page's action flow (the step the editor page is at). */
public class ContextFlow {
}
