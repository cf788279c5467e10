/*
 * Builds the font picker's panel structure: setup puts four single-entry tabs on a TabStack and
 * keeps the preset and font list tabs for later lookup, while getItems returns the child entries
 * for the font list id. Screen markers are registered per entry id in a shared map through
 * putResolver, read back by getResolver and emptied by clearResolvers. getDecoder and
 * getFontHolder return null until setup has run.
 */
package app.core.ui.editor.fontpicker.panel;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.ui.editor.fontpicker.base.PresetTab;
import app.core.ui.editor.fontpicker.editor.SubPanel;
import app.core.ui.editor.fontpicker.holder.FontOptionTab;
import app.core.ui.editor.fontpicker.tab.TabStack;
import app.core.ui.editor.fontpicker.ui.FontListTab;
import app.editor.layers.loader.AbstractHistoryHolder;
import app.editor.layers.loader.NavigationHistory;
import app.screen.base.PanelEntryNode;
import app.ui.base2.ScreenContract;
import app.screen.common.tab.ContractImpl;
import app.ui.screen.ScreenMarker;

public class FontPanel extends AbstractHistoryHolder {

    /**
     * Keyed by entry id; a second put for the same id replaces the first, and only clearResolvers
     * removes entries.
     */
    public Map<Integer, ScreenMarker> resolvers = new HashMap<>();
    public NavigationHistory history = new NavigationHistory();
    public PresetTab decoder;
    public FontListTab fontHolder;

    @Override
    public List<PanelEntryNode> getItems(int layerId) {
        List<PanelEntryNode> items = new ArrayList<>();
        switch (layerId) {
            case 71002:
                // font
                PanelEntryNode item = new PanelEntryNode(72001);
                item.titleRes = R.string.d5;
                item.iconRes = R.drawable.ap3;
                item.selectedIconRes = R.drawable.ap4;
                items.add(item);

                item = new PanelEntryNode(72002);
                item.titleRes = R.string.on;
                item.iconRes = R.drawable.ap5;
                item.selectedIconRes = R.drawable.ap6;
                items.add(item);

                item = new PanelEntryNode(72003);
                item.titleRes = R.string.aho;
                item.iconRes = R.drawable.apa;
                item.selectedIconRes = R.drawable.apb;
                items.add(item);

                item = new PanelEntryNode(72004);
                item.titleRes = R.string.ak1;
                item.iconRes = R.drawable.ape;
                item.selectedIconRes = R.drawable.apf;
                items.add(item);

                item = new PanelEntryNode(72006);
                item.titleRes = R.string.zj;
                item.iconRes = R.drawable.ap9;
                item.selectedIconRes = R.drawable.ap_;
                items.add(item);

                item = new PanelEntryNode(72007);
                item.titleRes = R.string.z2;
                item.iconRes = R.drawable.ap7;
                item.selectedIconRes = R.drawable.ap8;
                items.add(item);

                item = new PanelEntryNode(72008);
                item.titleRes = R.string.ajs;
                item.iconRes = R.drawable.apc;
                item.selectedIconRes = R.drawable.apd;
                items.add(item);

                // 72005 is added last, after 72008, so list order does not follow the numeric ids;
                // this entry sits at index 7.
                item = new PanelEntryNode(72005);
                item.titleRes = R.string.anl;
                item.iconRes = R.drawable.apg;
                item.selectedIconRes = R.drawable.aph;
                items.add(item);
                return items;
            default:
                return null;
        }
    }

    /**
     * Each tab gets exactly one entry node whose id is one of the constants below, and the tabs
     * are added in the order preset, font list, subtitle, option. A second call replaces decoder,
     * fontHolder and layer and adds four more tabs to the stack.
     */
    public void setup(TabStack stack) {
        PanelEntryNode item = new PanelEntryNode(FONT_PRESET_ID);
        item.titleRes = R.string.v4;
        decoder = new PresetTab(1);
        decoder.add(item);
        stack.addItem(decoder);

        item = new PanelEntryNode(FONT_LIST_ID);
        item.titleRes = R.string.an;
        // The list tab receives this panel, and through it the public resolvers map and history.
        fontHolder = new FontListTab(this);
        fontHolder.add(item);
        stack.addItem(fontHolder);

        item = new PanelEntryNode(FONT_SUBTITLE_ID);
        item.titleRes = R.string.alz;
        // No field keeps the subtitle tab; only the stack holds it.
        SubPanel adapter = new SubPanel();
        adapter.add(item);
        stack.addItem(adapter);

        item = new PanelEntryNode(FONT_OPTION_ID);
        item.titleRes = R.string.atp;
        layer = new FontOptionTab();
        layer.add(item);
        stack.addItem(layer);
    }

    public NavigationHistory getHistory() {
        return history;
    }

    public void clearResolvers() {
        resolvers.clear();
    }

    public PresetTab getDecoder() {
        return decoder;
    }

    /**
     * The int id is boxed for the map lookup; an id with no registered marker gives null.
     */
    public ScreenMarker getResolver(PanelEntryNode item) {
            return resolvers.get(item.id);
    }

    public ScreenContract createContract(PanelEntryNode item) {
        return new ContractImpl(item);
    }

    public void putResolver(int layerId, ScreenMarker resolver) {
        resolvers.put(layerId, resolver);
    }

    public FontListTab getFontHolder() {
        return fontHolder;
    }

    /**
     * These ids label the tabs built in setup; FONT_LIST_ID also matches the one branch in
     * getItems.
     */
    public static final int FONT_PRESET_ID = 71001;
    public static final int FONT_LIST_ID = 71002;
    public static final int FONT_SUBTITLE_ID = 71003;
    public static final int FONT_OPTION_ID = 71004;

}
