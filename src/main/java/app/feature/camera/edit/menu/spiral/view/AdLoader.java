package app.feature.camera.edit.menu.spiral.view;

/**
 * One spiral in the spiral menu's list: its id, name, image, whether it is free, and its download
 * progress (-1 while none runs).
 */
public final class AdLoader {
    public final String id;
    public final String name;
    public final String imageUrl;
    public final boolean free;
    public int progress = -1;

    public AdLoader(String id, String name, String imageUrl, boolean free) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.free = free;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isFree() {
        return free;
    }

    public int getProgress() {
        return progress;
    }
}
