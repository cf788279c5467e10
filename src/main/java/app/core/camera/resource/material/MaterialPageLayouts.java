package app.core.camera.resource.material;

import com.mmxjandroid.txcameracts.R;

/** The material pages' layouts. */
public final class MaterialPageLayouts {
    public static final int fragment_tab_layout_v2 = R.layout.fragment_tab_layout_v2;

    private MaterialPageLayouts() {
    }
}
