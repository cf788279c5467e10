package app.ads.camera.module.photo.cartoon.camera.model;

/** The effect the page opened with: its ids, type, photo, menu and title. */
public final class CartoonEffectInfo {
    public String id = "";
    public String extId = "";
    public String type = "";
    public String imagePath = "";
    public String menuId = "";
    public String title = "";

    public void setId(String id) {
        this.id = id;
    }

    public void setExtId(String extId) {
        this.extId = extId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
