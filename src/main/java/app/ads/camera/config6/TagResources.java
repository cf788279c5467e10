package app.ads.camera.config6;

import com.mmxjandroid.txcameracts.R;

/**
 * View ids of a comment tag's two bubbles.
 */
public final class TagResources {
    public static final int left_tag_text = R.id.left_tag_text;
    public static final int right_tag_text = R.id.right_tag_text;
    public static final int left_layout = R.id.left_layout;
    public static final int right_layout = R.id.right_layout;

    private TagResources() {
    }
}
