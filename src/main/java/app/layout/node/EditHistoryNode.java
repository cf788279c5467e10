package app.layout.node;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.widget.StickerEditView;
import app.drawing.erase.BaseLayer;
import app.drawing.erase.LayerGroup;
import app.drawing.core.editor.layer.erase.MaskedPictureLayer;
import app.template.node.MultiLayerEditStep;
import app.template.node.LayerHistoryStep;
import app.template.node.TemplateNode;
import app.template.node.TemplateHistoryStep;
import app.template.record.TemplateRecord;
import app.editor.layers.loader.LayerManager;
import app.editor.layers.loader.NavigationHistory;
import app.ui.base2.BaseScreen;
import app.ui.data.ScreenNode;
import app.camera.preview.EditorLayerElement;
import app.model.edit.BackgroundLayer;

public class EditHistoryNode {
    // 101 background, 102 layer, 103 task, 104 template (see toString)
    public int type;
    public MultiLayerEditStep task;
    public TemplateNode templateNode;
    public LayerHistoryStep tracker;
    public TemplateHistoryStep toast;

    /**
     * Builds a type 104 node that snapshots the history index, entries and current state, then
     * installs a new current state. It changes mExplorer and may clear the layers of
     * handlerPrompt.
     */
    public static EditHistoryNode createTemplateNode(NavigationHistory mExplorer,
                                                 boolean mNeedHelpText,
                                                 StickerEditView handlerPrompt,
                                                 BackgroundLayer mBackgroundLayer,
                                                 TemplateRecord mTemplateJson,
                                                 ScreenNode mViewModel,
                                                 LayerManager mTemplatePreview) {
        List<BaseLayer> mLayers = handlerPrompt.getLayersList();
        Map<BaseLayer, BaseScreen> map = mTemplatePreview.getStyleMap();

        EditHistoryNode nodeTemplateJson = new EditHistoryNode();
        nodeTemplateJson.type = 104;
        TemplateHistoryStep toast = new TemplateHistoryStep();
        BackgroundState recordJson = mExplorer.current;
        if (recordJson != null) {
            toast.templateNode = recordJson.build();
        }
        toast.index = mExplorer.getIndex();
        toast.node = mTemplateJson;
        mExplorer.setPendingItem(mTemplateJson);
        if (mNeedHelpText) {
            // Layers are cleared before the display is fetched, so the new background state starts
            // from an empty layer list.
            handlerPrompt.clearLayers();
            EditorLayerElement bean = handlerPrompt.getDisplayUtil(mBackgroundLayer.getKey());
            BaseLayer layer = mTemplatePreview.findLayer(mViewModel);
            LayerRecord recordLayerJson = null;
            if (layer != null) {
                recordLayerJson = LayerRecord.createForLayer(layer, mViewModel);
            }
            bean.enabled = mBackgroundLayer.source;
            // The layer record stays null when mTemplatePreview has no layer for mViewModel, and
            // the pair is still loaded with only the display.
            toast.task = BackgroundState.loadPair(bean, recordLayerJson);
        } else {
            toast.task = BackgroundState.loadDefault();
        }
        // mExplorer.current is replaced only after the old state was captured into
        // toast.templateNode, so the snapshot holds the state from before this call.
        mExplorer.current = toast.task.build();
        if (mExplorer.entries != null) {
            // The entries are copied into a new list, so later pushes to history do not show up in
            // toast.items.
            toast.items = new ArrayList<>();
            toast.items.addAll(mExplorer.entries);
        }
        // Layers with no entry in the style map are skipped; if the map itself is null,
        // layerTrackers becomes null rather than an empty list.
        toast.layerTrackers = createTrackers(mExplorer, map, mLayers, mTemplatePreview);
        nodeTemplateJson.toast = toast;
        return nodeTemplateJson;
    }

    public static List<LayerRecord> createTrackers(NavigationHistory history,
                                                   Map<BaseLayer, BaseScreen> map,
                                                   List<BaseLayer> mLayers,
                                                   LayerManager mTemplatePreview) {
        if (map == null) return null;
        List<LayerRecord> trackers = new ArrayList<>();
        LayerRecord mirror;
        ScreenNode vm;
        for (BaseLayer element : mLayers) {
            // Only layers present in the map with a non-null style are recorded and pushed to
            // history.
            if (map.get(element) != null) {
                vm = map.get(element).getNode();
                if (element instanceof LayerGroup) {
                    mirror = LayerRecord.createForGroup((LayerGroup) element, vm, mTemplatePreview);
                    // A group record is pushed before its nested group record, so history keeps
                    // the parent ahead of the child.
                    history.push(mirror);
                    if (mirror.group != null) {
                        history.push(mirror.group);
                    }
                } else {
                    mirror = LayerRecord.createForLayer(element, vm);
                    history.push(mirror);
                }
                // Every record is pushed to history before this null check, so a null record is
                // pushed but left out of the returned list.
                if (mirror != null) trackers.add(mirror);
            }
        }
        return trackers;
    }

    public static EditHistoryNode createBackgroundFromHistory(NavigationHistory mExplorer) {
        EditHistoryNode json = new EditHistoryNode();
        json.type = 101;
        json.templateNode = TemplateNode.fromHistory(mExplorer);
        return json;
    }

    public static EditHistoryNode createDisplayLayer(NavigationHistory mExplorer, EditorLayerElement bean) {
        EditHistoryNode json = new EditHistoryNode();
        json.type = 101;
        json.templateNode = TemplateNode.createDisplayLayer(mExplorer, bean);
        return json;
    }

