package app.core.camera.resource.material;

import com.mmxjandroid.txcameracts.R;

/** The material pages' view ids. */
public final class MaterialPageIds {
    public static final int recyclerView = R.id.recyclerView;
    public static final int resource_exception_layout = R.id.resource_exception_layout;

    private MaterialPageIds() {
    }
}
