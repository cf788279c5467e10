package app.core.studio.ui.cutout.model;

/** The state of the studio cutout edit that a history step restores: the layers' order by id. */
public class EditModel {
    public final java.util.List<String> layerIds = new java.util.ArrayList<>();
}
