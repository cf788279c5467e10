/*
 * Holds one integer constant used as a sample resource id.
 */
package app.video;

public final class SampleIds {
    public static final int nc_camerax_tone_cuver_sample = 2131755020;
}
