package app.main.module.resource.fragment;

import com.mmxjandroid.txcameracts.R;

/** Layouts of the resource tabs. */
public final class ResourceTabLayouts {
    public static final int view_resource_item_topic_layout = R.layout.view_resource_item_topic_layout;
    public static final int view_resource_item_icon_layout = R.layout.view_resource_item_icon_layout;

    private ResourceTabLayouts() {
    }
}
