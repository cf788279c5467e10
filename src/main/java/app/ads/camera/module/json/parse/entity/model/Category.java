package app.ads.camera.module.json.parse.entity.model;

import java.util.List;

import app.json.parse.material.model.Material;

/** One store category: its id, name, author, icon, banner and materials. */
public final class Category {
    public final int classifyId;
    public final String classifyName;
    public final String author;
    public final String icon;
    public final String banner;
    public final List<Material> materials;

    public Category(int classifyId, String classifyName, String author, String icon, String banner, List<Material> materials) {
        this.classifyId = classifyId;
        this.classifyName = classifyName;
        this.author = author;
        this.icon = icon;
        this.banner = banner;
        this.materials = materials;
    }
}
