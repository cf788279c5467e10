/*
 * Registers screens by their node and rebuilds an ordered list of screens on each call. The list
 * holds the main node's screen first, then the secondary and mask screens when the host is
 * enabled, then a screen for each sticker layer plus an options screen for cutout layers. Screens
 * added through addScreen are looked up by node, while layer and options screens come from the
 * layer manager.
 */
package app.editor.core.main.sticker.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.editor.core.main.sticker.ui.host.EditorHost;
import app.sticker.layer.StickerView;
import app.drawing.erase.BaseLayer;
import app.editor.core.main.view.layer.StageCutoutLayer;
import app.editor.layers.loader.StickerOptions;
import app.ui.data.ScreenNode;
import app.ui.base2.BaseScreen;
import app.ui.base2.ScreenContract;

/**
 * Keeps the screens registered for nodes and collects the screens
 * for the main nodes and the layers of the sticker view.
 */
public class LayerScreenCollector {
    /**
     * Source of the enabled flag and of the sticker view whose background mask and layer list
     * getScreens reads.
     */
    public EditorHost host;
    public StickerNodeProvider stickerView;
    public LayerManager layerManager;
    /**
     * This is the mapping of nodes to screens.
     */
    public Map<ScreenNode, ScreenContract> screenMap = new HashMap<>();

    /**
     * Buffer reused by getScreens: it is created on the first call and cleared on each later call,
     * so callers holding it see it refilled.
     */
    public List<ScreenContract> resultList;

    public LayerScreenCollector(EditorHost host, StickerNodeProvider stickerView,
                     LayerManager layerManager) {
        this.host = host;
        this.stickerView = stickerView;
        this.layerManager = layerManager;
    }

    /**
     * Add to store a new screen.
     *
     * @param screenContract This is the new screen contract to be added.
     */
    public void addScreen(ScreenContract screenContract) {
        // A null contract, or one without a node, is ignored because the map is keyed by node; a
        // later screen for the same node replaces the earlier one.
        if (screenContract == null) {
            return;
        }
        ScreenNode node = screenContract.getNode();
        if (node == null) {
            return;
        }
        screenMap.put(node, screenContract);
    }

    /**
     * Get a screen for a given node.
     *
     * @param node The node with the screen we want to get.
     * @return The screen stored for the node or null.
     */
    public ScreenContract getScreen(ScreenNode node) {
        return screenMap.get(node);
    }

    /**
     * Returns the shared resultList, so its contents only hold until the next call.
     */
    public List<ScreenContract> getScreens() {
        boolean mLayoutView = host.isEnabled();
        StickerView mStClayerView = host.getEditor().getStickerLayout().getStickerView();

        if (resultList == null) {
            resultList = new ArrayList<>();
        }
        resultList.clear();

        final ScreenNode mainNode = stickerView.getMainNode();
        ScreenContract mainScreen = screenMap.get(mainNode);
        // Added as looked up, so the entry is null when no screen was registered for the main
        // node; the secondary screen below is handled the same way.
        resultList.add(mainScreen);

        if (mLayoutView) {
            final ScreenNode secondaryNode = stickerView.getSecondaryNode();
            ScreenContract secondaryScreen = screenMap.get(secondaryNode);

            resultList.add(secondaryScreen);

            // The mask screen is added only when the sticker view has a background mask and a
            // screen is registered for the mask node.
            if (mStClayerView.getBackgroundLayerMask() != null) {
                final ScreenNode maskNode = stickerView.getMaskNode();
                ScreenContract maskScreen = screenMap.get(maskNode);
                if (maskScreen != null) {
                    if (maskScreen instanceof BaseScreen) {
                        // The mask takes the secondary node's order and depth so it sorts together
                        // with the secondary screen.
                        if (secondaryScreen != null && secondaryScreen.getNode() != null) {
                            ((BaseScreen) maskScreen).setOrder(secondaryScreen.getNode().order);
                            ((BaseScreen) maskScreen).setDepth(secondaryScreen.getNode().depth);
                        }
                    }
                    resultList.add(maskScreen);
                }
            }
        }

        // Layers are walked in list order, so their screens follow the fixed screens in that
        // order.
        final List<BaseLayer> layers = mStClayerView.getLayersList();
        if (layers != null) {
            for (BaseLayer layer : layers) {
                // layers of type 6 get no screen
                if (layer != null && layer.getState() != null && layer.getState().type != 6) {

                    if (layer instanceof StageCutoutLayer) {
                        StageCutoutLayer sticker = (StageCutoutLayer) layer;
                        // Hidden cutout layers are skipped, with neither a layer screen nor an
                        // options screen, unless hidden layers are shown globally.
                        if (sticker.isHidden() && !StickerNodeProvider.isShowHidden()) {
                            continue;
                        }
                        ScreenContract layerScreen = layerManager.getEntry(layer);
                        if (layerScreen != null) {
                            resultList.add(layerScreen);
                        }
                        StickerOptions options = sticker.getStickerOptions();
                        if (options != null) {
                            BaseScreen optionsScreen = layerManager.getOptionsEntry(options);
                            if (optionsScreen != null) {
                                // As with the mask, the options screen copies its layer screen's
                                // order and depth; without a layer screen it keeps its own.
                                if (layerScreen != null && layerScreen.getNode() != null) {
                                    optionsScreen.setOrder(layerScreen.getNode().order);
                                    optionsScreen.setDepth(layerScreen.getNode().depth);
                                }
                                resultList.add(optionsScreen);
                            }
                        }
                    } else {
                        ScreenContract layerScreen = layerManager.getEntry(layer);
                        if (layerScreen != null) {
                            resultList.add(layerScreen);
                        }
                    }
                }
            }
        }

        return resultList;
    }

    /**
     * Get the order.
     *
     * @return Always 0.
     */
    public int getOrder() {
        return 0;
    }
}
