package app.ads.camera.module.template.region.state;

/** The template region's state. */
public class TemplateState {
}
