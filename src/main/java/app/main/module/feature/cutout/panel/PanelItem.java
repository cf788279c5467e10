package app.main.module.feature.cutout.panel;

/** An entry of the editor's tool panel. */
public class PanelItem {
    public int id;
    public String name;
}
