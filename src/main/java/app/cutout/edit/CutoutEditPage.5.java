package app.cutout.edit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import bolts.Continuation;
import bolts.Task;
import com.abc.camera.text.widget.BackgroundedEditText;
import com.mmxjandroid.txcameracts.R;

import java.io.File;
import java.util.Iterator;
import java.util.concurrent.Callable;
import app.widget.HintOverlay;
import app.widget.StickerBackgroundView2;
import app.widget.TransitionView;
import app.common.screen.LayerSnapshot;
import app.ui.base2.ScreenContract;
import app.main.studio.util.ToastUtils;
import app.drawing.erase.LayerGroup;
import app.cache.storage.EventBus;
import app.main.studio.ui.layer.LayerData;
import app.model.edit.StickerItem;
import app.main.studio.ui.remote.response.TemplateResponse;
import app.home.template.presenter.factory.TemplateDownloader;
import app.ads.camera.module.bridge.EventTracker;
import app.editor.layers.loader.LayerManager;
import app.main.studio.ui.cutout.app.AdRequest;
import app.main.studio.ui.cutout.contract.EditContract;
import app.ad.util.InterstitialAdLoader;
import app.main.studio.ui.cutout.sticker.LayerController;
import app.editor.layers.loader.NavigationHistory;
import app.main.studio.ui.cutout.util.HistoryAction;
import app.main.studio.ui.cutout.edit.base.BasePage;
import app.main.studio.ui.cutout.edit.panel.LayerPanel;
import app.main.studio.ui.cutout.edit.progress.ProgressView;
import app.sticker.background.config.TemplateItem;
import app.main.studio.ui.cutout.edit.template.UnlockPage;
import app.stats.studio.core.download.TemplateEvent;

public class CutoutEditPage extends BasePage<EditContract> implements EventBus.Subscriber {

    public interface ActionHelper {
        void onResult(boolean success);
    }

    public Activity activity;
    public InterstitialAdLoader interstitial;
    public ScreenContract screenContract;

    public TransitionView transition;
    public FrameLayout topContainer, bottomContainer;
    public BackgroundedEditText editText;
    public HintOverlay hintOverlay;
    public ProgressView progress;
    public LayerPanel layerPanel;

    public ImageView topIcon;

    public ImageView bottomIcon;

    public LayerManager stickerLayoutHelper;

    public StickerBackgroundView2 stickerView;
    public LayerController layerController;
    public TemplateDownloader downloader;

    public NavigationHistory history;
    public TemplateItem template;

    public File cacheFile;
    public String resultPath;
    public int mode = 1;

    public int pageIndex;

    public final void addImageLayer(AdRequest source, Matrix matrix, boolean select) {
        LayerData data = new LayerData();
        data.request = source;
        data.type = 1;
        // Image layers start with an empty name and type 1; the same type picks the insertion
        // index below.
        data.name = "";
        Bitmap bitmap = source.loadBitmap();
        // A source whose bitmap cannot be loaded adds nothing, not even a history entry.
        if (bitmap == null) {
            return;
        }
        LayerGroup sticker = new LayerGroup(data, bitmap);
        sticker.initLayer();
        sticker.setLayerType(1);
        int index = layerController.getLayerIndex(data.type);
        // A given matrix restores the sticker at its saved position
        if (matrix != null) {
            sticker.setMatrix(matrix);
            data.flag = 1;
            stickerView.restoreSticker(sticker);
        } else {
            stickerView.addSticker(sticker, select);
        }
        // History is recorded and the view refreshed only when the controller returns a snapshot;
        // the layer panel is updated in every case.
        LayerSnapshot snapshot = layerController.insert(sticker, index);
        layerController.setMode(sticker, mode);
        if (snapshot != null) {
            HistoryAction action = HistoryAction.create(sticker, snapshot.getIndex());
            history.push(action);
            refreshView();
        }
        layerPanel.update(getScreenNode());
    }

