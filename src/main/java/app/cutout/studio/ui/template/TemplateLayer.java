package app.cutout.studio.ui.template;

import app.ui.data.ScreenNode;

/** A template's layer and its node kind. */
public class TemplateLayer {
    public ScreenNode kind;
}
