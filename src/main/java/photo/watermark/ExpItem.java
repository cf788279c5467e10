/*
 * Two public int constants that other code reads by name.
 */
package photo.watermark;

/**
 * Resource ids.
 */
public final class ExpItem {

    public static final int keep = 2131755017;

    public static final int face_recognition = 2131755013;
}
