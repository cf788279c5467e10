package app.editor.layers.core.resource.bean.material.info;

/** A material file of a template layer: its path and name. */
public class MaterialInfo {
    public String path;
    public String name;

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }
}
