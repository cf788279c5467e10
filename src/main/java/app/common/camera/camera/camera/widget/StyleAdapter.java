package app.common.camera.camera.camera.widget;

import app.core.camera.resource.material.cutout.page.item.ResourceItem;

/** The style strip of a resource tab: the material its styles are of. */
public class StyleAdapter {
    public ResourceItem source;

    public void setSource(ResourceItem source) {
        this.source = source;
    }
}
