package app.core.module.editor.ads;

/** The listener the module cutout editor reports its reward ads to. */
public interface AdListener {
}
