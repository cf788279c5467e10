package app.core.face.resource.material;

import com.mmxjandroid.txcameracts.R;

/** The face store lists' layouts. */
public final class FaceStoreLayouts {
    public static final int view_resource_item_icon_layout_v2 = R.layout.view_resource_item_icon_layout_v2;

    private FaceStoreLayouts() {
    }
}
