package app.photo.editor.core.cutout.edit.template;

import java.util.List;

import app.photo.editor.core.model.TemplateState;

/** A template to apply: its background state and the paths of its layers. */
public class Template {
    public TemplateState task;
    public List<String> layerPaths;
}
