package app.cutout.studio.ui.edit.sticker.template;

import java.util.List;

import app.cutout.studio.ui.template.TemplateLayer;

/** A template the studio editor loads: its kind (1 and 4 locked kinds), layers and path. */
public class AdLoader {
    public int kind;
    public List<TemplateLayer> items;
    public String path;
}
