/*
 * Builds and caches the menu nodes and panel screens of the cutout editor. getItems turns a
 * numeric menu type into a fresh list of ScreenNode entries, and pageFor maps a chosen node's id
 * to a panel that is created on first use and reused afterwards. Most getters lazily create one
 * panel or node, seed it with a ScreenNode, and keep it in a field until reset clears some of
 * them. Panels that need a callback look up a ScreenMarker by node id in screenMarkers, so
 * putScreenMarker must run before their getter is first called. The constructor starts a
 * background album query that sets the static hasLocalImages flag.
 */
package app.editor.camera.module.cutout.loader;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import bolts.Task;

import com.mmxjandroid.txcameracts.R;
import com.bramerel.edit.free.CameraApp;

import java.util.ArrayList;
import java.util.List;

import app.album.camera.common.panel.DevicePictureAlbum;
import app.album.common.MediaStoreQueries;
import app.media.DensityUtil;
import app.editor.camera.module.cutout.app.CutoutPage;
import app.editor.camera.module.cutout.listener.OperationTaskPresenter;
import app.ui.adkit.format.interstitial.listener.GuideScreenListener;
import app.ui.adkit.format.interstitial.listener.LayerListScreen;
import app.ui.adkit.format.interstitial.listener.VipEquityPresenter;
import app.editor.camera.module.cutout.panel.action.ActionCallback;
import app.editor.camera.module.cutout.panel.download.DownloadPanelScreen;
import app.editor.camera.module.cutout.panel.effect.EffectPanel;
import app.filter.adjust.FilterAdjustPanel;
import app.editor.camera.module.cutout.panel.guide.BackgroundConfig;
import app.sticker.background.config.BaseGuideFragment;
import app.editor.camera.module.cutout.panel.guide.GuideFragment;
import app.cutout.view.CutoutGuideView;
import app.cutout.template.OperationResult;
import app.cutout.template.OperationTaskSlot;
import app.editor.camera.module.cutout.panel.option.OptionPanel;
import app.editor.camera.module.cutout.panel.sticker.CutoutStickerPanel;
import app.editor.camera.module.cutout.panel.style.CutoutStyleScreen;
import app.editor.camera.module.cutout.panel.tab.MaterialTabScreen;
import app.editor.camera.module.cutout.panel.tab.TabPanel;
import app.editor.camera.module.cutout.panel.toast.CutoutFilterPanelScreen;
import app.editor.camera.module.cutout.panel.tracker.EventTracker;
import app.vip.equity.VipEquityDialog;
import app.camera.prefs.PrefsHelper;
import app.ui.screen.ScreenMarker;
import app.ui.base2.ScreenContract;
import app.screen.contract.fallback.DefaultScreen;
import app.ui.data.ScreenNode;
import app.editor.layers.loader.NavigationHistory;

/**
 * Every field is public and is written directly by the lazy getters. A caller that assigns a field
 * itself skips the node seeding that the getter would do.
 */
public class ApiResult extends EditorScreenTree {

    /**
     * Static, so every instance shares it. Only the constructor's background task sets it, to
     * true, and nothing here sets it back to false. It therefore reads false until some task has
     * found an album.
     */
    public static boolean hasLocalImages;

