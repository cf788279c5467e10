/*
 * Shows a portrait-editing screen with tabs built from the screen node's children, where each tab
 * toggles between a portrait sub-menu view and a blur panel view. User input from both views is
 * forwarded to the presenter, a BlurPanelEditor, through the listener callbacks. onViewCreated
 * must run first: it finds the tab strip, builds the tabs, wires both panels and only then asks
 * the presenter to load. Apply and cancel log an event and then hand off to the presenter.
 */
package app.edit.blur;

import android.content.Context;
import android.view.View;

import c.x.t.ctl;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.List;

import app.widget.BlurPanelView;
import app.widget.PortraitMenuView;

import app.media.DensityUtil;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.ui.main.screen.edit.loader.EditorSubMenuFinder;
import app.ui.model.EffectParams;
import app.ui.data.ScreenNode;
import app.core.tablayout.listener.OnTabSelectListener;
import app.core.tablayout.listener.TabEntity;
import app.core.tablayout.entity.TabInfo;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Acts as the listener for both panels, so their callbacks arrive here and are relayed to the
 * presenter, each guarded against a null presenter.
 */
public final class BlurPortraitFragment extends app.ui.base2.BaseScreen<app.render.bitmap.BlurPanelEditor> implements PortraitMenuView.PortraitListener, BlurPanelView.BlurListener {
    public final EditorSubMenuFinder editMenuManager;
    /**
     * Assigned in onViewCreated; bindTabs does nothing while this is null.
     */
    public ctl tabLayout;
    /**
     * Stays null until onViewCreated finds it, so every use below checks for null.
     */
    public PortraitMenuView portraitMenu;
    public BlurPanelView blurPanel;

    /**
     * Throws at once if the finder is null, so every later use of editMenuManager can skip the
     * check.
     */
    public BlurPortraitFragment(EditorSubMenuFinder editMenuManager){
        Intrinsics.checkNotNullParameter(editMenuManager, "mEditMenuManager");
        this.editMenuManager = editMenuManager;
    }

    /** Made by the editor menu's second-generation loader, which hands itself. */
    public BlurPortraitFragment(app.feature.editor.main.menu.blur.EditorMenuItems menu) {
        // Wraps the menu in a new finder, so this screen never keeps the menu itself.
        this(new EditorSubMenuFinder(menu));
    }

    /**
     * Restarts the presenter before resetting the blur panel.
     */
    @Override
    public void onAutoMode() {
        if (this.presenter != null) {
            this.presenter.start();
        }
        if (this.blurPanel != null) {
            this.blurPanel.reset();
        }
    }

    /**
     * At the start of a drag the portrait menu is refreshed and the presenter reset; onProgress
     * then sets strength, and onStopTracking finishes with refresh.
     */
    @Override
    public void onStartTracking() {
        if (this.portraitMenu != null) {
            this.portraitMenu.refresh();
        }
        if (this.presenter != null) {
            this.presenter.reset();
        }
    }

    @Override
    public void onTypeSelected(int position) {
        // The position is passed to the presenter unchanged, after the menu is refreshed.
        if (this.portraitMenu != null) {
            this.portraitMenu.refresh();
        }
        if (this.presenter != null) {
            this.presenter.selectItem(position);
        }
    }

    @Override
    public void onProgress(int value) {
        if (presenter != null) {
            presenter.setStrength(value);
        }
    }

    @Override
    public void onStopTracking() {
        // Closes the drag that onStartTracking opened.
        if (this.presenter != null) {
            this.presenter.refresh();
        }
    }

    @Override
    public void onCreated() {
    }

    @Override
    public EffectParams getParams() {
        // Returns null while no presenter is attached.
        return presenter == null ? null : presenter.getParams();
    }

