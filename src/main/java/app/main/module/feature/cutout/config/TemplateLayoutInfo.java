package app.main.module.feature.cutout.config;

/** The layout info of the cutout page's template. */
public class TemplateLayoutInfo {
}
