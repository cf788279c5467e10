package app.studio.editor.module.template.model.node;

import app.studio.editor.module.assets.store.items.resource.ResourceEntry;
import app.layout.node.TileDescriptor;
import app.layout.node.TileElement;

import java.util.List;

public class TemplateChangeRecord {
    public ResourceEntry oldResource;
    public ResourceEntry newResource;

    public TileElement oldData;
    public TileElement newData;

    public List<TileDescriptor> oldLayers;
    public List<TileDescriptor> newLayers;

    @Override
    public String toString() {
        // Resource names are printed only when set; tiles and layer lists print even when null.
        StringBuffer buf = new StringBuffer();

        buf.append("\nTemplateNode:");
        if (oldResource!=null) {
            buf.append("\n oldResource:");
            buf.append(oldResource.getName());
        }
        if (newResource!=null) {
            buf.append("\n newResource:");
            buf.append(newResource.getName());
        }
        buf.append("\n oldData=");
        buf.append(oldData);
        buf.append("\n newData=");
        buf.append(newData);

        buf.append("\n\n oldLayers=");
        buf.append(oldLayers);
        buf.append("\n\n newLayers=");
        buf.append(newLayers);

        return buf.toString();
    }

}
