package app.sticker.layer;

/** Sizes of the doodle pen. */
public final class PathLayer {
    /** How far the pen size reaches above its least size (4) at the slider's end. */
    public static final int SIZE_FACTOR = 96;
    /** The same as SIZE_FACTOR, under the size panel's name. */
    public static final int maxProgress = SIZE_FACTOR;
    /** The pen's least size, under the sticker view's name. */
    public static final int minSize = 4;
    /** The same as SIZE_FACTOR, under the sticker view's name. */
    public static final int padding = SIZE_FACTOR;

    private PathLayer() {
    }
}
