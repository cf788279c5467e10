/*
 * Shows a freshly taken or gallery photo on a result page and lets the user save it, share it or
 * leave. onPageCreated inflates the layout, binds views and queues readArguments,
 * setupClickListeners and loadImage on the root view. loadImage decodes and filters the image in
 * the background, then shows it on the UI thread. Every save, share and edit button goes through
 * runWithLoading, which writes resultBitmap to disk in the background before running the button's
 * action. The methods share resultBitmap, editedPath, noWaterMarkPath and imagePath, and each step
 * overwrites paths that later steps read.
 */
package app.edit.result;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import bolts.Task;

import com.mmxjandroid.txcameracts.R;
import com.bramerel.edit.free.CameraApp;

import app.widget.LoadingView;
import app.widget.PhotoPageView;
import androidx.fragment.app.FragmentActivity;
import app.widget.SettingsActivity;
import app.widget.ShareHelper;

import app.widget.size.cache.model.ImageInfo;
import app.core.base.model.BasePageFragment;
import app.core.base.util.ToastUtil;
import app.core.base.bitmap.decode.ImageSource;
import app.ads.camera.module.ReportSender;
import app.core.base.ui.StoragePaths;
import app.config4.FlagConfig;
import app.cutout.dialog.CommonDialogFragment;
import app.core.base.ui.edit.result.host.PageStateListener;
import app.image.drawable.ImageEditorCallback;
import app.image.effect.ImageSaver;
import androidx.fragment.app.DialogFragment;
import app.core.base.ui.result.AlbumSaver;
import app.core.base.ui.stats.ResultPageTracker;
import app.cache.storage.CameraPreferences;
import app.cache.storage.DeviceUtils;
import app.core.base.ui.support.SaveStorageChecker;
import app.cache.storage.Throttle;
import app.crop.pipeline.transition.FutureCache;
import app.crop.flip.BitmapProcessor;
import app.filter.base.image.effect.engine.FilterCanvas;
import app.filter.base.image.effect.engine.FilterRenderer;
import app.filter.base.image.effect.util.ZalriToConfig;
import app.filter.base.image.effect.util.core.ImageFilter;
import app.gpu.lib.image.core.filter.base.AlertDialogCreator;
import app.screen.base.NotchUtils;
import app.ui.base.BaseActivity;

/**
 * Dialog callbacks from CommonDialogFragment come in through onConfirm and onCancel and are routed
 * to onDialogClick; the PageStateListener hook onEnable does nothing here.
 */
public class PhotoEditFragment extends BasePageFragment implements CommonDialogFragment.Listener, PageStateListener {
    public PhotoPageView photoPageView;
    public View saveButton;
    public View editButton;
    public View hiddenView;
    /**
     * Null until the loadImage continuation sets it on the UI thread; runWithLoading saves
     * whatever it holds at click time.
     */
    public Bitmap resultBitmap;
    public ImageEditorCallback editorCallback;
    public String keyStr;
    public View loadingView;
    public View contentLayout;
    /**
     * Set by loadImage: true when height divided by width is at most 1.7, false when it is above,
     * and passed to applyTheme.
     */
    public boolean isTallImage;
    public View spacer;
    /**
     * Starts null, takes imagePath when loadImage decodes from a path, and is replaced by the
     * saver's result after each save; share and AlbumSaver read it.
     */
    public String editedPath = null;
    /**
     * Read from arguments, then overwritten by the file written in runWithLoading;
     * SaveStorageChecker.isBusy is asked about this path before every save.
     */
    public String noWaterMarkPath = null;
    public String formSource;
    public boolean autoFinish;
    //筛选编号
    public int filterId;
    //编辑类型，默认值0
    public int editMode;
    public FragmentActivity cameraActivity;
    public boolean fromGallery;
    public String imagePath;
    public ImageView previewImage;
    public ImageView backButton;
    public LoadingView progressView;
    public ImageView saveImageButton;
    public ImageView shareButton;
    public TextView shareLabel;
    public ImageView leftIcon;
    public ImageView rightIcon;
    public TextView rightText;
    public TextView leftText;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity; any other context throws ClassCastException here.
        cameraActivity = (FragmentActivity) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPageCreated(Bundle savedInstanceState) {
        super.onPageCreated(savedInstanceState);
        // setupView only posts work to the root view, so bindViews below has already run by the
        // time readArguments and loadImage touch the views.
        setContentLayout(R.layout.s7);
        setupView(getRootView());

        bindViews();
        ResultPageTracker.trackPage("camera_result", "");
    }


