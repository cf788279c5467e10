/*
 * Builds a three-entry editor menu and serves the screens and sub-item lists behind it. buildMenu
 * adds a filter fragment, a materials entry screen and an adjust panel to the builder, each bound
 * to a ScreenNode with fixed title and icon resources. keyword and menuType are copied into the
 * fragment and the materials screen when buildMenu runs, so they must be set before it. getItems
 * maps a parent id to its child nodes and createScreen maps a child id to a screen. Markers are
 * held per host id in one map shared by putMarker, getMarker and clearMarkers.
 */
package app.camera.controls;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.editor.layers.loader.NavigationHistory;
import app.feature.editor.main.common.download.pack.MaterialsEntryScreen;
import app.feature.editor.main.menu.blur.EditorMenuItems;
import app.feature.editor.main.menu.item.MenuBuilder;
import app.ui.adjust.AdjustPanel;
import app.edit.filter.FilterFragment;
import app.ui.base2.ScreenContract;
import app.ui.screen.impl.ScreenContractImpl;
import app.ui.data.ScreenNode;
import app.ui.screen.ScreenMarker;

public class FilterMenuProvider extends EditorMenuItems {

    /**
     * Keyed by host id: putMarker replaces any earlier marker for the same id, and an id never
     * stored yields null from getMarker.
     */
    public Map<Integer, ScreenMarker> markers = new HashMap<>();
    public String keyword;
    public int menuType;
    public boolean enabled;
    public NavigationHistory history;

    /**
     * The flag goes both to the superclass, with false as its second argument, and to the local
     * field that isEnabled returns.
     */
    public FilterMenuProvider(boolean enabled) {
        super(enabled, false);
        this.enabled = enabled;
        // Each provider owns its own history instance, which getHistory hands out directly.
        history = new NavigationHistory();
    }

    @Override
    public NavigationHistory getHistory() {
        return history;
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void putMarker(int host, ScreenMarker marker) {
        markers.put(host, marker);
    }

    @Override
    public ScreenMarker getMarker(ScreenNode node) {
        // The node must be non-null, since its id is read without a check.
        return markers.get(node.id);
    }

    @Override
    public void clearMarkers() {
        markers.clear();
    }

    @Override
    public void buildMenu(MenuBuilder builder) {
        ScreenNode node = new ScreenNode(10004);
        node.titleRes = R.string.v4;
        node.iconRes = R.drawable.a9e;
        node.selectedIconRes = R.drawable.a9e;
        FilterFragment fragment = new FilterFragment();
        // The keyword is read only here, so changing it after buildMenu does not reach this
        // fragment.
        fragment.setKeyword(keyword);
        fragment.setNode(node);
        builder.add(fragment);
        node = new ScreenNode(10006);
        node.titleRes = R.string.alz;
        node.iconRes = R.drawable.a9y;
        node.selectedIconRes = R.drawable.a9y;
        MaterialsEntryScreen marker = new MaterialsEntryScreen(4);
        // Likewise, menuType is copied once at build time.
        marker.setMenuType(menuType);
        marker.setNode(node);
        builder.add(marker);
        // This id is the parent whose six children getItems returns.
        node = new ScreenNode(10002);
        node.titleRes = R.string.an;
        node.iconRes = R.drawable.a8t;
        node.selectedIconRes = R.drawable.a8t;
        // The panel receives this provider itself rather than a copy of its state.
        AdjustPanel item = new AdjustPanel(this);
        item.setNode(node);
        builder.add(item);
    }

    @Override
    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    @Override
    public ScreenContract createScreen(ScreenNode node) {
        // A null node gives null instead of throwing.
        if (node == null) {
            return null;
        }
        switch (node.id) {
            // Only ids 10201 to 10208 get a screen, a new one on each call; every other id,
            // including the parent ids 10002, 10210 and 10013 and the child 10211, yields null.
            case 10201:
            case 10202:
            case 10203:
            case 10204:
            case 10205:
            case 10206:
            case 10207:
            case 10208:
                return new ScreenContractImpl(node);
            default:
                return null;
        }
    }

    // Child entries of the given parent id; null when that id has none.
    @Override
    public List<ScreenNode> getItems(int hostId) {
        // Stays null for unknown ids, so callers must check before iterating; every call builds
        // new node objects.
        List<ScreenNode> adapterItems = null;
        switch (hostId) {
            case 10002:
                adapterItems = new ArrayList<>();
                ScreenNode node = new ScreenNode(10201);
                node.titleRes = R.string.d5;
                node.iconRes = R.drawable.a91;
                adapterItems.add(node);
                node = new ScreenNode(10202);
                node.titleRes = R.string.on;
                node.iconRes = R.drawable.a93;
                adapterItems.add(node);
                node = new ScreenNode(10203);
                node.titleRes = R.string.ak1;
                node.iconRes = R.drawable.a9u;
                adapterItems.add(node);
                node = new ScreenNode(10204);
                node.titleRes = R.string.aho;
                node.iconRes = R.drawable.a9q;
                adapterItems.add(node);
                node = new ScreenNode(10205);
                node.titleRes = R.string.arm;
                node.iconRes = R.drawable.a_2;
                adapterItems.add(node);
                node = new ScreenNode(10206);
                node.titleRes = R.string.anl;
                node.iconRes = R.drawable.a_0;
                adapterItems.add(node);
                break;
            // This forms a second level: 10013 lists 10210 and 10211, and 10210 in turn lists
            // 10207 and 10201, the latter also shown under 10002.
            case 10210:
                adapterItems = new ArrayList<>();
                node =new ScreenNode(10207);
                node.titleRes = R.string.ce;
                node.iconRes = R.drawable.a9o;
                adapterItems.add(node);
                node = new ScreenNode(10201);
                node.titleRes = R.string.d5;
                node.iconRes = R.drawable.a91;
                adapterItems.add(node);
                break;
            case 10013:
                adapterItems = new ArrayList<>();
                // Entries under 10013 set only a title and no icon resource.
                node = new ScreenNode(10210);
                node.titleRes = R.string.abp;
                adapterItems.add(node);
                // No case exists for 10211, so asking for its children returns null.
                node = new ScreenNode(10211);
                node.titleRes = R.string.d0;
                adapterItems.add(node);
                break;
            default:
        }
        return adapterItems;
    }
}
