/*
 * Restores or applies opacity and blend settings on layers, using the display info the
 * LayerManager keeps for each layer. Background kinds 21100 and 21101 act on every layer in the
 * manager's map. Kind 21102 and kinds from 21150 up act on a single layer. updateLayerBlend
 * records a layer command in the history only when the blend settings actually differ. init must
 * set the view and manager first. applyLayer and updateLayerBlend end by releasing the manager.
 */
package app.editor.layers.loader;

import app.widget.StickerBackgroundView2;
import app.drawing.erase.BaseLayer;
import app.drawing.erase.LayerGroup;
import app.blend.settings.LayerBlendSettings;
import app.editor.core.main.edit.command.LayerEditCommand;
import app.camera.preview.EditorLayerElement;
import app.ui.data.ScreenNode;

/**
 * 应用图层状态（透明度、混合等）
 */
public class LayerStateApplier {
    public StickerBackgroundView2 backgroundView;

    public LayerManager layerManager;

    /**
     * 按图层管理器保存的显示信息恢复图层的透明度或混合设置
     */
    public void applyLayer(ScreenNode screenNode, boolean isReverse) {
        // Returns before release() when there is no node.
        if (screenNode == null) {
            return;
        }
        switch (screenNode.kind) {
            case 21101:
            case 21100:
                // 整个背景
                for (BaseLayer item : layerManager.getLayerMap().keySet()) {
                    EditorLayerElement displayInfo = this.layerManager.getDisplayInfo(item);
                    if (displayInfo != null && item != null) {
                        // For background kinds, reverse restores alpha only, and forward restores
                        // blend settings only; the single-layer path below restores both.
                        if (isReverse) {
                            item.getInfo().alpha = displayInfo.alpha;
                        } else {
                            item.getInfo().blendSettings = displayInfo.blendSettings;
                        }
                    }
                }
                this.backgroundView.refresh();
                break;
            default:
                // Other kinds touch no layer, but still reach applyState and release below.
                if (screenNode.kind != 21102 && screenNode.kind < 21150) {
                    break;
                }
                BaseLayer layer = layerManager.findLayer(screenNode);
                EditorLayerElement displayInfo = this.layerManager.getDisplayInfo(layer);
                if (displayInfo != null && layer != null) {
                    // In reverse, a group layer gets its group filter back and is re-added to the
                    // view.
                    if (isReverse && layer instanceof LayerGroup) {
                        ((LayerGroup) layer).setGroupFilter(displayInfo.getGroupFilter());
                        backgroundView.addLayer(layer);
                    }
                    layer.getInfo().alpha = displayInfo.alpha;
                    layer.getInfo().blendSettings = displayInfo.blendSettings;
                    backgroundView.refresh();
                }
                break;
        }

        // applyState runs only in the forward direction, after the layer values are set.
        if (!isReverse) {
            backgroundView.applyState(layerManager, screenNode, 2);
        }

        // Release comes last because the steps above still look up layers and display info.
        this.layerManager.release();
    }

    /**
     * Non-background kinds use the view's handing layer rather than looking up screenNode; unlike
     * applyLayer, this does not release the manager.
     */
    public void applySettings(LayerBlendSettings settings, ScreenNode screenNode) {
        switch (screenNode.kind) {
            case 21101:
            case 21100: {
                for (BaseLayer item : layerManager.getLayerMap().keySet()) {
                    applySettingsTo(item, settings);
                }
            }
            break;
            default:
                applySettingsTo(backgroundView.getHandingLayer(), settings);
                break;
        }

        backgroundView.refresh();
        backgroundView.applySettings(settings, screenNode);
    }


    public void init(StickerBackgroundView2 backgroundView, LayerManager layerManager) {
        this.backgroundView = backgroundView;
        this.backgroundView.isEditableBackground();
        this.layerManager = layerManager;
    }

    /**
     * Each layer gets its own copy, so layers never share one settings object; a null layer is
     * skipped.
     */
    public final void applySettingsTo(BaseLayer layer, LayerBlendSettings settings) {
        if (layer == null) {
            return;
        }
        layer.getInfo().blendSettings = settings.copy();
    }


    /**
     * Only kind 21102 and kinds from 21150 up are handled; other kinds just release the manager.
     */
    public void updateLayerBlend(NavigationHistory history, ScreenNode screenNode, LayerBlendSettings blendSettings) {
        if (screenNode == null) {
            return;
        }
        switch (screenNode.kind) {
            default: {
                if (screenNode.kind != 21102 && screenNode.kind < 21150) {
                    break;
                }
                BaseLayer layer = layerManager.findLayer(screenNode);
                // A node with no matching layer is skipped.
                if (layer == null) {
                    break;
                }
                EditorLayerElement lastDisplay = layer.getInfo();
                EditorLayerElement nowDisplay = this.layerManager.getDisplayInfo(layer);
                // Missing display info returns at once, before the release at the end.
                if (nowDisplay == null) {
                    return;
                }

                boolean isChange = false;
                // With no stored blend, any settings other than opacity 100 with mode 0 count as a
                // change. Example: opacity 80 and mode 0 gives true, while opacity 100 and mode 0
                // gives false.
                if (nowDisplay.blendSettings == null) {
                    isChange = blendSettings != null && !(blendSettings.opacity == 100 && blendSettings.mode == 0);
                } else {
                    // When blend settings are stored, the blendSettings argument is not consulted;
                    // the stored settings are compared with the layer's own.
                    isChange = lastDisplay.blendSettings == null || !nowDisplay.blendSettings.equals(lastDisplay.blendSettings);
                }

                if (!isChange) {
                    break;
                }
                if (lastDisplay != null) {
                    // Marks the layer's own info enabled before the command captures it.
                    lastDisplay.enabled = true;
                }
                // The trailing 0 is passed the same way as in the filter loader's layer command.
                history.execute(LayerEditCommand.createLayerCommand(history, layer, screenNode, 0));
            }
            break;
        }
        this.layerManager.release();
    }
}