    /**
     * Applies a template on top of the current image. The source bitmap is picked on the calling
     * thread, then masks and layers are built off the UI thread and the view is finalized on the
     * UI thread. The helper gets false only when no bitmap could be found and true after the
     * layers are applied.
     */
    public final void applyTemplate(final TemplateItem target, AdRequest requestData, final ActionHelper helper, final boolean isMask) {
        Bitmap targetBitmap = null;

        // Without a given image, fall back to the main cutout, then the background layer
        if (requestData != null) {
            targetBitmap = requestData.getBitmap();
        } else {
            LayerGroup mainCutout = stickerView.getMainCutoutSticker();

            if (mainCutout != null && mainCutout.getData().request != null) {
                requestData = mainCutout.getData().request;
                targetBitmap = requestData.getBitmap();
            } else {
                if (stickerView.getBackgroundLayerElement().request != null) {
                    requestData = stickerView.getBackgroundLayerElement().request;
                    targetBitmap = requestData.getBitmap();
                } else if (mainCutout != null) {
                    // Last resort: wraps the main cutout itself. Its bitmap is used only when the
                    // wrapped request has a path, and that request is then cached.
                    requestData = new AdRequest(mainCutout);
                    if (!TextUtils.isEmpty(requestData.path)) {
                        targetBitmap = mainCutout.getBitmap();
                        cacheRequest(requestData);
                    }
                } else {
                    requestData = null;
                }
            }
        }

        // In mask mode the template's own thumbnail replaces any bitmap chosen above, so the
        // source lookup only decides which request is handed to the background work.
        if (isMask) {
            targetBitmap = target.layoutInfo.thumb;
        }

        // Stops before any view state changes, so a missing bitmap leaves the current layout
        // untouched.
        if (targetBitmap == null) {
            ToastUtils.show(activity, R.string.a96);
            if (helper != null) {
                helper.onResult(false);
            }
            return;
        }

        stickerView.getBackgroundLayerElement().flag = 1;
        stickerView.setLayerTemplate(target.layoutInfo);
        currentLayout = template.layoutInfo;
        stickerView.setBitmap(targetBitmap);
        // The apply flag stays set for the whole background pass and is cleared only in the UI
        // continuation, even when the background task fails.
        stickerView.getStickerLayout().setApplyTemplateFlag(true);
        editText.setVisibility(View.VISIBLE);

        // The lambda needs an effectively final copy because requestData is reassigned above.
        final AdRequest safeRequest = requestData;
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() {
                prepare(target);
                // The bitmap is loaded here, off the UI thread, only if the request does not
                // already hold one.
                if (safeRequest != null && safeRequest.bitmap == null) {
                    safeRequest.bitmap = safeRequest.loadBitmap();
                }
                createMask(target.thumb, safeRequest);
                applyLayers(target, safeRequest, null);
                return null;
            }
        }).continueWith(new Continuation<Void, Void>() {
            @Override
            public Void then(Task<Void> task) {
                stickerView.getStickerLayout().setApplyTemplateFlag(false);
                LayerGroup mainCutout = stickerView.getMainCutoutSticker();
                // Only in mask mode is the main cutout given a fresh request, carrying over the
                // text of its matching template layer.
                if (isMask && mainCutout != null) {
                    prepareScreen();
                    AdRequest request = new AdRequest(mainCutout);
                    if (target.items != null) {
                        // Takes the text of the first template layer with the cutout's id
                        Iterator<StickerItem> iterator = target.items.iterator();
                        while (iterator.hasNext()) {
                            StickerItem item = iterator.next();
                            if (TextUtils.equals(item.info.id, mainCutout.getData().id)) {
                                if (item.info.request != null) {
                                    AdRequest templateRequest = item.info.request;
                                    request.text = templateRequest.text;
                                    mainCutout.getData().request = request;
                                }
                                break;
                            }
                        }
                    }
                    cacheRequest(request);
                }
                stickerView.getStickerLayout().setHandlingLayer(mainCutout);
                clearSelectionState();
                // The screen may already be prepared by the mask branch above; this avoids
                // preparing it twice.
                if (screenContract == null) {
                    prepareScreen();
                }
                progress.reset();
                stickerView.release();
                editText.setVisibility(View.INVISIBLE);
                if (helper != null) {
                    helper.onResult(true);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public final void setIconsVisible(boolean visible) {
        if (visible) {
            topIcon.setVisibility(View.VISIBLE);
            bottomIcon.setVisibility(View.VISIBLE);
        } else {
            topIcon.setVisibility(View.GONE);
            bottomIcon.setVisibility(View.GONE);
        }
    }

    public TransitionView getTransition() {
        return transition;
    }

    /**
     * Dismisses any open screen contract before reactivating the page. In the first page the
     * bottom container is shown and the top one hidden. The preview is cleared only when leaving
     * the export page.
     */
    public final void reset(boolean exportPage) {
        if (screenContract != null) {
            screenContract.dismiss();
            screenContract = null;
        }
        setActive(true);

        if (pageIndex == 0) {
            bottomContainer.setVisibility(View.VISIBLE);
            topContainer.setVisibility(View.GONE);
        }

        // The top container's children are removed on every reset, whatever the page index.
        topContainer.removeAllViews();
        refreshView();
        clearTemplate();
        if (exportPage) {
            clearPreview();
        }
    }

    public final void downloadTemplate(final TemplateResponse.Data.Item target, final ActionHelper helper) {

        final TransitionView transition = getTransition();

        if (transition != null) {
            transition.showLoading(true);
        }

        this.downloader.setListener(new TemplateDownloader.Listener() {
            @Override
            public void onStart(int total) {
            }

            @Override
            public void onProgress(int count, int total) {
                // A total of 1 shows no counter. Otherwise the shown total is one less than the
                // reported one, e.g. count 2 of total 5 reads "2/4".
                if (total != 1 && transition != null) {
                    transition.setText(count + "/" + (total - 1));
                }
            }

            @Override
            public void onError() {
                if (transition != null) {
                    transition.hide();
                }
                ToastUtils.show(CutoutEditPage.activityOf(CutoutEditPage.this), R.string.am2);
            }

            @Override
            public void onSuccess() {
                if (transition != null) {
                    transition.hide();
                }
                // The holder's template is read only after the download succeeds. Locked templates
                // open the unlock page instead of loading, and a null template does nothing.
                TemplateItem templateInfo = CutoutEditPage.getHolder(CutoutEditPage.this).get();
                if (templateInfo != null && templateInfo.locked) {
                    UnlockPage.start(CutoutEditPage.activityOf(CutoutEditPage.this));
                } else if (templateInfo != null) {
                    CutoutEditPage.this.loadPage(templateInfo, 1, helper);
                }
            }
        });

        this.downloader.download(rootView.getContext(), target);
    }

    /** Stores the export result, or shows an error if the task failed. */
    public final void onTaskResult(Task<String> task, boolean isAdHocJob) {

        if (task.isFaulted()) {

            showError();

            return;
        }

        // Only a task that did not fault sets resultPath. A faulted task leaves the previous value
        // in place.
        resultPath = task.getResult();

        // Ad hoc jobs show the hint and export views at once. Otherwise the interstitial is only
        // marked as pending.
        if (isAdHocJob) {
            hintOverlay.show();
            exportTask.show();
        } else {
            interstitial.setPending(true);
        }
    }

    public final void logEvent(String pageName) {
        // Any exception from building or sending the event is swallowed, so tracking never
        // interrupts the page; nothing is logged without a template.
        try {
            if (template != null) {
                TemplateEvent.Tracker tracker = new TemplateEvent.Tracker(template.info);
                tracker.setData(pageName);
                EventTracker.instance.track(tracker.getParams());
                EventTracker.instance.logEvent(tracker);
            }
        } catch (Exception ignore) {
        }
    }
}
