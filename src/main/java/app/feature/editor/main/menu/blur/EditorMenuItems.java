/*
 * Builds a menu of editor screens for a MenuBuilder and says which sub-entries each expandable
 * node has. Every entry is a ScreenNode with a numeric id, a title string and an icon drawable,
 * which is also used as its alternate icon. Each node is attached to a newly made screen object
 * before it is added. addMenuItems picks either the short set from addBaseItems or the full set,
 * and it reads showExtra, pageIndex and title at call time, so those must be set first.
 * getChildren supplies sub-entry nodes, createScreenContract makes contracts for a fixed id range,
 * and the markers map links node ids to ScreenMarker objects.
 */
package app.feature.editor.main.menu.blur;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feature.editor.main.common.download.pack.MaterialsEntryScreen;
import app.feature.editor.main.common.download.share.LinkItem;
import app.editor.layers.loader.NavigationHistory;
import app.render.bitmap.BlurPanelEditor;
import app.feature.editor.main.menu.item.layer.LayersMenuScreen;
import app.edit.blur.BlurPortraitFragment;
import app.download.item.FrameListFragment;
import app.ui.adjust.AdjustPanel;
import app.feature.editor.main.menu.item.MenuBuilder;
import app.brush.panel.BrushPanelFragment;
import app.edit.filter.FilterFragment;
import app.feature.editor.main.menu.item.frame.DownloadPanelItem;
import app.feature.editor.main.menu.item.logo.ProgressLayer;
import app.feature.editor.main.menu.item.project.PageFragment;
import app.feature.editor.main.menu.item.search.SearchItem;
import app.feature.editor.main.menu.item.selection.ActionItem;
import app.ui.screen.ScreenMarker;
import app.ui.data.ChildFinder;
import app.ui.data.ScreenNode;
import app.ui.base2.BaseScreen;
import app.ui.base2.ScreenContract;
import app.ui.screen.impl.ScreenContractImpl;

/**
 * Holds the switches and values that shape the menu, plus per-node markers and a navigation
 * history; the same instance is passed into AdjustPanel and BlurPortraitFragment.
 */
public class EditorMenuItems implements ChildFinder {
    /**
     * When true and simpleMenu is false, addMenuItems puts an extra ProgressLayer entry (id 10001)
     * first; isShowExtra and isEnabled report it.
     */
    public boolean showExtra;

    /**
     * Created once by the constructor; getHistory returns this same object, so callers of one
     * instance share one history.
     */
    public NavigationHistory history;
    /**
     * Keyed by boxed node id, so two ScreenNode objects with the same id map to one marker; for
     * example, 10201 appears under both 10002 and 10210.
     */
    public Map<Integer, ScreenMarker> markers = new HashMap<Integer, ScreenMarker>();
    /**
     * Checked first in addMenuItems and wins over showExtra: when true, only the seven entries of
     * addBaseItems are added.
     */
    public boolean simpleMenu;
    /**
     * Handed to FrameListFragment, MaterialsEntryScreen and PageFragment when the full menu is
     * built; setMenuType also writes it.
     */
    public int pageIndex;
    /**
     * Passed only to the FilterFragment of the full menu; it stays null until setTitle or
     * setKeyword is called.
     */
    public String title;

    public EditorMenuItems(boolean showExtra, boolean simple) {
        this.showExtra = showExtra;
        this.simpleMenu = simple;
        this.history = new NavigationHistory();
    }