    public TabPanel beautyGroup;
    public CutoutStickerPanel cutoutSticker;
    public ScreenNode effectItem;
    public CutoutFilterPanelScreen toast;
    public OperationTaskSlot operationTaskSlot;
    public EffectPanel pictureEffect;
    public DownloadPanelScreen downloadTask;
    public EditEntryScreen networkException;
    public ScreenNode watermarkItem;
    public ScreenNode footerItem;
    public ScreenNode beautyItem;
    public EventTracker eventTracker;
    public MaterialTabScreen apiCallback;
    public BaseGuideFragment guideFragment;
    public OperationResult operationResult;
    public CutoutPage cutoutPage;
    public CutoutStyleScreen adStyle;
    public FilterAdjustPanel filterAdjustPanel;
    public ScreenNode styleItem;
    public OptionPanel optionPanel;
    public CutoutGuideView cutoutGuideView;
    public ScreenNode cutoutItem;
    public TabPanel tabPanel;
    public ScreenNode refreshItem;
    public VipEquityDialog vipEquityDialog;
    public BackgroundConfig backgroundConfig;
    public boolean enabled = false;
    /**
     * Keyed by ScreenNode id. putScreenMarker writes to it and findScreenMarker reads from it, and
     * a second put for the same id replaces the first marker.
     */
    public SparseArray<ScreenMarker> screenMarkers = new SparseArray<>();
    /**
     * Created with the instance and never replaced; reset does not clear it either.
     */
    public NavigationHistory navigationHistory = new NavigationHistory();

    /**
     * Task.callInBackground returns at once, so the constructor finishes before the album query
     * does. Code reading hasLocalImages soon after construction may still see false.
     */
    public ApiResult() {
        // Check off the main thread whether the device has any albums
        Task.callInBackground(() -> {
            ArrayList<DevicePictureAlbum> albums = MediaStoreQueries.queryAlbums(CameraApp.getGlobalContext());
            // A null result and an empty list are handled alike: the flag is left as it was.
            if (albums != null && albums.size() > 0) {
                hasLocalImages = true;
            }
            // The task's result is not used; returning null only satisfies the Callable.
            return null;
        });
    }

    public static boolean isCutDevelopMode() {
        // Reads a persisted preference, which is false when the key was never written.
        return PrefsHelper.getBoolean("key_cut_develop_mode", false);
    }

