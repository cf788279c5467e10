package app.filter.core.data.source.cache;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import kotlin.io.FilesKt;

/**
 * One filter of the filter catalogue (cut/v3/filter/list): its id and name, the category it is
 * listed under, the address of its 7z pack ({@code folder}) and, once the pack is unpacked,
 * the path of its filter file ({@code localPath}) and the kind its filter_info.json names.
 * Status 1 marks a filter of the server's catalogue; the built-in "Original" and the filters
 * bundled in the assets have status 0.
 */
public class FilterCatalogItem {
    public int id;
    public String name;
    public String label;
    public int iconRes;
    public int status;
    public String localPath;
    public String folder;
    public int kind;
    public boolean cached;
    public int classifyId;
    public String classifyName;

    public FilterCatalogItem() {
    }

    /** A filter of the catalogue; a null item leaves every field at its default. */
    public FilterCatalogItem(JSONObject json, int classifyId, String classifyName) {
        this.classifyId = classifyId;
        this.classifyName = classifyName;
        if (json == null) {
            return;
        }
        this.id = json.optInt("id");
        this.name = json.optString("name");
        this.label = this.name;
        this.folder = json.optString("zipUrl");
        this.status = 1;
    }

    /** Reads the filter's kind ("type") from its unpacked filter_info.json; a bad file changes nothing. */
    public void loadFiles(File infoFile) {
        try {
            JSONObject info = new JSONObject(FilesKt.readText(infoFile, StandardCharsets.UTF_8));
            this.kind = info.optInt("type", this.kind);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