    public final void bindTabs() {
        ctl tabLayout = this.tabLayout;
        if (tabLayout == null) {
            return;
        }
        // A missing node or a missing child list counts as empty, and an empty list leaves the tab
        // strip without tabs and without a listener.
        List<ScreenNode> menuList = screenNode == null ? null : screenNode.children;
        if (menuList == null) {
            menuList = CollectionsKt.emptyList();
        }
        if (menuList.isEmpty()) {
            return;
        }
        // init tab titles
        ArrayList<TabEntity> tabEntities = new ArrayList<>();
        for (ScreenNode node : menuList) {
            // Each tab takes its child's id, and its title is read from rootView's resources, so
            // rootView must already exist.
            tabEntities.add(new TabInfo(node.id,rootView.getResources().getString(node.titleRes),0, 0));
        }
        tabLayout.setTabData(tabEntities);

        // Tab positions follow the order of screenNode.children, because the tabs were built from
        // that list in that order.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int index) {
                List<ScreenNode> children = screenNode == null ? null : screenNode.children;
                // This lookup depends on screenNode still holding the same children that bindTabs
                // used to build the tabs.
                ScreenNode child = children == null ? null : children.get(index);
                if (child == null) {
                    return;
                }
                // update current panel view
                String eventValue = null;
                // Id 10210 shows the portrait menu, 10211 shows the blur panel and 10209 hides
                // both; any other id changes nothing and logs nothing. The null checks let this
                // run even before onViewCreated has assigned the panels.
                switch (child.id) {
                    case 10210: {
                        if (portraitMenu != null) {
                            portraitMenu.setVisibility(View.VISIBLE);
                        }
                        if (blurPanel != null) {
                            blurPanel.setVisibility(View.GONE);
                        }
                        eventValue = "tab_portrait";
                        break;
                    }
                    case 10211: {
                        if (portraitMenu != null) {
                            portraitMenu.setVisibility(View.GONE);
                        }
                        if (blurPanel != null) {
                            blurPanel.setVisibility(View.VISIBLE);
                        }
                        eventValue = "tab_blur";
                        break;
                    }
                    case 10209: {
                        if (portraitMenu != null) {
                            portraitMenu.setVisibility(View.GONE);
                        }
                        if (blurPanel != null) {
                            blurPanel.setVisibility(View.GONE);
                        }
                        eventValue = "tab_focus";
                        break;
                    }
                }
                if (eventValue != null) {
                    EventTrackerKt.logEventFullDefaults("edit_portrait_function",null,null,eventValue,null,null,
                            null,null,null,null ,null,null,null,
                            null,null,null,null,131062,null);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // Finds the position of the first child whose id is 10210; for children with ids 10209,
        // 10210 and 10211, index ends at 1.
        int index = 0;
        boolean found = false;
        for (ScreenNode node: menuList) {
            if (node.id == 10210) {
                found = true;
                break;
            }
            index++;
        }
        // When no child has id 10210, -1 is passed.
        tabLayout.setCurrentTab(found ? index : -1);
    }

    @Override
    public void onViewCreated() {
        // The j8 view cancels and the amp view applies.
        rootView.findViewById(R.id.j8).setOnClickListener(v-> onPortraitCancel());
        rootView.findViewById(R.id.amp).setOnClickListener(v->onPortraitApply());
        tabLayout = rootView.findViewById(R.id.f1);
        // Runs after tabLayout is assigned, because bindTabs returns early while it is null.
        bindTabs();
        PortraitMenuView portraitMenu = rootView.findViewById(R.id.ae5);
        portraitMenu.setVisibility(View.VISIBLE);
        portraitMenu.setEditMenuManager(editMenuManager);
        portraitMenu.setPortraitListener(this);

        // The portrait menu's entries are the children of the first child whose id is 10210; if
        // the node, its children or that child is missing, null is passed instead.
        ScreenNode node = this.screenNode;
        List<ScreenNode> subMenu = null;
        List<ScreenNode> children = node == null ? null : node.children;
        if (children != null) {
            ScreenNode portraitNode = null;
            for (ScreenNode child : children) {
                if (child.id == 10210) {
                    portraitNode = child;
                    break;
                }
            }
            subMenu = portraitNode == null ? null : portraitNode.children;
        }
        portraitMenu.setSubMenu(subMenu);
        this.portraitMenu = portraitMenu;
        BlurPanelView blurPanel = rootView.findViewById(R.id.eo);
        // Starts hidden, which matches the portrait menu being shown first.
        blurPanel.setVisibility(View.GONE);
        blurPanel.setBlurListener(this);
        blurPanel.reset();
        this.blurPanel = blurPanel;
        // Loads only after both panels are wired, so the presenter's results have somewhere to go.
        if (this.presenter != null) {
            this.presenter.load();
        }
    }

    public final void onPortraitApply() {
        // The event is logged even when no presenter is attached.
        EventTrackerKt.logEventFullDefaults("edit_portrait_function",null,null,null,null,null,
                null,null,null,"apply" ,null,null,null,
                null,null,null,null,130558,null);
        app.render.bitmap.BlurPanelEditor presenter = this.presenter;
        if (presenter == null) {
            return;
        }
        presenter.apply();
    }

    public final void onPortraitCancel() {
        EventTrackerKt.logEventFullDefaults("edit_portrait_function",null,null,null,null,null,
                null,null,null,"cancel" ,null,null,null,
                null,null,null,null,130558,null);
        // The portrait menu is reset before the presenter closes, even when no presenter is
        // attached.
        if (this.portraitMenu != null) {
            this.portraitMenu.reset();
        }
        app.render.bitmap.BlurPanelEditor presenter = this.presenter;
        if (presenter == null) {
            return;
        }
        presenter.close();
    }

    @Override
    public int getLayoutId() {
        return R.layout.v3;
    }

    @Override
    public int getItemWidth(View anchorView) {
        // Returns 0 when the anchor or its context is null.
        Context context = anchorView == null ? null : anchorView.getContext();
        if (context == null) {
            return 0;
        }
        // Takes a quarter of the screen width left after 52dp, plus 132dp. For example, on a
        // 1080px-wide screen where dp2px scales by 3: (1080 − 156) / 4 = 231, and 231 + 396 = 627.
        return (int) ((DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 52f)) / 4 + DensityUtil.dp2px(context, 132f));
    }

    @Override
    public void onParamsChanged(EffectParams adjustBean) {
        // Throws on a null argument before any presenter check is made.
        Intrinsics.checkNotNullParameter(adjustBean, "adjustBean");
        if (this.presenter != null) {
            presenter.onParamsChanged(adjustBean);
        }
    }
}
