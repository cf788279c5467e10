package app.album.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bramerel.edit.gallery.ui.AlbumCropActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ui.immersive.BaseImmersiveActivity;
import app.ads.camera.module.storage.FileUtils;
import app.album.listener.AlbumDataSource;
import app.album.listener.PortraitStyle;
import app.gallery.guide.item.app.BaseItem;
import app.gallery.guide.item.app.ImmersiveHost;
import app.gallery.guide.item.app.OnAlbumListener;
import app.gallery.guide.item.model.AdView;
import app.gallery.guide.item.model.BitmapCallback;
import app.gallery.guide.item.model.GuideConfig;
import app.gallery.guide.item.model.PickResultOperation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

/**
 * 相册共享数据类
 */
public final class AlbumSharedData {
    public final ArrayList<Long> mSelectIds;
    public GuideConfig mConfig;
    public final ArrayList<AdView> mSelect;
    public OnAlbumListener mListener;
    public ImmersiveHost mHost;
    public final ArrayList<Bitmap> mBitmaps;

    public AlbumSharedData(GuideConfig config) {
        this.mConfig = config;
        mSelectIds = new ArrayList<>();
        mSelect = new ArrayList<>();
        mBitmaps = new ArrayList<>();
    }

    public final GuideConfig getConfig() {
        return mConfig;
    }

    /** Where the album page takes its photos from; made when first asked for. */
    public AlbumDataSource mStyle;

    public final AlbumDataSource getStyle() {
        if (mStyle == null) {
            mStyle = new PortraitStyle();
        }
        return mStyle;
    }

    /** A tapped photo goes to the crop page. */
    public final boolean isAlbumEnabled() {
        return isCrop();
    }

    /** A tapped photo is picked at once. */
    public final boolean isPickMode() {
        return isDirectPick();
    }

    public final boolean isCropMode() {
        return isCropInPick();
    }

    /** Hands the photos of a pick over; a pick made at once shows no preview before. */
    public final void openPreview(Activity act, ArrayList<AdView> pictures) {
        finishPick(act, pictures, false);
    }

    /** Hands the photos over; tapFlag tells a single tapped photo (see finishPick). */
    public final void openPreview(Activity act, ArrayList<AdView> pictures, boolean tapFlag) {
        finishPick(act, pictures, tapFlag);
    }

    public final boolean isImageEnabled() {
        return isShowNormalPhotos();
    }

    public final boolean isVideoEnabled() {
        return isShowVideo();
    }

    /** The picker screen this selection belongs to, or null once it is gone. */
    public Activity mActivity;

    public final void setActivity(Activity activity) {
        mActivity = activity;
    }

    public final Activity getActivity() {
        return mActivity;
    }

    public final void setListener(OnAlbumListener listener) {
        mListener = listener;
    }

    public final OnAlbumListener getListener() {
        return mListener;
    }

    public final void release() {
        // The lists are cleared rather than replaced, so anyone still holding them sees them
        // empty. After mConfig is nulled, the getters fall back to their defaults.
        mHost = null;
        mConfig = null;
        mSelect.clear();
        mSelectIds.clear();
        mBitmaps.clear();
    }

    public final boolean isShowNormalPhotos() {
        GuideConfig config = this.mConfig;
        return config == null ? false : config.isShowNormalPhotos();
    }

    public final boolean isShowRawPhotos() {
        GuideConfig config = this.mConfig;
        return config == null ? false : config.isShowRawPhotos();
    }

    public final boolean isShowVideo() {
        GuideConfig config = this.mConfig;
        return config == null ? false : config.isShowVideo();
    }

    public final boolean isDefaultBack() {
        GuideConfig config = this.mConfig;
        return config == null ? true : config.isDefaultBack();
    }


    public final boolean isShowCamera() {
        GuideConfig config = this.mConfig;
        return config == null ? true : config.isShowCamera();
    }

    public final boolean isCropInPick() {
        GuideConfig config = this.mConfig;
        return config == null ? true : config.isCropInPick();
    }


    public  final boolean isDirectPick() {
        GuideConfig config = this.mConfig;
        return config == null ? false : config.isDirectPick();
    }

    /**
     * The host is looked up from the listener once and then cached.
     **/
    public final ImmersiveHost getHost() {
        if (this.mHost != null) {
            return this.mHost;
        }
        OnAlbumListener listener = this.mListener;
        ImmersiveHost imItem = listener != null ? listener.getHost() : null;
        if (imItem != null) {
            this.mHost = imItem;
        }
        return this.mHost;
    }

