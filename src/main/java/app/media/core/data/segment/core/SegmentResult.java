package app.media.core.data.segment.core;

/** The result of segmenting a picture: the size of the part found. */
public class SegmentResult {
    public int size;

    public int getSize() {
        return size;
    }
}
