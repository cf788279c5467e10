package app.tricks.camera.module.ui.preview.result.impl;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.filter.camera.common.pref.CommonSharedPrefs;
import com.mmxjandroid.txcameracts.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.cache.util.AppFacade;
import app.camera.fragment.presenter.HomeGuidePresenter;
import app.codec.ApiException;
import app.codec.PagedListResponse;
import app.tricks.camera.module.ui.preview.result.delegate.TricksResultView;
import app.tricks.camera.module.ui.preview.result.delegate.TrickResultDelegate;
import bolts.Task;
import photo.watermark.CacheEntry;
import photo.watermark.FaceApi;
import photo.watermark.FaceFortune;
import photo.watermark.FaceInfo;
import photo.watermark.FilterRegistry;
import photo.watermark.TricksBean;
import photo.watermark.magic.module.feature.function.record.RecordItem;

/**
 * Makes the result of a trick on the chosen photo through the face server ({@link FaceApi}):
 * the face value (score, with the fortune), an age or gender change, or a cartoon/magic face.
 * The photo is uploaded only after the user agreed (the same consent as the baby prediction).
 * Results reach the page as picture addresses or as text.
 */
public final class ResultDelegate implements TrickResultDelegate {
    public TricksResultView view;
    public String imagePath = "";
    public String menuId = "";
    public String type = "";
    public String gender = "";
    public String styleId = "";
    public List<RecordItem> styles = new ArrayList<>();
    public int run;
    public boolean closed;
    public final List<String> results = new ArrayList<>();

    @Override
    public void attach(TricksResultView view) {
        this.view = view;
    }

    @Override
    public void init(Bundle arguments) {
        if (arguments == null) {
            return;
        }
        imagePath = valueOf(arguments.getString("image_path"));
        menuId = valueOf(arguments.getString("extra_menu_id"));
        type = valueOf(arguments.getString("extra_type"));
        gender = valueOf(arguments.getString("extra_gender"));
        List<RecordItem> list = arguments.getParcelableArrayList("extra_data");
        styles = list == null ? new ArrayList<>() : list;
        String id = arguments.getString("extra_id");
        styleId = id == null ? "" : id;
    }

    private static String valueOf(String s) {
        return s == null ? "" : s;
    }

    /** The effect made: the menu chosen, else the page's type. */
    public String effect() {
        return TextUtils.isEmpty(menuId) ? type : menuId;
    }

    private static boolean consented(Context context) {
        return CommonSharedPrefs.getBoolean(HomeGuidePresenter.PREFS, context, HomeGuidePresenter.KEY_PRIVACY, false);
    }

    @Override
    public void onShow() {
        Context context = AppFacade.getContext();
        if (!consented(context)) {
            if (view != null) {
                view.showShareDialog();
            }
            return;
        }
        start();
    }

    @Override
    public void onPrivacy() {
        CommonSharedPrefs.putBoolean(HomeGuidePresenter.PREFS, AppFacade.getContext(), HomeGuidePresenter.KEY_PRIVACY, true);
        start();
    }

    @Override
    public void onSelected(RecordItem bean) {
        if (!TextUtils.isEmpty(bean.getType())) {
            menuId = bean.getType();
        }
        styleId = valueOf(bean.getId());
        start();
    }

    @Override
    public void onRetry() {
        start();
    }

    @Override
    public void onProgress(String progress) {
        if (progress != null && !results.contains(progress)) {
            results.add(progress);
        }
    }

    @Override
    public void onCancel() {
        closed = true;
    }

    @Override
    public void onBack() {
        closed = true;
    }

    @Override
    public void onClose() {
        closed = true;
    }

    @Override
    public void onPause() {
    }

    /** Runs the effect in the background; a later run replaces an earlier one still going. */
    public void start() {
        TricksResultView page = view;
        if (page == null || TextUtils.isEmpty(imagePath)) {
            if (page != null) {
                page.onFailed("no photo");
            }
            return;
        }
        if (!consented(AppFacade.getContext())) {
            page.showShareDialog();
            return;
        }
        closed = false;
        int current = ++run;
        page.showLoading();
        Context context = AppFacade.getContext();
        String source = imagePath;
        String effect = effect();
        String style = styleId;
        page.onProgress(source);
        Task.callInBackground(() -> request(context, source, effect, style)).continueWith(task -> {
            if (current != run || closed || view == null) {
                return null;
            }
            view.hideLoading();
            if (task.isFaulted()) {
                Exception e = task.getError();
                String message = e instanceof ApiException && ((ApiException) e).getMsg() != null
                        ? ((ApiException) e).getMsg() : context.getString(R.string.fun_trick_failed);
                view.onFailed(message);
                view.onProgress(context.getString(R.string.fun_trick_failed) + (TextUtils.isEmpty(message) ? "" : ": " + message));
                return null;
            }
            for (String result : task.getResult()) {
                view.onProgress(result);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /** Runs on the calling thread (not the main thread): the result pictures' addresses, or texts. */
    public static List<String> request(Context context, String source, String effect, String style) throws Exception {
        String path = localCopy(context, source);
        int select = FilterRegistry.INSTANCE.getSelectByType(effect);
        FaceApi api = FaceApi.INSTANCE;
        List<String> out = new ArrayList<>();
        String job;
        switch (effect) {
            case "magic_face_value":
            case "face_value":
            case "fortune": {
                PagedListResponse<FaceInfo> faces = api.requestAppearanceScore(path, null, false, select);
                List<FaceInfo> list = faces.getData();
                if (list == null || list.isEmpty()) {
                    throw new ApiException(-10000, context.getString(R.string.fun_trick_no_face));
                }
                FaceInfo face = list.get(0);
                out.add(context.getString(R.string.fun_trick_score, face.getScore(), face.desc));
                FaceFortune fortune = face.getFortune();
                if (fortune != null && !fortune.isAllEmpty()) {
                    out.add(context.getString(R.string.fun_trick_fortune, fortune.getCompositeIndex(),
                            fortune.getLuckyColor(), fortune.getLuckyNumber(), fortune.getTodayOverview()));
                }
                return out;
            }
            case "magic_age":
            case "grow_old":
            case "photo_age":
                job = api.requestAge(CacheEntry.getGrowOldList(), path, null, select, true);
                break;
            case "younger":
                job = api.requestAge(CacheEntry.getYoungValues(), path, null, select, true);
                break;
            case "magic_gender":
            case "change_gender":
                job = api.requestGender(CacheEntry.getChangeGenderList(), path, null, select, true);
                break;
            case "cartoon_face_3d":
                job = api.requestMagicFace(path, null, select, true, true);
                break;
            default:
                job = api.requestMagicFaceByType(TextUtils.isEmpty(style) ? "1" : style, path, null, select, true);
                break;
        }
        PagedListResponse<TricksBean> result = api.requestRecordResult(job, select);
        List<TricksBean> images = result.getData();
        if (images == null || images.isEmpty()) {
            throw new ApiException(-10000, context.getString(R.string.fun_trick_no_face));
        }
        for (TricksBean bean : images) {
            out.add(bean.getUrl());
        }
        return out;
    }

    /** The photo as a file the upload can read: a content address is copied into the cache first. */
    public static String localCopy(Context context, String source) throws IOException {
        Uri uri = Uri.parse(source);
        if (uri.getScheme() == null) {
            return source;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File dir = new File(context.getCacheDir(), "tricks");
        dir.mkdirs();
        File file = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("cannot read " + source);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return file.getAbsolutePath();
    }
}
