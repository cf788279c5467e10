package app.lib.core.core.core.model;

/** One blur of the background blur list; its radius (px) is the blur's, 0 for the "none" entry. */
public class BlurRadiusItem {
    public final int radius;

    public BlurRadiusItem(int radius) {
        this.radius = radius;
    }
}