    public final boolean isShowPreview() {
        GuideConfig config = this.mConfig;
        return config == null ? false : config.isShowPreview();
    }

    public final int getMaxCount() {
        GuideConfig config = this.mConfig;
        return config == null ? 1 : config.getMaxCount();
    }

    public final int getSelectMode() {
        GuideConfig config = this.mConfig;
        return config == null ? -1 : config.getSelectMode();
    }

     /**
     * pick list remain size
     **/
    public final int getRemainCount() {
        GuideConfig config = this.mConfig;
        int existingCount = config == null ? 0 : config.getExistingCount();
        // Slots left after items chosen earlier. For example, max 9 with 3 existing gives 6. This
        // can go negative if the existing count exceeds the max.
        return this.getMaxCount() - existingCount;
    }

    public final boolean isFull() {
        GuideConfig config = this.mConfig;
        int existingCount = config == null ? 0 : config.getExistingCount();
        // Uses == rather than >=, so a selection that somehow passes the limit no longer counts as
        // full. For example, max 9 with 2 existing is full at exactly 7 selected.
        return this.getSelectedIds().size() + existingCount == this.getMaxCount();
    }

    public final int getCameraMode() {
        GuideConfig config = this.mConfig;
        return config == null ? -1 : config.getCameraMode();
    }

     public final List<Long> getSelectedIds() {
        return mSelectIds;
    }
    /**
     * return select result
     **/
    public final ArrayList<AdView> getSelectedPictures() {
        return mSelect;
    }

    /**
     * return select result postion
     **/
    public final int indexOfId(long duId) {
        return mSelectIds.indexOf(duId);
    }

    public final BaseItem getBaseItem() {
        OnAlbumListener listener = this.mListener;
        return listener == null ? null : listener.getBaseItem();
    }

    public final boolean isCrop() {
        GuideConfig config = this.mConfig;
        return config == null ? false : config.isCrop();
    }

    public final void handleImage(Activity act, String data) {
            int cameraKey = -1;
            GuideConfig config = this.mConfig;
            cameraKey = config == null ? -1 : config.getRequestCode();

            GuideConfig config1 = this.mConfig;
            PickResultOperation tap = config1 == null ? null : config1.getTapItem();

            if (tap != null) {
                PickResultOperation.DefaultImpls.onResult(tap, act, CollectionsKt.listOf(data),
                    this.mConfig == null ? 0 : this.mConfig.getTapCode(), false, 8, null);
                return;
            }
            // Crop takes priority over every request-code branch, and its result comes back later
            // under request code 5000.
            GuideConfig config2 = this.mConfig;
            if (Intrinsics.areEqual(config2 == null ? null : config2.isCrop(), true)) {
                Intent cropIntent = new Intent(act, AlbumCropActivity.class);
                cropIntent.putExtra("image_path", data);
                act.startActivityForResult(cropIntent, 5000);
            } else if (cameraKey == 3000) {
                Intent intent = new Intent();
                intent.setData(Uri.parse(data));
                Unit unit = Unit.INSTANCE;
                act.setResult(3003, intent);

                BaseImmersiveActivity imAct = act instanceof BaseImmersiveActivity ? (BaseImmersiveActivity) act : null;
                if (imAct != null) {
                    // mKeepAlive is cleared before finish on the immersive host wherever a result
                    // is returned this way.
                    imAct.mKeepAlive = false;
                }

                act.finish();
            } else if (cameraKey > -1) {
                Intent intent = new Intent();
                intent.setData(FileUtils.getFileUri(act, new File(data)));
                Unit unit = Unit.INSTANCE;
                act.setResult(cameraKey, intent);

                BaseImmersiveActivity imAct = act instanceof BaseImmersiveActivity ? (BaseImmersiveActivity) act : null;
                if (imAct != null) {
                    imAct.mKeepAlive = false;
                }

                act.finish();
            } else if (cameraKey == -2) {
                File file = new File(data);
                Intent intent = new Intent(null, FileUtils.getFileUri(act, file));
                act.setResult(Activity.RESULT_OK, intent);
                act.finish();
            }
    }