    /**
     * Splits the screen width into three columns with integer division. For example, 1080 px gives
     * 360, and 1081 px also gives 360 because the remainder is dropped. The cast also truncates
     * any fraction before dividing.
     */
    public static int getColumnWidth(Context context) {
        int screenWidth = (int) DensityUtil.getScreenWidth(context);
        return screenWidth / 3;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    /**
     * Created once and then reused. The same node object is added to every list built by
     * addExtendedItems and addAlternateItems, so a change to it shows up in all of them.
     */
    public final ScreenNode getBeautyItem() {
        if (beautyItem == null) {
            beautyItem = new ScreenNode(22011);
            beautyItem.titleRes = R.string.a38;
            beautyItem.iconRes = R.drawable.a7u;
        }
        return beautyItem;
    }

    /**
     * Lazily cached node with id 21101, which is also a menu type that getItems expands. It gets a
     * title but no icon.
     */
    public ScreenNode getCutoutItem() {
        if (cutoutItem == null) {
            cutoutItem = new ScreenNode(21101);
            cutoutItem.titleRes = R.string.cq;
        }
        return cutoutItem;
    }

    /**
     * getCutoutPage adds this same instance to the cutout page, so both share one node.
     */
    public ScreenNode getWatermarkItem() {
        if (watermarkItem == null) {
            watermarkItem = new ScreenNode(23103);
            watermarkItem.titleRes = R.string.ak_;
            watermarkItem.iconRes = R.drawable.ahj;
        }
        return watermarkItem;
    }

    /**
     * Id 21100 matches the first case in getItems, so passing this node's id there yields the
     * six-entry menu.
     */
    public ScreenNode getEffectItem() {
        if (effectItem == null) {
            effectItem = new ScreenNode(21100);
            effectItem.titleRes = R.string.bf;
        }
        return effectItem;
    }

    /**
     * The node is built only together with the tracker and is not kept in a field. After reset
     * drops the tracker, the next call builds both again. The tracker is given this instance.
     */
    public EventTracker getEventTracker() {
        if (eventTracker == null) {
            ScreenNode item = new ScreenNode(21001);
            item.titleRes = R.string.rn;
            item.iconRes = R.drawable.a8u;
            item.secondIconRes = R.drawable.a8u;
            eventTracker = new EventTracker(this);
            eventTracker.addItem(item);
        }
        return eventTracker;
    }

    @Override
    public List<ScreenNode> getItems(int type) {
        List<ScreenNode> items = new ArrayList<>();
        // Type 22022 goes to the else branch with its own eight entries. It lies outside both
        // ranges checked below, so nothing more is appended.
        if (type != 22022) {
            switch (type) {
                // Six entries. Unlike 21101, it has no sticker or remove entry, and it puts the
                // filter entry before the action entry.
                case 21100: {
                    ScreenNode backgroundItem = new ScreenNode(22019);
                    backgroundItem.titleRes = R.string.anm;
                    backgroundItem.iconRes = R.drawable.a83;
                    items.add(backgroundItem);

                    ScreenNode tabItem = new ScreenNode(22006);
                    tabItem.titleRes = R.string.cq;
                    tabItem.iconRes = R.drawable.a7r;
                    items.add(tabItem);

                    ScreenNode styleTabItem = new ScreenNode(22018);
                    styleTabItem.titleRes = R.string.ry;
                    styleTabItem.iconRes = R.drawable.a7w;
                    items.add(styleTabItem);

                    ScreenNode toastItem = new ScreenNode(22021);
                    toastItem.titleRes = R.string.v4;
                    toastItem.iconRes = R.drawable.a9f;
                    items.add(toastItem);

                    ScreenNode filterItem = new ScreenNode(22022);
                    filterItem.titleRes = R.string.an;
                    filterItem.iconRes = R.drawable.a91;
                    items.add(filterItem);

                    ScreenNode actionItem = new ScreenNode(22025);
                    actionItem.titleRes = R.string.atp;
                    actionItem.iconRes = R.drawable.a_3;
                    items.add(actionItem);
                    break;
                }
                // Eight entries, ending with action, filter and remove. This is the order
                // addStandardItems uses, minus its option entry.
                case 21101: {
                    ScreenNode backgroundItem = new ScreenNode(22019);
                    backgroundItem.titleRes = R.string.anm;
                    backgroundItem.iconRes = R.drawable.a83;
                    items.add(backgroundItem);

                    ScreenNode tabItem = new ScreenNode(22006);
                    tabItem.titleRes = R.string.cq;
                    tabItem.iconRes = R.drawable.a7r;
                    items.add(tabItem);

                    ScreenNode styleTabItem = new ScreenNode(22018);
                    styleTabItem.titleRes = R.string.ry;
                    styleTabItem.iconRes = R.drawable.a7w;
                    items.add(styleTabItem);

                    ScreenNode toastItem = new ScreenNode(22021);
                    toastItem.titleRes = R.string.v4;
                    toastItem.iconRes = R.drawable.a9f;
                    items.add(toastItem);

                    ScreenNode stickerItem = new ScreenNode(22024);
                    stickerItem.titleRes = R.string.a1i;
                    stickerItem.iconRes = R.drawable.a80;
                    items.add(stickerItem);

                    ScreenNode actionItem = new ScreenNode(22025);
                    actionItem.titleRes = R.string.atp;
                    actionItem.iconRes = R.drawable.a_3;
                    items.add(actionItem);

                    ScreenNode filterItem = new ScreenNode(22022);
                    filterItem.titleRes = R.string.an;
                    filterItem.iconRes = R.drawable.a91;
                    items.add(filterItem);

                    ScreenNode removeItem = new ScreenNode(22007);
                    removeItem.titleRes = R.string.d0;
                    removeItem.iconRes = R.drawable.a7s;
                    items.add(removeItem);
                    break;
                }
                // 21102 gets the nine standard entries. It is below 21150, so the range check adds
                // nothing further.
                case 21102:
                    addStandardItems(items);
                    break;
                default:
                    break;
            }
        } else {
            ScreenNode bgItem = new ScreenNode(22001);
            bgItem.titleRes = R.string.d5;
            bgItem.iconRes = R.drawable.a91;
            items.add(bgItem);

            ScreenNode stickerItem = new ScreenNode(22002);
            stickerItem.titleRes = R.string.on;
            stickerItem.iconRes = R.drawable.a93;
            items.add(stickerItem);

            ScreenNode textItem = new ScreenNode(22003);
            textItem.titleRes = R.string.aho;
            textItem.iconRes = R.drawable.a9q;
            items.add(textItem);

            ScreenNode doodleItem = new ScreenNode(12032);
            doodleItem.titleRes = R.string.ak1;
            doodleItem.iconRes = R.drawable.a9u;
            items.add(doodleItem);

            ScreenNode transparentItem = new ScreenNode(12034);
            transparentItem.titleRes = R.string.zj;
            transparentItem.iconRes = R.drawable.a9k;
            items.add(transparentItem);

            ScreenNode frequencyItem = new ScreenNode(12035);
            frequencyItem.titleRes = R.string.z2;
            frequencyItem.iconRes = R.drawable.a9j;
            items.add(frequencyItem);

            ScreenNode clearItem = new ScreenNode(12036);
            clearItem.titleRes = R.string.ajs;
            clearItem.iconRes = R.drawable.a9s;
            items.add(clearItem);

            ScreenNode backgroundItem = new ScreenNode(12033);
            backgroundItem.titleRes = R.string.anl;
            backgroundItem.iconRes = R.drawable.a_0;
            items.add(backgroundItem);
        }

        // The ranges are half-open. Types 21150 up to 21449 get the extended set: 21160 adds 14
        // entries including 22026, while 21300 adds 13 without it. Types 21450 up to 21499 get the
        // nine standard entries.
        if (type >= 21150 && type < 21450) {
            addExtendedItems(items, type);
        } else if (type >= 21450 && type < 21500) {
            addStandardItems(items);
        }

        return items;
    }

    /**
     * Returns null when no marker was registered for the node's id. A null item throws, since its
     * id is read directly.
     */
    public ScreenMarker findScreenMarker(ScreenNode item) {
        return screenMarkers.get(item.id);
    }

    /**
     * Cached until reset. The 23106 node is added only when the panel is first built.
     */
    public DownloadPanelScreen getDownloadTask() {
        if (downloadTask == null) {
            downloadTask = new DownloadPanelScreen(5);
            ScreenNode item = new ScreenNode(23106);
            item.titleRes = R.string.alx;
            item.iconRes = R.drawable.a9x;
            downloadTask.addItem(item);
        }
        return downloadTask;
    }

    /**
     * Drops only four cached panels and all registered markers. Other cached panels keep the
     * markers they looked up earlier. Panels rebuilt after this look up markers again and find
     * none until putScreenMarker runs anew.
     */
    public void reset() {
        apiCallback = null;
        downloadTask = null;
        filterAdjustPanel = null;
        eventTracker = null;
        screenMarkers.clear();
    }

    /**
     * May return null, since only pageFor creates this panel, when it is given a node with id
     * 22019.
     */
    public BackgroundConfig getBackgroundConfig() {
        return backgroundConfig;
    }

    /**
     * If no marker is registered for 22035, the listener is set to null. A marker of another type
     * makes the cast throw ClassCastException. The listener is fixed at creation, and because
     * reset does not clear this field, it survives reset.
     */
    public OperationTaskSlot getOperationTaskSlot() {
        if (operationTaskSlot == null) {
            ScreenNode item = new ScreenNode(22035);
            item.titleRes = R.string.anm;
            item.iconRes = R.drawable.a83;
            item.secondIconRes = R.drawable.a83;
            operationTaskSlot = new OperationTaskSlot();
            operationTaskSlot.addItem(item);

            ScreenMarker marker = findScreenMarker(item);
            operationTaskSlot.setListener((OperationTaskPresenter) marker);
        }
        return operationTaskSlot;
    }

    /**
     * Appends nine fresh nodes in a fixed order to the caller's list and returns nothing. Entries
     * already in the list stay ahead of them.
     */
    public final void addStandardItems(List<ScreenNode> items) {
        ScreenNode backgroundItem = new ScreenNode(22019);
        backgroundItem.titleRes = R.string.anm;
        backgroundItem.iconRes = R.drawable.a83;
        items.add(backgroundItem);

        ScreenNode tabItem = new ScreenNode(22006);
        tabItem.titleRes = R.string.cq;
        tabItem.iconRes = R.drawable.a7r;
        items.add(tabItem);

        ScreenNode optionItem = new ScreenNode(22013);
        optionItem.titleRes = R.string.cz;
        optionItem.iconRes = R.drawable.a81;
        items.add(optionItem);

        ScreenNode styleTabItem = new ScreenNode(22018);
        styleTabItem.titleRes = R.string.ry;
        styleTabItem.iconRes = R.drawable.a7w;
        items.add(styleTabItem);

        ScreenNode toastItem = new ScreenNode(22021);
        toastItem.titleRes = R.string.v4;
        toastItem.iconRes = R.drawable.a9f;
        items.add(toastItem);

        ScreenNode stickerItem = new ScreenNode(22024);
        stickerItem.titleRes = R.string.a1i;
        stickerItem.iconRes = R.drawable.a80;
        items.add(stickerItem);

        ScreenNode actionItem = new ScreenNode(22025);
        actionItem.titleRes = R.string.atp;
        actionItem.iconRes = R.drawable.a_3;
        items.add(actionItem);

        ScreenNode filterItem = new ScreenNode(22022);
        filterItem.titleRes = R.string.an;
        filterItem.iconRes = R.drawable.a91;
        items.add(filterItem);

        ScreenNode removeItem = new ScreenNode(22007);
        removeItem.titleRes = R.string.d0;
        removeItem.iconRes = R.drawable.a7s;
        items.add(removeItem);
    }

    public NavigationHistory getNavigationHistory() {
        return navigationHistory;
    }

    /**
     * Id 21500 lies just past the 21450–21499 standard range, so getItems returns an empty list
     * for it.
     */
    public ScreenNode getStyleItem() {
        if (styleItem == null) {
            styleItem = new ScreenNode(21500);
            styleItem.titleRes = R.string.ry;
        }
        return styleItem;
    }

    /**
     * Maps a node id to its panel, creating the panel on first use and reusing it afterwards. Each
     * call passes the node to addItem on the cached panel again. Ids without a case get a new
     * DefaultScreen every time, and a null node gives null.
     */
    public ScreenContract pageFor(ScreenNode node) {
        if (node == null) {
            return null;
        }

        switch (node.id) {
            case 22013:
                if (optionPanel == null) {
                    optionPanel = new OptionPanel(true);
                }
                optionPanel.addItem(node);
                return optionPanel;
            case 22018:
                if (adStyle == null) {
                    adStyle = new CutoutStyleScreen(true);
                }
                adStyle.addItem(node);
                return adStyle;
            case 22019:
                if (backgroundConfig == null) {
                    backgroundConfig = new BackgroundConfig();
                }
                backgroundConfig.addItem(node);
                return backgroundConfig;
            case 22021:
                if (toast == null) {
                    toast = new CutoutFilterPanelScreen();
                }
                toast.addItem(node);
                return toast;
            // The only panel here that is given this instance. reset clears it, so the next 22022
            // request builds a new one.
            case 22022:
                if (filterAdjustPanel == null) {
                    filterAdjustPanel = new FilterAdjustPanel(this);
                }
                filterAdjustPanel.addItem(node);
                return filterAdjustPanel;
            case 22024:
                if (cutoutSticker == null) {
                    cutoutSticker = new CutoutStickerPanel();
                }
                cutoutSticker.addItem(node);
                return cutoutSticker;
            // The cached instance is also what getActionCallback returns, which is null until this
            // case has run once.
            case 22025:
                if (actionCallback == null) {
                    actionCallback = new ActionCallback();
                }
                actionCallback.addItem(node);
                return actionCallback;
            // Ids 22005 and 22006 share tabPanel, so whichever is requested first fixes the
            // constructor argument. Asking for 22006 first builds TabPanel(0), and a later 22005
            // reuses it instead of building TabPanel(4).
            case 22005:
                if (tabPanel == null) {
                    tabPanel = new TabPanel(4);
                }
                tabPanel.addItem(node);
                return tabPanel;
            case 22006:
                if (tabPanel == null) {
                    tabPanel = new TabPanel(0);
                }
                tabPanel.addItem(node);
                return tabPanel;
            case 22007:
                if (pictureEffect == null) {
                    pictureEffect = new EffectPanel();
                }
                pictureEffect.addItem(node);
                return pictureEffect;
            case 22008:
                if (cutoutGuideView == null) {
                    cutoutGuideView = new CutoutGuideView();
                }
                cutoutGuideView.addItem(node);
                return cutoutGuideView;
            default:
                return new DefaultScreen(node);
        }
    }

    /**
     * Cached for the life of the instance; reset does not clear it.
     */
    public EditEntryScreen getNetworkException() {
        if (networkException == null) {
            networkException = new EditEntryScreen();
            ScreenNode item = new ScreenNode(21004);
            item.titleRes = R.string.rn;
            item.iconRes = R.drawable.a9b;
            networkException.addItem(item);
        }
        return networkException;
    }

    /**
     * Kept apart from the tabPanel field, even though both can hold a TabPanel(4). pageFor for id
     * 22005 uses tabPanel, not this group.
     */
    public TabPanel getBeautyGroup() {
        if (beautyGroup == null) {
            beautyGroup = new TabPanel(4);
            ScreenNode item = new ScreenNode(22005);
            item.titleRes = R.string.b6;
            item.iconRes = R.drawable.a9g;
            item.secondIconRes = R.drawable.a9g;
            beautyGroup.addItem(item);
        }
        return beautyGroup;
    }

    /**
     * Null until pageFor has handled id 22005 or 22006.
     */
    public TabPanel getTabPanel() {
        return tabPanel;
    }

    /**
     * The enabled flag is copied only when the fragment is created. A later setEnabled does not
     * reach an existing fragment. The marker for id 22032 must be registered first, and it must
     * implement GuideScreenListener.
     */
    public BaseGuideFragment getGuideFragment() {
        if (guideFragment == null) {
            ScreenNode item = new ScreenNode(22032);
            item.titleRes = R.string.anm;
            item.iconRes = R.drawable.a83;
            item.secondIconRes = R.drawable.a83;
            guideFragment = new GuideFragment();
            ((GuideFragment) guideFragment).setEnabled(enabled);
            guideFragment.addItem(item);

            ScreenMarker marker = findScreenMarker(item);
            guideFragment.setListener((GuideScreenListener) marker);
        }
        return guideFragment;
    }

    /**
     * Id 21102 is the menu type that getItems expands into the nine standard entries.
     */
    public ScreenNode getRefreshItem() {
        if (refreshItem == null) {
            refreshItem = new ScreenNode(21102);
            refreshItem.titleRes = R.string.a1i;
        }
        return refreshItem;
    }

    /**
     * The page holds the shared watermark node, so the first call also creates that node through
     * its getter.
     */
    public CutoutPage getCutoutPage() {
        if (cutoutPage == null) {
            cutoutPage = new CutoutPage();
            cutoutPage.addItem(getWatermarkItem());
        }
        return cutoutPage;
    }

    /**
     * If no marker is registered for 22036, the presenter is null. A marker of another type makes
     * the cast throw ClassCastException. reset does not clear this field, so the presenter found
     * at creation stays.
     */
    public VipEquityDialog getVipEquityDialog() {
        if (vipEquityDialog == null) {
            ScreenNode item = new ScreenNode(22036);
            item.titleRes = R.string.as2;
            vipEquityDialog = new VipEquityDialog();
            vipEquityDialog.addItem(item);
            ScreenMarker marker = findScreenMarker(item);
            vipEquityDialog.setPresenter((VipEquityPresenter) marker);
        }
        return vipEquityDialog;
    }

    /**
     * Appends the eight common entries, then 22026 only for types 21150 to 21199, then hint,
     * remove and more, then the shared beauty and footer nodes. getItems calls it with types from
     * 21150 to 21449.
     */
    public void addExtendedItems(List<ScreenNode> items, int type) {
        ScreenNode backgroundItem = new ScreenNode(22019);
        backgroundItem.titleRes = R.string.anm;
        backgroundItem.iconRes = R.drawable.a83;
        items.add(backgroundItem);

        ScreenNode tabItem = new ScreenNode(22006);
        tabItem.titleRes = R.string.cq;
        tabItem.iconRes = R.drawable.a7r;
        items.add(tabItem);

        ScreenNode optionItem = new ScreenNode(22013);
        optionItem.titleRes = R.string.cz;
        optionItem.iconRes = R.drawable.a81;
        items.add(optionItem);

        ScreenNode styleTabItem = new ScreenNode(22018);
        styleTabItem.titleRes = R.string.ry;
        styleTabItem.iconRes = R.drawable.a7w;
        items.add(styleTabItem);

        ScreenNode toastItem = new ScreenNode(22021);
        toastItem.titleRes = R.string.v4;
        toastItem.iconRes = R.drawable.a9f;
        items.add(toastItem);

        ScreenNode stickerItem = new ScreenNode(22024);
        stickerItem.titleRes = R.string.a1i;
        stickerItem.iconRes = R.drawable.a80;
        items.add(stickerItem);

        ScreenNode actionItem = new ScreenNode(22025);
        actionItem.titleRes = R.string.atp;
        actionItem.iconRes = R.drawable.a_3;
        items.add(actionItem);

        ScreenNode filterItem = new ScreenNode(22022);
        filterItem.titleRes = R.string.an;
        filterItem.iconRes = R.drawable.a91;
        items.add(filterItem);

        // For type 21199 the entry is added and for 21200 it is not, so the list gets 13 rather
        // than 14 new entries.
        if (type >= 21150 && type < 21200) {
            ScreenNode extraItem = new ScreenNode(22026);
            extraItem.titleRes = R.string.x4;
            extraItem.iconRes = R.drawable.a7v;
            items.add(extraItem);
        }

        ScreenNode hintItem = new ScreenNode(22008);
        hintItem.titleRes = R.string.d6;
        hintItem.iconRes = R.drawable.a9d;
        items.add(hintItem);

        ScreenNode removeItem = new ScreenNode(22007);
        removeItem.titleRes = R.string.d0;
        removeItem.iconRes = R.drawable.a7s;
        items.add(removeItem);

        ScreenNode moreItem = new ScreenNode(22009);
        moreItem.titleRes = R.string.ai2;
        moreItem.iconRes = R.drawable.a82;
        items.add(moreItem);

        // These two are cached instances, so this list holds the same objects as every other list
        // built here.
        ScreenNode beauty = getBeautyItem();
        items.add(beauty);

        ScreenNode footer = getFooterItem();
        items.add(footer);
    }

    /**
     * Must run before the getter of any marker-bound panel is first called, because each of those
     * getters reads its marker only once, at creation.
     */
    public void putScreenMarker(int id, ScreenMarker marker) {
        screenMarkers.put(id, marker);
    }

    /**
     * Cleared by reset, so the next call builds a new screen with a new 23105 node.
     */
    public MaterialTabScreen getApiCallback() {
        if (apiCallback == null) {
            apiCallback = new MaterialTabScreen(1);
            ScreenNode item = new ScreenNode(23105);
            item.titleRes = R.string.alz;
            item.iconRes = R.drawable.a9y;
            apiCallback.addItem(item);
        }
        return apiCallback;
    }

    /**
     * Null until pageFor has handled id 22025.
     */
    @Nullable
    public ActionCallback getActionCallback() {
        return actionCallback;
    }

    /**
     * The marker for id 22033 must be registered beforehand and must be an LayerListScreen. The
     * cached result keeps whatever presenter was found at creation.
     */
    public OperationResult getOperationResult() {
        if (operationResult == null) {
            ScreenNode item = new ScreenNode(22033);
            item.titleRes = R.string.anm;
            item.iconRes = R.drawable.a83;
            item.secondIconRes = R.drawable.a83;
            operationResult = new OperationResult();
            operationResult.addItem(item);
            ScreenMarker marker = findScreenMarker(item);
            operationResult.setPresenter((LayerListScreen) marker);
        }
        return operationResult;
    }

    /**
     * Appends thirteen entries. It matches the extended set without the hint entry, always
     * includes 22026, and places 22026 after remove rather than before hint.
     */
    public void addAlternateItems(List<ScreenNode> items) {
        ScreenNode backgroundItem = new ScreenNode(22019);
        backgroundItem.titleRes = R.string.anm;
        backgroundItem.iconRes = R.drawable.a83;
        items.add(backgroundItem);

        ScreenNode tabItem = new ScreenNode(22006);
        tabItem.titleRes = R.string.cq;
        tabItem.iconRes = R.drawable.a7r;
        items.add(tabItem);

        ScreenNode optionItem = new ScreenNode(22013);
        optionItem.titleRes = R.string.cz;
        optionItem.iconRes = R.drawable.a81;
        items.add(optionItem);

        ScreenNode styleTabItem = new ScreenNode(22018);
        styleTabItem.titleRes = R.string.ry;
        styleTabItem.iconRes = R.drawable.a7w;
        items.add(styleTabItem);

        ScreenNode toastItem = new ScreenNode(22021);
        toastItem.titleRes = R.string.v4;
        toastItem.iconRes = R.drawable.a9f;
        items.add(toastItem);

        ScreenNode stickerItem = new ScreenNode(22024);
        stickerItem.titleRes = R.string.a1i;
        stickerItem.iconRes = R.drawable.a80;
        items.add(stickerItem);

        ScreenNode actionItem = new ScreenNode(22025);
        actionItem.titleRes = R.string.atp;
        actionItem.iconRes = R.drawable.a_3;
        items.add(actionItem);

        ScreenNode filterItem = new ScreenNode(22022);
        filterItem.titleRes = R.string.an;
        filterItem.iconRes = R.drawable.a91;
        items.add(filterItem);

        ScreenNode removeItem = new ScreenNode(22007);
        removeItem.titleRes = R.string.d0;
        removeItem.iconRes = R.drawable.a7s;
        items.add(removeItem);

        ScreenNode extraItem = new ScreenNode(22026);
        extraItem.titleRes = R.string.x4;
        extraItem.iconRes = R.drawable.a7v;
        items.add(extraItem);

        ScreenNode moreItem = new ScreenNode(22009);
        moreItem.titleRes = R.string.ai2;
        moreItem.iconRes = R.drawable.a82;
        items.add(moreItem);

        ScreenNode beauty = getBeautyItem();
        items.add(beauty);

        ScreenNode footer = getFooterItem();
        items.add(footer);
    }

    /**
     * Shared across lists like the beauty node. It is never cleared, so the same object lasts for
     * the lifetime of the instance.
     */
    public final ScreenNode getFooterItem() {
        if (footerItem == null) {
            footerItem = new ScreenNode(22012);
            footerItem.titleRes = R.string.a37;
            footerItem.iconRes = R.drawable.a7t;
        }
        return footerItem;
    }

    /**
     * True only for 22013, the id that pageFor maps to the option panel.
     */
    public static boolean isSpecialId(int id) {
        return id == 22013;
    }
}