    @Override
    public List<ScreenNode> findChildren(int nodeId) {
        // Pure delegation, so both lookup methods return the same result for any id.
        return getChildren(nodeId);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    // Sub-entries of the expandable menu nodes; null for nodes without children.
    @Override
    public List<ScreenNode> getChildren(int nodeId) {
        // Unknown ids match no case, since the switch has no default, and this null is returned.
        List<ScreenNode> result = null;
        switch (nodeId) {
            case 10002:
                // A new list and new nodes are built on every call, so a caller may change the
                // returned list without affecting later calls.
                result = new ArrayList<ScreenNode>();

                ScreenNode subNode = new ScreenNode(10201);
                subNode.titleRes = R.string.d5;
                subNode.iconRes = R.drawable.a91;
                result.add(subNode);

                subNode = new ScreenNode(10202);
                subNode.titleRes = R.string.on;
                subNode.iconRes = R.drawable.a93;
                result.add(subNode);

                subNode = new ScreenNode(10203);
                subNode.titleRes = R.string.ak1;
                subNode.iconRes = R.drawable.a9u;
                result.add(subNode);

                subNode = new ScreenNode(10204);
                subNode.titleRes = R.string.aho;
                subNode.iconRes = R.drawable.a9q;
                result.add(subNode);

                subNode = new ScreenNode(10205);
                subNode.titleRes = R.string.arm;
                subNode.iconRes = R.drawable.a_2;
                result.add(subNode);

                subNode = new ScreenNode(10206);
                subNode.titleRes = R.string.anl;
                subNode.iconRes = R.drawable.a_0;
                result.add(subNode);
                break;

            case 10013:
                // These two entries set only a title; iconRes is left unset here.
                result = new ArrayList<ScreenNode>();
                subNode = new ScreenNode(10210);
                subNode.titleRes = R.string.abp;
                result.add(subNode);

                subNode = new ScreenNode(10211);
                subNode.titleRes = R.string.d0;
                result.add(subNode);

                break;
            // 10210 is itself listed as a child of 10013, so this case forms a second level: 10013
            // leads to 10210, which leads to 10207 and 10201.
            case 10210:
                result = new ArrayList<ScreenNode>();
                subNode = new ScreenNode(10207);
                subNode.titleRes = R.string.ce;
                subNode.iconRes = R.drawable.a9o;
                result.add(subNode);

                subNode = new ScreenNode(10201);
                subNode.titleRes = R.string.d5;
                subNode.iconRes = R.drawable.a91;
                result.add(subNode);
                break;

        }
        return result;
    }

    /**
     * Builds the short menu with ids 10008, 10002, 10009, 10003, 10012, 10004 and 10006, in that
     * order. Unlike addMenuItems, it passes neither pageIndex nor title to any screen.
     */
    public final void addBaseItems(MenuBuilder menuBuilder) {
        ScreenNode baseNode = new ScreenNode(10008);
        baseNode.titleRes = R.string.ru;
        baseNode.iconRes = R.drawable.a9l;
        baseNode.altIconRes = R.drawable.a9l;
        BrushPanelFragment brushItem = new BrushPanelFragment();
        brushItem.setNode(baseNode);
        menuBuilder.add(brushItem);

        baseNode = new ScreenNode(10002);
        baseNode.titleRes = R.string.an;
        baseNode.iconRes = R.drawable.a8t;
        baseNode.altIconRes = R.drawable.a8t;
        // AdjustPanel gets this instance, and its node id 10002 is one that getChildren expands
        // into six sub-entries.
        AdjustPanel adjust = new AdjustPanel(this);
        adjust.setNode(baseNode);
        menuBuilder.add(adjust);

        baseNode = new ScreenNode(10009);
        baseNode.titleRes = R.string.rp;
        baseNode.iconRes = R.drawable.a92;
        baseNode.altIconRes = R.drawable.a92;
        DownloadPanelItem downloadPanelItem = new DownloadPanelItem();
        downloadPanelItem.setNode(baseNode);
        menuBuilder.add(downloadPanelItem);

        baseNode = new ScreenNode(10003);
        baseNode.titleRes = R.string.rw;
        baseNode.iconRes = R.drawable.a_1;
        baseNode.altIconRes = R.drawable.a_1;
        ActionItem actionItem1 = new ActionItem();
        actionItem1.setNode(baseNode);
        menuBuilder.add(actionItem1);

        baseNode = new ScreenNode(10012);
        baseNode.titleRes = R.string.pm;
        baseNode.iconRes = R.drawable.a9a;
        baseNode.altIconRes = R.drawable.a9a;
        LayersMenuScreen layer = new LayersMenuScreen();
        layer.setNode(baseNode);
        menuBuilder.add(layer);

        baseNode = new ScreenNode(10004);
        baseNode.titleRes = R.string.v4;
        baseNode.iconRes = R.drawable.a9e;
        baseNode.altIconRes = R.drawable.a9e;
        FilterFragment filterPanel = new FilterFragment();
        filterPanel.setNode(baseNode);
        menuBuilder.add(filterPanel);

        baseNode = new ScreenNode(10006);
        baseNode.titleRes = R.string.alz;
        baseNode.iconRes = R.drawable.a9y;
        baseNode.altIconRes = R.drawable.a9y;
        // The argument 4 is passed to MaterialsEntryScreen exactly as addMenuItems passes it.
        MaterialsEntryScreen downloadMenu = new MaterialsEntryScreen(4);
        downloadMenu.setNode(baseNode);
        menuBuilder.add(downloadMenu);

    }

    /**
     * Adds up to thirteen entries: the optional ProgressLayer, then twelve fixed ones. Each call
     * creates new screen objects and nodes.
     */
    public void addMenuItems(MenuBuilder menu) {
        MenuBuilder menuBuilder = menu;

        // Simple mode returns straight after the short set, so showExtra, pageIndex and title have
        // no effect there.
        if (simpleMenu) {
            addBaseItems(menuBuilder);
            return;
        }

        if (showExtra) {
            ScreenNode baseNode = new ScreenNode(10001);
            baseNode.titleRes = R.string.wz;
            baseNode.iconRes = R.drawable.a9h;
            baseNode.altIconRes = R.drawable.a9h;
            ProgressLayer logoMenu = new ProgressLayer();
            logoMenu.setNode(baseNode);
            menuBuilder.add(logoMenu);
            // This entry is the only one also registered through addLayer as well as add.
            menuBuilder.addLayer(logoMenu);
        }

        ScreenNode baseNode = new ScreenNode(10014);
        baseNode.titleRes = R.string.rt;
        baseNode.iconRes = R.drawable.a9g;
        baseNode.altIconRes = R.drawable.a9g;
        FrameListFragment obj = new FrameListFragment();
        // pageIndex is an int copied now, so a setPageIndex after this call does not reach screens
        // already built.
        obj.setPageIndex(pageIndex);
        obj.setNode(baseNode);
        menuBuilder.add(obj);

        baseNode = new ScreenNode(10004);
        baseNode.titleRes = R.string.v4;
        baseNode.iconRes = R.drawable.a9e;
        baseNode.altIconRes = R.drawable.a9e;
        FilterFragment filterPanel = new FilterFragment();
        // title is read at build time; it may still be null if neither setTitle nor setKeyword
        // ran.
        filterPanel.setTitle(title);
        filterPanel.setNode(baseNode);
        menuBuilder.add(filterPanel);

        baseNode = new ScreenNode(10006);
        baseNode.titleRes = R.string.alz;
        baseNode.iconRes = R.drawable.a9y;
        baseNode.altIconRes = R.drawable.a9y;
        MaterialsEntryScreen downloadMenu = new MaterialsEntryScreen(4);
        downloadMenu.setPageIndex(pageIndex);
        downloadMenu.setNode(baseNode);
        menuBuilder.add(downloadMenu);

        baseNode = new ScreenNode(10015);
        baseNode.titleRes = R.string.rv;
        baseNode.iconRes = R.drawable.a9w;
        baseNode.altIconRes = R.drawable.a9w;
        PageFragment projectMenu = new PageFragment();
        projectMenu.setPageIndex(pageIndex);
        projectMenu.setNode(baseNode);
        menuBuilder.add(projectMenu);

        baseNode = new ScreenNode(10013);
        baseNode.titleRes = R.string.cg;
        baseNode.iconRes = R.drawable.a9n;
        baseNode.altIconRes = R.drawable.a9n;
        // Declared as BaseScreen<BlurPanelEditor>; it receives this instance, and its id 10013 is
        // the node getChildren expands to 10210 and 10211.
        BaseScreen<BlurPanelEditor> cutoutMenu = new BlurPortraitFragment(this);
        cutoutMenu.setNode(baseNode);
        menuBuilder.add(cutoutMenu);

        baseNode = new ScreenNode(10008);
        baseNode.titleRes = R.string.ru;
        baseNode.iconRes = R.drawable.a9l;
        baseNode.altIconRes = R.drawable.a9l;
        BrushPanelFragment brushItem = new BrushPanelFragment();
        brushItem.setNode(baseNode);
        menuBuilder.add(brushItem);

        baseNode = new ScreenNode(10009);
        baseNode.titleRes = R.string.rp;
        baseNode.iconRes = R.drawable.a92;
        baseNode.altIconRes = R.drawable.a92;
        DownloadPanelItem downloadPanelItem = new DownloadPanelItem();
        downloadPanelItem.setNode(baseNode);
        menuBuilder.add(downloadPanelItem);

        baseNode = new ScreenNode(10002);
        baseNode.titleRes = R.string.an;
        baseNode.iconRes = R.drawable.a8t;
        baseNode.altIconRes = R.drawable.a8t;
        AdjustPanel adjust = new AdjustPanel(this);
        adjust.setNode(baseNode);
        menuBuilder.add(adjust);

        // 10010 (LinkItem) and 10011 (SearchItem) appear only in the full menu, as do 10001,
        // 10014, 10015 and 10013.
        baseNode = new ScreenNode(10010);
        baseNode.titleRes = R.string.p8;
        baseNode.iconRes = R.drawable.a94;
        baseNode.altIconRes = R.drawable.a94;
        LinkItem linkItem = new LinkItem();
        linkItem.setNode(baseNode);
        menuBuilder.add(linkItem);

        baseNode = new ScreenNode(10003);
        baseNode.titleRes = R.string.rw;
        baseNode.iconRes = R.drawable.a_1;
        baseNode.altIconRes = R.drawable.a_1;
        ActionItem actionItem2 = new ActionItem();
        actionItem2.setNode(baseNode);
        menuBuilder.add(actionItem2);

        baseNode = new ScreenNode(10012);
        baseNode.titleRes = R.string.pm;
        baseNode.iconRes = R.drawable.a9a;
        baseNode.altIconRes = R.drawable.a9a;
        LayersMenuScreen layer = new LayersMenuScreen();
        layer.setNode(baseNode);
        menuBuilder.add(layer);

        baseNode = new ScreenNode(10011);
        baseNode.titleRes = R.string.atd;
        baseNode.iconRes = R.drawable.arq;
        baseNode.altIconRes = R.drawable.arq;
        SearchItem searchItem = new SearchItem();
        searchItem.setNode(baseNode);
        menuBuilder.add(searchItem);

    }

    public NavigationHistory getHistory() {
        return history;
    }

    public void clearMarkers() {
        // Drops every marker, so getMarker returns null for all ids until putMarker is called
        // again.
        markers.clear();
    }

    public boolean isShowExtra() {
        return this.showExtra;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    // Only the sub-entries 10201..10208 get a contract of their own.
    public ScreenContract createScreenContract(ScreenNode node) {
        // A null node yields null instead of failing on node.id.
        if (node == null) {
            return null;
        }

        switch (node.id) {
            case 10201:
            case 10202:
            case 10203:
            case 10204:
            case 10205:
            case 10206:
            case 10207:
            case 10208:
                return new ScreenContractImpl(node);
        }
        // Every other id, including each top-level entry built by the two menu methods, gets no
        // contract.
        return null;
    }

    public void putMarker(int nodeId, ScreenMarker marker) {
        // A later put for the same id replaces the earlier marker; a null marker is stored as
        // given.
        markers.put(Integer.valueOf(nodeId), marker);
    }

    public ScreenMarker getMarker(ScreenNode node) {
        // Returns null when no marker was put for this id; a null node throws NullPointerException
        // when node.id is read.
        return markers.get(Integer.valueOf(node.id));
    }

    /** Same as {@link #setTitle}. */
    public void setKeyword(String keyword) {
        setTitle(keyword);
    }

    /** Same as {@link #isShowExtra}. */
    public boolean isEnabled() {
        return isShowExtra();
    }

    /** Same as {@link #addMenuItems}. */
    public void buildMenu(MenuBuilder builder) {
        addMenuItems(builder);
    }

    /** Same as {@link #setPageIndex}. */
    public void setMenuType(int menuType) {
        // The value is stored as pageIndex, so it reaches the same three screens of the full menu.
        setPageIndex(menuType);
    }

    /** Same as {@link #createScreenContract}. */
    public ScreenContract createScreen(ScreenNode node) {
        return createScreenContract(node);
    }

    /** Same as {@link #getChildren}. */
    public List<ScreenNode> getItems(int hostId) {
        return getChildren(hostId);
    }
}
