package app.ui.base2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.res.R;
import app.ui.data.ScreenNode;
import app.widget.size.cache.model.ImageInfo;

/**
 * Holds the view, node, focus and operation for one screen; the view is inflated once and reused.
 */
public abstract class BaseScreen<IOperation> implements ScreenContract<IOperation> {

    /**
     * -1 means no container has been assigned.
     */
    public int containerId = -1;

    public View view;
    /** The same view as {@link #view}, under the names the screens read it by. */
    public View rootView;
    public View root;
    public View contentView;
    public boolean focused;
    public ImageInfo imageInfo;
    public int depth = 0;
    public ScreenNode node;
    /** The node shown, as the cutout sticker panel names it (it sets it in onNodeChanged). */
    public ScreenNode currentNode;
    /** The template page shown, as the template operation screen names it (set in onTemplateChange). */
    public app.ui.node.PageInfo currentTemplate;
    public String title;
    public app.ui.model.EffectParams params;
    /** The same node as {@link #node}. */
    public ScreenNode screenNode;
    /** The same node, as the watermark panel names it. */
    public ScreenNode data;
    public IOperation operation;
    /** The same operation as {@link #operation}, under the names the screens call it by. */
    public IOperation presenter;
    /** The host, under the adjust panel's name for it. */
    public IOperation picture;
    public IOperation model;
    /** The same operation, as the adjust panel names it. */
    public IOperation tracker;
    /** The node whose children a panel lists, as the adjust panel keeps it. */
    public ScreenNode rootNode;
    public IOperation callback;
    public IOperation controller;
    public IOperation listener;
    public IOperation host;
    public IOperation handler;
    /** The same operation, as the spiral menu names it. */
    public IOperation frameListener;
    /** The same operation, as the filter screen names it. */
    public IOperation screen;

    // layout resource to inflate; 0 means no view is created
    public int getLayoutId() {
        return getLayoutRes();
    }