    public final void finishPick(Activity act, ArrayList<AdView> data, boolean tapFlag) {
        // An empty result does nothing and leaves the activity open.
        if (data.size() == 0) {
            return;
        }
        if (act.isDestroyed() || act.isFinishing()) {
            return;
        }

        GuideConfig config = this.mConfig;
        BitmapCallback pointFunc = config == null ? null : config.getPointFunc();
        GuideConfig config1 = this.mConfig;
        PickResultOperation tap = config1 == null ? null : config1.getTapItem();
        GuideConfig config2 = this.mConfig;
        int cameraKey = config2 == null ? -1 : config2.getRequestCode();

        // The branches below are tried in priority order: point function, then tap item, then
        // request code. Only the first one that matches handles the result.
        if (pointFunc != null) {
            ArrayList<String> paths = new ArrayList<>();
            for (AdView picture : data) {
                paths.add(picture.path);
            }
            pointFunc.onLoaded(act, paths, mBitmaps);
            return;
        }
        if (tap != null) {
            List<String> paths = new ArrayList<>();
            for (AdView picture : data) {
                paths.add(picture.path);
            }
            GuideConfig config3 = this.mConfig;
            tap.onResult(act, paths, config3 != null ? config3.getTapCode() : 0, tapFlag);
            return;
        }
        // single result: uri of the first picture
        if (cameraKey > -1) {
            GuideConfig config3 = this.mConfig;
            if (!Intrinsics.areEqual(config3 == null ? null : config3.isMultiResult(), true)) {
                AdView first = CollectionsKt.getOrNull(data, 0);
                if (first == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.setData(FileUtils.getFileUri(act, new File(first.path)));
                Unit unit = Unit.INSTANCE;
                act.setResult(cameraKey, intent);

                BaseImmersiveActivity imAct = act instanceof BaseImmersiveActivity ? (BaseImmersiveActivity) act : null;
                if (imAct != null) {
                    imAct.mKeepAlive = false;
                }

                act.finish();
                return;
            }
        }
        // multiple results: list of picture paths
        if (cameraKey > -1) {
            GuideConfig config3 = this.mConfig;
            if (Intrinsics.areEqual(config3 == null ? null : config3.isMultiResult(), true)) {
                ArrayList<String> paths = new ArrayList<>();
                for (AdView picture : data) {
                    paths.add(picture.path);
                }
                Intent intent = new Intent();
                intent.putStringArrayListExtra("chooser_result_picture_list", paths);
                Unit unit = Unit.INSTANCE;
                act.setResult(cameraKey, intent);

                BaseImmersiveActivity imAct = act instanceof BaseImmersiveActivity ? (BaseImmersiveActivity) act : null;
                if (imAct != null) {
                    imAct.mKeepAlive = false;
                }

                act.finish();
                return;
            }
        }
        // -2 returns RESULT_OK with a file uri for the first picture only.
        if (cameraKey == -2) {
            AdView first = CollectionsKt.getOrNull(data, 0);
            if (first == null) {
                return;
            }
            File file = new File(first.path);
            Intent intent = new Intent(null, FileUtils.getFileUri(act, file));
            act.setResult(Activity.RESULT_OK, intent);
            act.finish();
        }
    }

    public final void clearAlbum() {
        GuideConfig config = this.mConfig;
        if (Intrinsics.areEqual(config == null ? null : config.shouldClearAlbum(), true)) {
            OnAlbumListener listener = this.mListener;
            if (listener != null) {
                listener.clearAlbum();
            }
        }
    }

    public final void pickSingle(Activity act, String path) {
        if (act.isDestroyed() || act.isFinishing()) {
            return;
        }

        GuideConfig config = this.mConfig;
        PickResultOperation tap = config == null ? null : config.getTapItem();
        if (tap == null) {
            return;
        }

        List<String> paths = new ArrayList<>();
        paths.add(path);
        PickResultOperation.DefaultImpls.onResult(tap, act, paths, config.getTapCode(), false, 8, null);
    }



    public final void addPicture(AdView picture, Activity act) {
        BitmapCallback onBgListener = null;
        GuideConfig config = this.mConfig;
        if (config != null) {
            onBgListener = config.getPointFunc();
        }
        if (onBgListener != null) {
            // The bitmap is only gathered when a point function is configured, because only that
            // path hands mBitmaps to the caller in finishPick.
            this.loadBitmap(act, picture, new RequestRefundCoroutine());
        }
        // Duplicates are skipped so mSelect and mSelectIds stay parallel lists of equal length,
        // with the same picture at the same index in both.
        if (!mSelect.contains(picture)) {
            mSelect.add(picture);
        }
        if (!mSelectIds.contains(picture.getId())) {
            mSelectIds.add(picture.getId());
        }
    }

    /** The album pages' reads: the gallery loader, whether the picker is set up, its modes. */
    public final app.ads.camera.module.media.notification.GalleryMediaRepository getAppContext() {
        return app.ads.camera.module.media.notification.GalleryMediaRepository.getInstance();
    }

    public final boolean isReady() {
        return mConfig != null && mConfig.getReady();
    }

    /** Photos of the app's own sticker folder are left out of the albums. */
    public final boolean isExcludeStickers() {
        return mConfig != null && mConfig.builder.excludeStickers;
    }

    /** Several photos are picked before the pick ends. */
    public final boolean isMultiSelect() {
        return getMaxCount() > 1;
    }

    /** A tapped photo is handed over at once (pick mode without crop). */
    public final boolean isGalleryEnabled() {
        return isPickMode() && !isCropMode();
    }

    public final void pick(AdView picture, Activity act) {
        addPicture(picture, act);
    }

    /** Hands the given photos over (the other items among them are skipped). */
    public final void pickMultiple(Activity act, List<?> items) {
        ArrayList<AdView> pictures = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof AdView) pictures.add((AdView) item);
        }
        finishPick(act, pictures, false);
    }

    /** The gallery album page's calls, handed to the picker page. */
    public final boolean canTakePhoto() {
        return isShowCamera() && !isFull();
    }

    public final void openCamera() {
        if (mListener != null) mListener.openCamera();
    }

    public final void selectPicture(AdView picture) {
        addPicture(picture, mActivity);
    }

    public final void showAlbumData(ArrayList<? extends AdView> data, int id, String name) {
        if (mListener != null) mListener.showAlbumData(data, id, name);
    }

    public final void stopLoading() {
        if (mListener != null) mListener.stopLoading();
    }

    public final void reload() {
        if (mListener != null) mListener.reload();
    }

    /** The album delete listener's name for removePicture. */
    public final void remove(AdView picture) {
        removePicture(picture);
    }

    public final void removePicture(AdView picture) {
        int index = mSelectIds.indexOf(picture.getId());
        if (index == -1) {
            return;
        }
        // Bitmaps are stored by selection position, so the one at the removed picture's index goes
        // too. This only keeps them aligned if every bitmap arrived in selection order; async
        // loads can finish out of order.
        if (mBitmaps.size() > index) {
            mBitmaps.remove(index);
        }
        if (mSelect.contains(picture)) {
            mSelect.remove(picture);
        }
        if (mSelectIds.contains(picture.getId())) {
            // Boxing to Long makes this remove by value; passing the raw long would be taken as an
            // int index.
            mSelectIds.remove(Long.valueOf(picture.getId()));
        }
    }

    public final void loadBitmap(final Activity act, final AdView picture, final Function1<? super Bitmap, Unit> callback) {
        // Nothing is loaded for a finishing or destroyed activity, so the callback never fires.
        if (act.isFinishing() || act.isDestroyed()) {
            return;
        }

        // A 300x300 RGB_565 thumbnail is decoded, which keeps the memory held in mBitmaps small.
        Glide.with(act).asBitmap().load(picture.path)
                .override(300, 300)
                .format(DecodeFormat.PREFER_RGB_565)
            .into(new BitmapTarget(callback));
    }


    public final void swap(int fromIndex, int toIndex) {
        final AdView fromPic = this.mSelect.get(fromIndex);
        final AdView toPic = this.mSelect.get(toIndex);
        this.mSelect.set(fromIndex, toPic);
        this.mSelect.set(toIndex, fromPic);
        // Ids are swapped together with the pictures so indexOfId keeps matching positions in
        // mSelect.
        this.mSelectIds.set(fromIndex, toPic.getId());
        this.mSelectIds.set(toIndex, fromPic.getId());
    }

    /**
     * Adds each decoded bitmap to mBitmaps in the order the loads complete.
     */
    private final class RequestRefundCoroutine extends Lambda implements Function1 {
        RequestRefundCoroutine() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            onBitmapReady((Bitmap) obj);
            return Unit.INSTANCE;
        }

        public final void onBitmapReady(Bitmap it) {
            mBitmaps.add(it);
        }
    }
}
