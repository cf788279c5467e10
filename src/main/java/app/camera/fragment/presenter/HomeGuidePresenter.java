package app.camera.fragment.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import bolts.Task;

import com.filter.camera.common.pref.CommonSharedPrefs;
import com.mmxjandroid.txcameracts.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import app.ads.camera.module.mvp.guide.view.HomeGuideView;
import app.codec.PagedListResponse;
import app.ui.loading.overlay.OverlayHost;
import photo.watermark.FaceApi;
import photo.watermark.FaceInfo;
import photo.watermark.FilterRegistry;
import photo.watermark.TricksBean;


/**
 * Baby prediction from two parents' photos. The photos are put side by side into one picture,
 * which is uploaded to the face server to find both faces; the server then makes a boy ("-1")
 * and a girl ("1") from those two faces of the uploaded picture (named by its checksum). The page gets the parents' photos under "tPath" and "bPath", each
 * baby under its key, and each baby's label under the baby's address.
 */
public final class HomeGuidePresenter implements GuidePresenter {
    public static final String PREFS = "sp_play_game_name";
    public static final String KEY_PRIVACY = "key_user_privacy";

    public HomeGuideView view;
    public String topPath;
    public String bottomPath;
    public boolean running;

    @Override
    public void attach(OverlayHost overlayHost) {
        this.view = overlayHost instanceof HomeGuideView ? (HomeGuideView) overlayHost : null;
    }

    @Override
    public void detach(OverlayHost overlayHost) {
        if (this.view == overlayHost) {
            this.view = null;
        }
    }

    @Override
    public void release() {
        this.view = null;
    }

    @Override
    public void onPickResult(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        topPath = uri;
        if (view != null) {
            view.showTopImage(uri);
        }
    }

    @Override
    public void onCropResult(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        bottomPath = uri;
        if (view != null) {
            view.showBottomImage(uri);
        }
    }

    @Override
    public void onDismiss() {
        HomeGuideView target = view;
        if (target == null || running) {
            return;
        }
        Context context = target.getContext2();
        if (context == null) {
            return;
        }
        if (!CommonSharedPrefs.getBoolean(PREFS, context, KEY_PRIVACY, false)) {
            target.setListeners();
            return;
        }
        if (TextUtils.isEmpty(topPath) || TextUtils.isEmpty(bottomPath)) {
            target.showToast(context.getString(R.string.fun_baby_need_photos));
            return;
        }
        running = true;
        target.showLoading();
        String top = topPath;
        String bottom = bottomPath;
        Context appContext = context.getApplicationContext();
        Task.callInBackground(() -> predict(appContext, top, bottom)).continueWith(task -> {
            running = false;
            HomeGuideView page = view;
            if (page == null) {
                return null;
            }
            page.hideLoading();
            Map<String, String> result = task.isFaulted() ? null : task.getResult();
            if (result == null) {
                page.showToast(appContext.getString(R.string.fun_baby_failed));
            } else {
                page.trackEvent("baby_prediction", result);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /** Runs off the main thread; null when the two faces can't be found or no baby comes back. */
    public static Map<String, String> predict(Context context, String top, String bottom) throws Exception {
        File couple = composeCouple(context, top, bottom);
        if (couple == null) {
            return null;
        }
        int selectMode = FilterRegistry.INSTANCE.getSelectByType("baby_prediction");
        PagedListResponse<FaceInfo> faces = FaceApi.INSTANCE.requestAppearanceScore(couple.getAbsolutePath(), null, false, selectMode);
        List<FaceInfo> found = faces.getData();
        if (found == null || found.size() < 2) {
            return null;
        }
        JSONArray locations = new JSONArray();
        locations.put(found.get(0).getLocation().getLocation());
        locations.put(found.get(1).getLocation().getLocation());
        String checksum = found.get(0).getChecksum();
        Map<String, String> result = new HashMap<>();
        result.put("tPath", top);
        result.put("bPath", bottom);
        String[] coeffs = {"-1", "1"};
        int[] labels = {R.string.fun_boy, R.string.fun_girl};
        for (int i = 0; i < coeffs.length; i++) {
            String coeff = coeffs[i];
            PagedListResponse<TricksBean> babies = FaceApi.INSTANCE.requestBaby(coeff, "", checksum, locations, selectMode);
            List<TricksBean> images = babies.getData();
            if (images == null || images.isEmpty() || TextUtils.isEmpty(images.get(0).getUrl())) {
                return null;
            }
            String url = images.get(0).getUrl();
            result.put(coeff, url);
            result.put(url, context.getString(labels[i]));
        }
        return result;
    }

    /** The two photos side by side on white, each scaled to the same height, as a JPEG in the cache. */
    public static File composeCouple(Context context, String top, String bottom) throws IOException {
        Bitmap left = decode(context, top);
        Bitmap right = decode(context, bottom);
        if (left == null || right == null) {
            return null;
        }
        int height = Math.min(1024, Math.max(left.getHeight(), right.getHeight()));
        int leftWidth = left.getWidth() * height / left.getHeight();
        int rightWidth = right.getWidth() * height / right.getHeight();
        int width = leftWidth + rightWidth;
        int[] pixels = new int[width * height];
        java.util.Arrays.fill(pixels, Color.WHITE);
        place(left, pixels, width, 0, leftWidth, height);
        place(right, pixels, width, leftWidth, rightWidth, height);
        Bitmap couple = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        couple.setPixels(pixels, 0, width, 0, 0, width, height);
        File dir = new File(context.getCacheDir(), "baby_prediction");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "couple_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            couple.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Copies {@code source} scaled (nearest pixel) to {@code w}x{@code h} into {@code out} at column {@code x0}. */
    private static void place(Bitmap source, int[] out, int outWidth, int x0, int w, int h) {
        int sw = source.getWidth();
        int sh = source.getHeight();
        int[] row = new int[sw];
        for (int y = 0; y < h; y++) {
            source.getPixels(row, 0, sw, 0, Math.min(sh - 1, y * sh / h), sw, 1);
            for (int x = 0; x < w; x++) {
                out[y * outWidth + x0 + x] = row[Math.min(sw - 1, x * sw / w)];
            }
        }
    }

    private static Bitmap decode(Context context, String uriOrPath) throws IOException {
        Uri uri = Uri.parse(uriOrPath);
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return BitmapFactory.decodeFile(uri.getPath());
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        }
    }
}