    public int getLayoutRes() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        // The view is inflated only once; later calls return the same view.
        if (view == null) {
            // A layout id of 0 returns null without calling initViews.
            if (getLayoutId() == 0) {
                return null;
            }
            // Null parent, so layout params from the XML root are not applied.
            view = inflater.inflate(getLayoutId(), null);
        }
        rootView = view;
        root = view;
        contentView = view;
        onInit();
        // initViews runs on every call, including reuse, so it must tolerate being repeated.
        initViews();
        return view;
    }

    /** Runs when the view is handed out, before initViews. */
    public void onInit() {
        onEnter();
    }

    /** Plays the panel's entrance. */
    public void onEnter() {
        onShow();
    }

    /** The entrance under the name the panels override it by. */
    public void onShow() {
        onAnimate();
    }

    /** The entrance under the doodle size panel's name. */
    public void onAnimate() {
    }

    /** The status bar's height the screen leaves clear; none unless the screen says. */
    public int getStatusBarHeight(View rootView) {
        return 0;
    }

    /** The entrance under the filter screen's name. */
    public void playEnterAnimation() {
    }

    /** Finds and binds the views; runs on every onCreateView. */
    @Override
    public void initViews() {
        initView();
        onInitView();
        onViewCreated();
        bindViews();
    }

    public void initView() {
    }

    public void onInitView() {
    }

    public void onViewCreated() {
    }

    public void bindViews() {
    }

    /**
     * The host calls this when it takes the screen's view down; the screen releases what it bound
     * to the view.
     */
    public void destroyView() {
        onDestroyView();
        onDetachView();
        onDestroyed();
        beautyGroup();
        onCreated();
    }

    /** The view is taken down: a screen stops what runs on it (its animations). */
    public void onDestroyed() {
    }

    public void onDestroyView() {
    }

    public void onDetachView() {
    }

    @Override
    public void onCreated() {
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    @Override
    public ScreenNode getNode() {
        return node;
    }

    /** The same node, as a layout's style screens read it. */
    public ScreenNode getScreen() {
        return node;
    }

    @Override
    public IOperation getOperation() {
        return operation;
    }

    @Override
    public void setNode(ScreenNode node) {
        this.node = node;
        this.screenNode = node;
        bindNode(node);
    }

    /** Tells the screen its node; screens that show the node's title override this. */
    public void bindNode(ScreenNode node) {
        onNodeChanged(node);
    }

    public void onNodeChanged(ScreenNode node) {
        setData(node);
    }

    /** The node handed on under the name the panels override it by. */
    public void setData(ScreenNode node) {
        setScreenNode(node);
    }

    /** How far a panel's action view lifts the panel; none unless the screen says. */
    public int getHeightOffset(View actionView) {
        return 0;
    }

    public void setScreenNode(app.ui.node.UiNode node) {
        setScreenNode((ScreenNode) node);
    }

    public void setScreenNode(ScreenNode node) {
        this.node = node;
        this.screenNode = node;
        this.data = node;
    }

    public ScreenNode getScreenNode() {
        return screenNode != null ? screenNode : node;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    @Override
    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public int getDepth() {
        return depth;
    }

    @Override
    public boolean isFocused() {
        return focused;
    }

    @Override
    public int getDragHeight(View view) {
        Context context = view.getContext();
        // Integer math; with height 1000 and percent 30 this gives 300, and fractions are
        // truncated.
        int percent = context.getResources().getInteger(R.integer.drag_min_height_percent);
        return view.getHeight() * percent / 100;
    }

    @Override
    public void setOperation(IOperation operation) {
        this.operation = operation;
        this.presenter = operation;
        this.model = operation;
        this.tracker = operation;
        this.callback = operation;
        this.controller = operation;
        this.listener = operation;
        this.host = operation;
        this.handler = operation;
        this.frameListener = operation;
        this.screen = operation;
        this.picture = operation;
    }

    /** The entry the screen shows now. */
    public void onBind(ScreenNode node) {
        this.node = node;
    }

    /** The height the screen takes of its container. */
    public int getContentHeight(View container) {
        return getDragHeight(container);
    }

    public void onRecycle() {
    }

    /** Where the edit page was opened from and the style it opened with. */
    public app.common.camera.data.bean.StyleInfo adStyle;

    /** A new style is chosen for the screen. */
    public void onStyleChanged(app.common.camera.data.bean.StyleInfo style) {
        adStyle = style;
    }

    /** The node the template screens keep as their context. */
    public ScreenNode appContext;

    public void setAppContext(ScreenNode context) {
        appContext = context;
    }

    /** The template screens' hook for the view being taken down. */
    public void beautyGroup() {
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setParams(app.ui.model.EffectParams params) {
        this.params = params;
    }

    /** The width the panel takes; the whole width unless the screen says otherwise. */
    public int getItemWidth(View view) {
        return getWidth(view);
    }

    /** The panel's width under the name the side panels give it. */
    public int getWidth(View view) {
        return view == null ? 0 : view.getWidth();
    }

    public void setPresenter(IOperation presenter) {
        setOperation(presenter);
    }

    /** Height the host gives the panel; the screens override it under one of these names. */
    public int getPanelHeight(View view) {
        return getPeekHeight(view);
    }

    public int getPeekHeight(View view) {
        return getItemHeight(view);
    }

    public int getItemHeight(View view) {
        return getOffset(view);
    }

    public int getOffset(View view) {
        return getDialogHeight(view);
    }

    public int getDialogHeight(View view) {
        return getDp(view);
    }

    public int getDp(View view) {
        return getDragHeight(view);
    }

    public void setImageInfo(ImageInfo imageInfo) {
        this.imageInfo = imageInfo;
    }

    @Override
    public void onDestroy() {
        // do nothing
    }

    public int getContainerId() {
        return containerId;
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, so back presses pass through unless a subclass overrides this.
        return NavigationHelper.handleBackPressed(this);
    }

    @Override
    public void onPause() {
        NavigationHelper.handlePause(this);
    }

    /** The screen's page stops; a screen that holds work while shown ends it here. */
    public void onStop() {
    }

    @Override
    public void onResume() {
        // do nothing
    }

    /** The screen's row info, under the name the list screens read it by. */
    public ScreenInfo rewardInfo;
    /** The same info, as the cutout material pager reads its code. */
    public ScreenInfo config = new ScreenInfo();
    public ScreenItem item;

    @Override
    public ScreenInfo getInfo() {
        if (rewardInfo == null) {
            rewardInfo = config;
        }
        return rewardInfo;
    }

    @Override
    public void setInfo(ScreenInfo info) {
        this.rewardInfo = info;
        if (info != null) {
            this.config = info;
        }
    }

    /** The row entry, made from the node's title, label and icons when first asked for. */
    @Override
    public ScreenItem getItem() {
        if (item == null) {
            item = new ScreenItem();
            ScreenNode source = getScreenNode();
            if (source != null) {
                item.id = source.id;
                item.title = source.title;
                item.subtitle = source.label;
                item.unselectedIconResId = source.iconRes;
                item.selectedIconResId = source.altIconRes != 0 ? source.altIconRes : source.iconRes;
                item.isFree = !source.locked;
            }
        }
        return item;
    }

    public int getCode() {
        return getInfo().code;
    }

    /** The label's string resource where the code names none of its own. */
    public int getFallbackRes() {
        return getInfo().message;
    }

    /** Hands the screen its node. */
    public void bindData(ScreenNode data) {
        setNode(data);
    }

    /** The node a screen tree hands the page each time it gives the page out. */
    public void addItem(ScreenNode item) {
        setNode(item);
    }

    public void setListener(IOperation listener) {
        this.listener = listener;
    }

    /** Places the screen among its level's screens (its node's order). */
    public void setOrder(int order) {
        if (node != null) {
            node.order = order;
        }
    }

    /** Space the host leaves around the panel's rows. */
    public int getSpacing(View itemView) {
        return 0;
    }

    /** The content provider the screen's panel handed it. */
    public app.common.ScreenContent.Provider provider;

    @Override
    public void setProvider(app.common.ScreenContent.Provider provider) {
        this.provider = provider;
    }

    /** The marker the screen's strip handed it. */
    public app.ui.screen.ScreenMarker marker;

    @Override
    public void setMarker(app.ui.screen.ScreenMarker marker) {
        this.marker = marker;
    }

    /** The host of a sticker store page and the node the page shows (set by onDataChanged). */
    public IOperation actionHelper;
    public ScreenNode currentData;

    /** Sets the screen's listeners once its views are bound (nothing by default). */
    public void initListener() {
    }

    /** The space the screen leaves at the top when dragged (none by default). */
    public int getTopInset(View view) {
        return 0;
    }

    // The cutout editor's screen (app.cutout.core.ui.editor.edit.CutoutEditorScreen): its bars, mode,
    // loading state, context and requests.
    public View bottomBar;
    public View topBar;
    public View previewBar;
    public View container;
    public int topOffset;
    public int mode;
    public boolean loadingShown;
    public app.common.context.CutoutEditorContext editContext;
    public final java.util.List<app.cutout.graffiti.page.CropItem> requests = new java.util.ArrayList<>();

    public static View getBottomBar(BaseScreen<?> screen) {
        return screen.bottomBar;
    }

    public static View getTopBar(BaseScreen<?> screen) {
        return screen.topBar;
    }

    public static View getPreviewBar(BaseScreen<?> screen) {
        return screen.previewBar;
    }

    public static View getRootView(BaseScreen<?> screen) {
        return screen.rootView;
    }

    /** The bars' container, the root view where none is set. */
    public static View getContainer(BaseScreen<?> screen) {
        return screen.container != null ? screen.container : screen.rootView;
    }

    public static void setTopOffset(BaseScreen<?> screen, int offset) {
        screen.topOffset = offset;
    }

    public app.common.context.CutoutEditorContext currentContext() {
        return editContext;
    }

    public void applyContext(app.common.context.CutoutEditorContext context) {
        this.editContext = context;
    }

    public void refreshLayout() {
        if (rootView != null) {
            rootView.requestLayout();
        }
    }

    public void resetState() {
        mode = 0;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** Whether the loader brings a layer the screen edits itself (none by default). */
    public boolean handleLoader(app.cutout.core.ui.editor.edit.loader.EditorLoaderData data) {
        return false;
    }

    /** Applies a loader's state: the request and layers stay as they are, the caller's action completes. */
    public boolean tryApplyState(app.cutout.core.ui.editor.edit.loader.EditorLoaderData data,
                                 app.cutout.graffiti.page.CropItem request,
                                 java.util.List<app.cutout.core.ui.layer.model.CutoutStickerLayer> layers,
                                 app.cutout.core.ui.editor.edit.CutoutEditorScreen.ActionHelper helper, boolean removeLast) {
        if (helper != null) {
            helper.apply(removeLast);
        }
        return true;
    }

    public void addRequest(app.cutout.graffiti.page.CropItem request) {
        requests.add(request);
    }

    /** The last bitmap a download finished with. */
    public android.graphics.Bitmap doneBitmap;

    public void notifyDone(android.graphics.Bitmap bitmap, app.media.core.model.download.task.DownloadTask task) {
        doneBitmap = bitmap;
        refreshLayout();
    }

    public void setLoading(boolean loading) {
        loadingShown = loading;
    }

    /** Blocks the screen's touches while loading. */
    public void updateState(boolean loading) {
        if (rootView != null) {
            rootView.setEnabled(!loading);
        }
    }

    public boolean isReady() {
        return view != null;
    }

    public void trackPage(String event, String name, String category, String from, String mode,
                          String tag, String latest, String type, String label) {
        app.ads.camera.module.bridge.EventTrackerKt.logPositionMedium(event, name, category, from, mode,
                tag, latest, type, label, null);
    }

    // What the studio's background cutout asks of the panel open in the cutout edit page: its taps
    // stopped while an item applies.
    public void setEnabled(boolean enabled) {
        updateState(!enabled);
    }

    /** The panel answers taps again. */
    public void reset() {
        setEnabled(true);
    }
}
