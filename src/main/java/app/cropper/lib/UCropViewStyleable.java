package app.cropper.lib;

import com.mmxjandroid.txcameracts.R;

/** The crop view's styleable attributes. */
public final class UCropViewStyleable {
    public static final int[] ucrop_UCropView = R.styleable.ucrop_UCropView;
    public static final int ucrop_UCropView_ucrop_show_frame = R.styleable.ucrop_UCropView_ucrop_show_frame;
    public static final int ucrop_UCropView_ucrop_show_grid = R.styleable.ucrop_UCropView_ucrop_show_grid;
    public static final int ucrop_UCropView_ucrop_frame_color = R.styleable.ucrop_UCropView_ucrop_frame_color;
    public static final int ucrop_UCropView_ucrop_dimmed_color = R.styleable.ucrop_UCropView_ucrop_dimmed_color;
    public static final int ucrop_UCropView_ucrop_max_scale = R.styleable.ucrop_UCropView_ucrop_max_scale;

    private UCropViewStyleable() {
    }
}
