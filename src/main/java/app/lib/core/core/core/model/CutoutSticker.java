package app.lib.core.core.core.model;

/** One blur of the background blur list; its radius (px) is the blur's, 0 for the "none" entry. */
public class CutoutSticker {
    public final int radius;

    public CutoutSticker(int radius) {
        this.radius = radius;
    }
}
