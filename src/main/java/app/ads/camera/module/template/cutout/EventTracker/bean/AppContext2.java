package app.ads.camera.module.template.cutout.EventTracker.bean;

/**
 * One operation template of the cutout camera's template grid: its id, its badge type (1 hot,
 * 2 new, else none), the uses it costs (above 0: a paid template), its icon and whether it is
 * locked.
 */
public class AppContext2 {
    public String id;
    public int type;
    public int count;
    public String imageUrl;
    public boolean locked;

    public final String getId() {
        return id;
    }

    public final int getType() {
        return type;
    }

    public final int getCount() {
        return count;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final boolean isLocked() {
        return locked;
    }
}