    /**
     * 显示加载界面
     */
    public final void showLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
    }


    /**
     * With true it uses the first icon pair and the cn text color. With false it uses white text
     * with a shadow of radius 1 offset 2 px down. The true branch never clears that shadow.
     */
    public final void applyTheme(boolean isTallImage) {
        if (isTallImage) {
            leftIcon.setImageResource(R.drawable.abd);
            rightIcon.setImageResource(R.drawable.abf);
            leftText.setTextColor(ContextCompat.getColor(cameraActivity, R.color.cn));
            rightText.setTextColor(ContextCompat.getColor(cameraActivity, R.color.cn));
        } else {
            leftIcon.setImageResource(R.drawable.abe);
            rightIcon.setImageResource(R.drawable.abg);
            leftText.setTextColor(ContextCompat.getColor(cameraActivity, org.lorvaria.mediation.ssp.R.color.white));
            leftText.setShadowLayer(1, 0, 2, ContextCompat.getColor(cameraActivity, R.color.b3));
            rightText.setTextColor(ContextCompat.getColor(cameraActivity, org.lorvaria.mediation.ssp.R.color.white));
            rightText.setShadowLayer(1, 0, 2, ContextCompat.getColor(cameraActivity, R.color.b3));
        }
    }

    /**
     * Left empty; page state changes have no effect here.
     */
    @Override
    public void onEnable(int pageState) {

    }

    /**
     * 返回上一页
     */
    public final void goBack() {
        cameraActivity.onBackPressed();
    }

    /**
     * 退出当前界面
     */
    public final void exitPage() {
        // Reports first, then waits 100 ms on photoPageView's queue. Depending on autoFinish, it
        // either finishes the activity or performs a normal back.
        ReportSender.send(cameraActivity, noWaterMarkPath, "photograph_edit_page", formSource, autoFinish);
        photoPageView.postDelayed(() -> {
            if (cameraActivity != null) {
                if (autoFinish) {
                    cameraActivity.finish();
                } else {
                    cameraActivity.onBackPressed();
                }
            }
        }, 100);
    }

    /**
     * 屏幕尺寸
     */
    public final Point getScreenSize() {
        Display display = cameraActivity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // getRealSize on API 17 and up includes system bars, so decode targets are the full
        // physical screen.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(size);
        } else {
            display.getSize(size);
        }
        return size;
    }

    /**
     * 返回按钮
     */
    public final void onBackButtonClick() {
        // The tracking event is sent even when the throttle blocks the back action.
        goBackIfAllowed();
        ResultPageTracker.track("back_btn", "photograph_edit_page");
    }

    /**
     * 存放点击事件
     */
    public final void setupClickListeners() {
        // The save happens first inside runWithLoading. After that, editMode above 0 runs the
        // save-or-publish flow, and otherwise the user gets a toast and the page goes back.
        saveImageButton.setOnClickListener(v -> {
            ResultPageTracker.trackWithExtra("camera_result", "save", null);
            progressView.show();
            runWithLoading(() -> {
                progressView.hide();
                if (editMode > 0) {
                    saveOrPublish();
                } else {
                    ToastUtil.showShort(getContext(), getString(R.string.ai0));
                    goBackIfAllowed();
                }
            });
        });
        shareButton.setOnClickListener(v -> {
                    progressView.show();
                    runWithLoading(() -> {
                        progressView.hide();
                        ResultPageTracker.trackWithExtra("camera_result", "share", null);
                        ImageInfo mImageInfo = new ImageInfo();
                        mImageInfo.title = "photograph_page";
                        ShareHelper.ShareBuilder sharebuilder = ShareHelper.ShareBuilder.create("cutout_edit_page");
                        sharebuilder.setUiStyle(1);
                        sharebuilder.setLoggingEnabled(3);
                        sharebuilder.track(false);
                        sharebuilder.setShareType(2);
                        sharebuilder.setTitle("");
                        sharebuilder.setStatistic(mImageInfo);
                        sharebuilder.setEditedPath(editedPath);
                        sharebuilder.startActivity(cameraActivity);
                    });
                }
        );
        // editMode is already read here because setupView runs readArguments before this method in
        // the same posted task.
        if (editMode > 0) {
            shareButton.setVisibility(View.GONE);
            shareLabel.setVisibility(View.GONE);
        } else {
            shareButton.setVisibility(View.VISIBLE);
            shareLabel.setVisibility(View.VISIBLE);
        }
        saveButton.setOnClickListener(v -> {
            progressView.show();
            runWithLoading(() -> {
                progressView.hide();
                saveOrPublish();
            });
        });
        // Unlike the other buttons this one never shows progressView, yet it hides it after the
        // save.
        editButton.setOnClickListener(v -> runWithLoading(() -> {
            progressView.hide();
            exitIfAllowed();
            ResultPageTracker.track("photo_edit_btn", "photograph_edit_page");
        }));
        // This lookup uses a different id than the hiddenView field; if the layout has that view,
        // it becomes a second back button.
        View hiddenView = findViewById(R.id.a6d);
        backButton.setOnClickListener(v -> onBackButtonClick());
        if (hiddenView != null) {
            hiddenView.setOnClickListener(v -> onBackButtonClick());
        }
    }

    /**
     * 加载图片
     */
    public final void loadImage() {
        // The processor path decodes through the processor and then applies up to two overlays in
        // order. Otherwise the bytes, or failing that imagePath, are decoded scaled to the screen
        // size. With neither source, bitmap stays null.
        Task.callInBackground(() -> {
            Bitmap bitmap = null;
            app.crop.flip.ImageSource mistBitmapCache = FutureCache.getInstance().take(keyStr).get();
            byte[] bytes = mistBitmapCache.getData();
            BitmapProcessor mBitmapProcessor = mistBitmapCache.getProcessor();
            if (mBitmapProcessor != null && mBitmapProcessor.shouldCrop()) {
                bitmap = mBitmapProcessor.decode(bytes);
                if (mBitmapProcessor.getFirstToast() != null) {
                    bitmap = applyOverlay(mBitmapProcessor.getFirstToast(), bitmap);
                }
                if (mBitmapProcessor.getSecondToast() != null) {
                    bitmap = applyOverlay(mBitmapProcessor.getSecondToast(), bitmap);
                }
            } else {
                if (bytes != null) {
                    Point screenSize = getScreenSize();
                    bitmap = ImageSource.decodeBytes(bytes, screenSize.x, screenSize.y, true);
                } else if (!TextUtils.isEmpty(imagePath)) {
                    // Remembers the source file so sharing and album saving have a path before any
                    // save runs.
                    editedPath = imagePath;
                    Point screenSize = getScreenSize();
                    bitmap = ImageSource.decodePath(imagePath, screenSize.x, screenSize.y, true);
                }
            }
            //若有加载有效滤镜图，尝试加载滤镜图
            if (filterId != ZalriToConfig.instance.defaults().value && bitmap != null) {
                ImageFilter bitmapProcessor = ZalriToConfig.instance.filter(cameraActivity, filterId);
                bitmap = applyOverlay(bitmapProcessor, bitmap);
            }
            return bitmap;
        }).continueWith(task -> {
            resultBitmap = task.getResult();
            if (resultBitmap == null) {
                ToastUtil.showLong(cameraActivity, cameraActivity.getString(R.string.qj), 1);
                cameraActivity.onBackPressed();
                return null;
            }
            // When the layout has a preview image, only that view is filled. photoPageView then
            // stays GONE as bindViews left it, and applyTheme is not called.
            if (previewImage != null) {
                previewImage.setImageBitmap(resultBitmap);
            } else {
                // Example: 1080x1920 gives 1.78, above 1.7, so contentLayout shows. 1080x1440
                // gives 1.33, so contentLayout hides and photoPageView is anchored above the
                // spacer view.
                float ratio = (float) resultBitmap.getHeight() / resultBitmap.getWidth();
                if (ratio > 1.7f) {
                    isTallImage = false;
                    contentLayout.setVisibility(View.VISIBLE);
                } else {
                    contentLayout.setVisibility(View.GONE);
                    isTallImage = true;
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) photoPageView.getLayoutParams();
                    Point point = getScreenSize();
                    double ScreenRatio = (float) point.y / point.x;
                    layoutParams.addRule(RelativeLayout.ABOVE, R.id.ki);
                    photoPageView.setLayoutParams(layoutParams);
                }
                // Posting lets the layout change above apply before the bitmap is displayed and
                // the view reset.
                photoPageView.post(() -> {
                    //设置图片
                    photoPageView.displayBitmap(resultBitmap);
                    //重置视图
                    photoPageView.resetView();
                });
                // Both branches dismiss any visible "Loading" dialog and then reveal
                // photoPageView. When isTallImage is true, this waits 250 ms instead of the next
                // frame.
                if (!isTallImage) {
                    photoPageView.post(() -> {
                        DialogFragment loadingDialog = (DialogFragment) (cameraActivity.getSupportFragmentManager()).findFragmentByTag("Loading");
                        if (loadingDialog != null && loadingDialog.isVisible()) {
                            loadingDialog.dismissAllowingStateLoss();
                        }
                        photoPageView.setVisibility(View.VISIBLE);
                    });
                } else {
                    photoPageView.postDelayed(() -> {
                        DialogFragment loadingDialog = (DialogFragment) (cameraActivity.getSupportFragmentManager()).findFragmentByTag("Loading");
                        if (loadingDialog != null && loadingDialog.isVisible()) {
                            loadingDialog.dismissAllowingStateLoss();
                        }
                        photoPageView.setVisibility(View.VISIBLE);
                    }, 250);
                }
                applyTheme(isTallImage);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    public final void exitIfAllowed() {
        // Throttled, and a no-op when the page came from the gallery.
        if (!Throttle.allowShort()) {
            return;
        }
        if (fromGallery) {
            return;
        }
        exitPage();
    }

    /**
     * 调整图像
     */
    public final Bitmap applyOverlay(final AlertDialogCreator mBitmapProcessor, final Bitmap origin) {
        // Renders the filter into a canvas the size of origin and returns the rendered bitmap. On
        // success it dismisses the filter and releases the renderer and canvas. An
        // OutOfMemoryError skips that cleanup and returns origin unchanged.
        Bitmap target = origin;
        try {
            FilterRenderer builder = new FilterRenderer(mBitmapProcessor);
            FilterCanvas canvas = new FilterCanvas(target.getWidth(), origin.getHeight());
            canvas.attach(builder);
            builder.draw(origin, false);
            target = canvas.render();
            mBitmapProcessor.dismiss();
            builder.recycle();
            canvas.release();
        } catch (OutOfMemoryError error) {
            target = origin;
        }
        return target;
    }

    /**
     * Action that runWithLoading runs on the UI thread, either after a successful save or at once
     * when the path is busy.
     */
    public interface DownloadTask {
        void run();
    }

    /**
     * 加载视图
     */
    public final void setupView(View rootView) {
        // The three steps share one posted task, so their order holds. The loading view appears
        // after 300 ms whether or not the image has loaded.
        rootView.post(() -> {
            readArguments();
            setupClickListeners();
            loadImage();
        });
        rootView.postDelayed(() -> showLoadingView(), 300);
    }

    @Override
    public boolean onBackPressed() {
        // Only closes a showing editor callback and drops the reference; it always returns false.
        if (editorCallback != null && editorCallback.isShowing()) {
            editorCallback.dismiss();
            editorCallback = null;
        }
        return false;
    }

    /**
     * 完成编辑
     */
    public final void finishEditing() {
        // Gallery flow: mode 21 sends the image report, and mode 20 returns imagePath as data with
        // result code 3003. In both modes, the activity is finished by the check below, which in
        // mode 20 calls finish a second time.
        if (fromGallery) {
            if (editMode == 21) {
                ImageInfo info = new ImageInfo();
                info.title = formSource;
                info.source = "photograph_edit_page";
                ReportSender.sendImage(this.getContext(), info, imagePath);
            } else if (editMode == 20) {
                if (getActivity() != null) {
                    Intent resultByCamera = new Intent();
                    resultByCamera.setData(Uri.parse(imagePath));
                    getActivity().setResult(3003, resultByCamera);
                    getActivity().finish();
                }
            } else {
                ReportSender.track(cameraActivity, noWaterMarkPath, "photograph_edit_page", formSource);
            }
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else {
            // With the flag on, the page just goes back with a toast and nothing is added to the
            // album.
            if (FlagConfig.isEnabled()) {
                cameraActivity.onBackPressed();
                ToastUtil.show(cameraActivity, R.string.ai0);
                return;
            }
            ImageInfo mImageInfo = new ImageInfo();
            mImageInfo.title = "photograph_page";
            mImageInfo.type = "2";
            // Hands both paths to the album saver, then leaves after 100 ms the same way exitPage
            // does.
            AlbumSaver.saveToAlbum(cameraActivity, editedPath, noWaterMarkPath, mImageInfo, null);
            photoPageView.postDelayed(() -> {
                if (cameraActivity != null) {
                    if (autoFinish) {
                        cameraActivity.finish();
                    } else {
                        cameraActivity.onBackPressed();
                    }
                }

            }, 100);
        }
    }

    @Override
    public void onConfirm(int type) {
        // The dialog type reaches onDialogClick, so the storage dialog's type 3 opens settings.
        onDialogClick(type);
    }

    @Override
    public void onCancel(int type) {
        // Cancel is mapped to -1, the only value that makes onDialogClick go back.
        onDialogClick(-1);
    }

    public void onDialogClick(int flag) {
        // Non-cancel values other than 3 do nothing.
        if (flag != -1) {
            if (flag == 3) {
                startActivity(new Intent(cameraActivity, SettingsActivity.class));
            }
            return;
        }
        goBack();
    }

    @Override
    public void onDestroyPage() {
        super.onDestroyPage();
    }

    public final void clearListener() {
        photoPageView.setListener(null);
    }

    /**
     * Saves the current result before running the given task, unless SaveStorageChecker reports
     * noWaterMarkPath as busy, in which case the task runs at once. Storage level 2 shows the
     * storage dialog and level 1 shows a toast; both return without saving and without running the
     * task.
     */
    public final void runWithLoading(DownloadTask mDownloadTask) {
        if (!SaveStorageChecker.isBusy(noWaterMarkPath)) {
            // Blocks a second tap on save while this save runs; each exit path below makes it
            // clickable again.
            saveButton.setClickable(false);
            int state = SaveStorageChecker.getStorageLevel();
            if (state == 2) {
                saveButton.setClickable(true);
                progressView.hide();
                showSdCardDialog();
                return;
            }
            if(state == 1){
                saveButton.setClickable(true);
                progressView.hide();
                ToastUtil.showLong(cameraActivity,CameraApp.getGlobalContext().getString(R.string.a9n),1);
                return;
            }
            Task.callInBackground(() -> {
                // Two writes: first the plain bitmap into the StoragePaths directory, stored as
                // noWaterMarkPath, then ImageSaver using editedPath and the auto-mirror
                // preference. The second result is returned.
                noWaterMarkPath = ImageSaver.saveBitmap(StoragePaths.getDir(), resultBitmap, false);
                ImageSaver saver = new ImageSaver(cameraActivity.getBaseContext(), editedPath,
                        resultBitmap, CameraPreferences.getInstance().isAutoMirror());
                return saver.run();
            }).continueWith(task -> {
                saveButton.setClickable(true);
                // On failure the action is dropped and the paths keep their old values.
                if (task.isFaulted()) {
                    progressView.hide();
                    return null;
                }
                // Both paths now point at the saved file, so share, album save and mode 20's
                // result use it.
                editedPath = task.getResult();
                imagePath = task.getResult();
                // Detaches photoPageView's listener before the action runs.
                clearListener();
                if (mDownloadTask != null) {
                    mDownloadTask.run();
                }
                return null;
            }, Task.UI_THREAD_EXECUTOR);
        } else {
            if (mDownloadTask != null) {
                mDownloadTask.run();
            }
        }
    }

    public final void showSdCardDialog() {
        FragmentManager fm = cameraActivity.getSupportFragmentManager();
        String title = getString(R.string.ajn);
        String content = getString(R.string.ajo);
        String confirm = getString(R.string.dt);
        String goTo = getString(R.string.a_i);
        // Type 3 is passed back through onConfirm, which is what opens SettingsActivity.
        CommonDialogFragment dialog = CommonDialogFragment.newInstance(cameraActivity,
                title, content, 3, confirm, goTo, true, true);
        dialog.setListener(this);
        dialog.show(fm, "sdCardSaveLocationDialog");
    }

    /**
     * Sets the start state: loading view and preview visible, photoPageView hidden until loadImage
     * reveals it. isEraserMode returns false, so the mask swap is skipped.
     */
    public final void bindViews() {
        photoPageView = (PhotoPageView) findViewById(R.id.aox);
        saveButton = findViewById(R.id.rx);
        editButton = findViewById(R.id.a6e);
        hiddenView = findViewById(R.id.a_e);
        leftIcon = (ImageView) findViewById(R.id.y6);
        rightIcon = (ImageView) findViewById(R.id.y8);
        rightText = (TextView) findViewById(R.id.awr);
        leftText = (TextView) findViewById(R.id.aws);
        loadingView = findViewById(R.id.ajo);
        backButton = (ImageView) findViewById(org.lorvaria.mediation.ssp.R.id.iv_back);
        saveImageButton = (ImageView) findViewById(R.id.y9);
        shareButton = (ImageView) findViewById(R.id.y_);
        shareLabel = (TextView) findViewById(R.id.ya);
        previewImage = (ImageView) findViewById(R.id.a0z);
        progressView = (LoadingView) findViewById(R.id.id);
        contentLayout = findViewById(R.id.b64);
        spacer = findViewById(R.id.ki);
        View toolMask = findViewById(R.id.gv);
        View toolMaskTop = findViewById(R.id.b14);
        if (isEraserMode()) {
            if (toolMaskTop != null && toolMask != null) {
                toolMaskTop.setVisibility(View.VISIBLE);
                toolMask.setVisibility(View.GONE);
            }
        }
        loadingView.setVisibility(View.VISIBLE);
        hiddenView.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
        photoPageView.setVisibility(View.GONE);
        previewImage.setVisibility(View.VISIBLE);
        previewImage.post(() -> {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) previewImage.getLayoutParams();
            params.topMargin = 0;
            // Example: a 1080 px wide screen gives a 4:3 height of 1440. A 2340 px tall screen at
            // density 3 leaves 2340 - 420 = 1920. Since 1920 > 1440, the preview gets fixed at
            // 1440 and drops its ABOVE rule.
            int standerHeight = (int) ((DeviceUtils.getScreenWidth(CameraApp.getGlobalContext()) * 4.0f) / 3.0f);
            int contentHeight = (int) (DeviceUtils.getScreenHeight(CameraApp.getGlobalContext()) - DeviceUtils.dp2px(CameraApp.getGlobalContext(), 140.0f));
            if (contentHeight > standerHeight) {
                params.removeRule(RelativeLayout.ABOVE);
                params.height = standerHeight;
                previewImage.setLayoutParams(params);
            }
        });

        // After layout, the spacer is shortened by the notch height; for example, 200 px minus an
        // 80 px notch leaves 120 px.
        if (NotchUtils.hasNotch(cameraActivity)) {
            int heightDifference = NotchUtils.getNotchHeight(cameraActivity);
            spacer.post(() -> {
                int space = spacer.getHeight() - heightDifference;
                ViewGroup.LayoutParams lp = spacer.getLayoutParams();
                lp.height = space;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                spacer.setLayoutParams(lp);
            });
        }
    }

    /**
     * 关闭当前页
     */
    public final void goBackIfAllowed() {
        // Throttle.allowShort drops taps that come too close together.
        if (!Throttle.allowShort()){
            return;
        }
        cameraActivity.onBackPressed();
    }


    /**
     * 保存图片
     */
    public final void tryFinishEditing() {
        if (!Throttle.allowShort()) {
            return;
        }
        finishEditing();
    }



    /**
     * 保存图片
     */
    public final void saveOrPublish() {
        // The tracking event is sent even when tryFinishEditing is throttled.
        tryFinishEditing();
        if (isEraserMode()){
            ResultPageTracker.track("publish", "photograph_edit_page");
        }else{
            ResultPageTracker.track("save_btn", "photograph_edit_page");
        }
    }


    /**
     * Returns the constant false, so saveOrPublish always tracks "save_btn".
     */
    public final boolean isEraserMode() {
        return false;
    }


    /**
     * 载入参数
     */
    public final void readArguments() {
        // Without arguments, every field keeps its Java default. filter_id falls back to the
        // ZalriToConfig default, which loadImage treats as "no filter".
        if (getArguments() != null) {
            keyStr = getArguments().getString("key_str");
            imagePath = getArguments().getString("image_path");
            noWaterMarkPath = getArguments().getString("no_water_mark_image_path");
            formSource = getArguments().getString("form_source");
            filterId = getArguments().getInt("filter_id", ZalriToConfig.instance.defaults().value);
            fromGallery = getArguments().getBoolean("gallery_to_camera", false);
            autoFinish = getArguments().getBoolean("isAutoFinish", false);
            editMode = getArguments().getInt("EDIT_MODE", 0);
            ResultPageTracker.trackPage("photograph_edit_page", formSource);
            // Gallery pages hide the right icon and its label but keep their space, since
            // INVISIBLE still takes up layout.
            if (fromGallery) {
                rightIcon.setVisibility(View.INVISIBLE);
                rightText.setVisibility(View.INVISIBLE);
            }
        }
    }


}