    public static EditHistoryNode createBackgroundNode(NavigationHistory mExplorer, EditorLayerElement bean) {
        EditHistoryNode json = new EditHistoryNode();
        json.type = 101;
        json.templateNode = TemplateNode.createDisplayNode(mExplorer, bean);
        return json;
    }

    public static EditHistoryNode createStickerNode(NavigationHistory mExplorer,
                                                LayerGroup mTemplate,
                                                MaskedPictureLayer mBitmap,
                                                LayerManager mTemplatePreview) {
        EditHistoryNode json = new EditHistoryNode();
        json.type = 103;
        MultiLayerEditStep recordJson = new MultiLayerEditStep();
        List<LayerHistoryStep> trackers = new ArrayList<>();
        BaseScreen style = mTemplatePreview.getEntry(mTemplate);
        // With no style for the group, null is returned before anything is pushed to history.
        if (style == null) {
            return null;
        }
        LayerHistoryStep tracker = LayerHistoryStep.create(mExplorer, mTemplate, style.getNode(), 0);
        if (tracker != null) trackers.add(tracker);

        if (mBitmap != null) {
            // Assumes mTemplatePreview has an entry for mBitmap; getEntry returning null would
            // throw here.
            tracker = LayerHistoryStep.create(mExplorer, mBitmap, mTemplatePreview.getEntry(mBitmap).getNode(), 0);
            if (tracker != null) trackers.add(tracker);
        }
        // Nodes are pushed only after all trackers are built, group first and bitmap second.
        for (LayerHistoryStep element : trackers) {
            mExplorer.push(element.node);
        }
        recordJson.trackers = trackers;
        json.task = recordJson;
        return json;
    }

    /**
     * Returns null without touching history when an input or the created node is null; history is
     * pushed only for a usable tracker.
     */
    public static EditHistoryNode createLayerNode(NavigationHistory mExplorer, BaseLayer mTemplate, ScreenNode mViewModel, int mTime) {
        if (mTemplate == null || mViewModel == null) return null;
        LayerHistoryStep recordLayerJson = LayerHistoryStep.create(mExplorer, mTemplate, mViewModel, mTime);
        if (recordLayerJson == null || recordLayerJson.node == null) return null;
        mExplorer.push(recordLayerJson.node);

        EditHistoryNode recordJson = new EditHistoryNode();
        recordJson.type = 102;
        recordJson.tracker = recordLayerJson;
        return recordJson;
    }

    public static EditHistoryNode createGroupLayer(NavigationHistory mExplorer,
                                               LayerManager mTemplatePreview,
                                               LayerGroup mTemplate,
                                               ScreenNode mViewModel) {
        if (mTemplate == null || mViewModel == null) return null;
        // Unlike createLayerNode, this tracker is built from the layer manager and not from
        // history.
        LayerHistoryStep tracker = LayerHistoryStep.createTracker(mTemplatePreview, mTemplate, mViewModel, 2);
        if (tracker == null || tracker.node == null) return null;
        mExplorer.push(tracker.node);

        EditHistoryNode recordJson = new EditHistoryNode();
        recordJson.type = 102;
        recordJson.tracker = tracker;
        return recordJson;
    }

    public static EditHistoryNode createTemplate(NavigationHistory mExplorer,
                                             boolean mNeedHelpText, StickerEditView handlerPrompt,
                                             String mUuid, Map<BaseLayer, BaseScreen> map) {
        EditHistoryNode recordJson = new EditHistoryNode();
        recordJson.type = 103;
        MultiLayerEditStep json = new MultiLayerEditStep();
        // mExplorer.current must be non-null here; it is built into the result before being
        // replaced below.
        json.result = mExplorer.current.build();

        if (mNeedHelpText) {
            handlerPrompt.clearLayers();
            EditorLayerElement bean = handlerPrompt.getDisplayUtil(mUuid);
            EditorLayerElement source = json.result.display;
            // Keeps the enabled flag of the previous display, if any, on the new display.
            if (source != null) bean.enabled = source.enabled;
            json.tracker = BackgroundState.load(bean);
            mExplorer.current = json.tracker.build();
        } else {
            json.tracker = BackgroundState.loadDefault();
            mExplorer.current = json.tracker.build();
        }

        LayerHistoryStep tracker;
        List<LayerHistoryStep> trackers = new ArrayList<>();
        // Iteration follows the map's own key order, which sets the order nodes are pushed to
        // history.
        for (BaseLayer element : map.keySet()) {
            if (map.get(element) == null) continue;
            tracker = LayerHistoryStep.create(mExplorer, element, map.get(element).getNode(), 0);
            if (tracker != null) trackers.add(tracker);
        }
        for (LayerHistoryStep t : trackers) {
            mExplorer.push(t.node);
        }
        json.trackers = trackers;
        recordJson.task = json;
        return recordJson;
    }

    /**
     * Prints the field matching type; types other than 101, 102 and 104 print task, and a null
     * field for the type throws.
     */
    @Override
    public String toString() {
        StringBuilder log = new StringBuilder();
        if (type == 101) {
            log.append("nodeBackground=[")
                    .append(templateNode.toString())
                    .append("]");
        } else if (type == 104) {
            log.append("nodeTemplate=[")
                    .append(toast.toString())
                    .append("]");
        } else if (type == 102) {
            log.append("nodeLayer=[")
                    .append(tracker.toString())
                    .append("]");
        } else {
            log.append(task.toString());
        }
        return log.toString();
    }
}
