package app.studio.editor.module.template.model.node;

import app.drawing.erase.LayerGroup;
import app.drawing.erase.BaseLayer;
import app.editor.layers.loader.NavigationHistory;
import app.editor.layers.loader.LayerManager;
import app.layout.node.TileDescriptor;
import app.ui.data.ScreenNode;

/**
 * Records one change as a type code plus the descriptors before and after; null is returned
 * whenever the needed before-state cannot be read.
 */
public class TileChangeRecord {
    public int type;

    public TileDescriptor oldDescriptor;
    public TileDescriptor newDescriptor;

    /**
     * Only the old descriptor is filled; a caller gets null rather than a tracker without a
     * before-state.
     */
    public static TileChangeRecord create(LayerManager    layerManager,
                                      LayerGroup       sticker,
                                      ScreenNode        config,
                                      int               type) {
        TileChangeRecord    e = new TileChangeRecord();

        e.type = type;
        e.oldDescriptor = TileDescriptor.fromSticker(sticker,
                config, layerManager);

        if (e.oldDescriptor==null) {
            return null;
        }

        return e;
    }

    /**
     * Types 0, 1 and 2 return null when the layer yields no old descriptor; any other type returns
     * a tracker with both descriptors null.
     */
    public static TileChangeRecord fromLayer(NavigationHistory history,
                                         BaseLayer layer,
                                         ScreenNode config,
                                         int                type ) {
        TileChangeRecord    e = new TileChangeRecord();
        e.type = type;
        switch ( type ){
            // Type 0 needs a history entry for the config, and its new descriptor is a built copy
            // of that entry.
            case 0:
                TileDescriptor td = history.findEntry(config);
                if (td==null) {
                    return null;
                }
                e.newDescriptor = td.build();

                e.oldDescriptor = TileDescriptor.fromLayer(layer, config);
                if ( e.oldDescriptor==null ) {
                    return null;
                }
                break;

            // Types 1 and 2 keep only the old descriptor, so newDescriptor stays null.
            case 1:
            case 2:
                e.oldDescriptor = TileDescriptor.fromLayer(layer, config);
                if ( e.oldDescriptor==null ) {
                    return null;
                }
                break;
        }

        return e;
    }

    @Override
    public String toString() {
        return super.toString();
    }

}
