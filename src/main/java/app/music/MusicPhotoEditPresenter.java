package app.music;

import android.content.Context;

import bolts.Task;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import app.cache.util.AppFacade;
import app.codec.ApiClient;
import app.config2.HostConfig;
import app.sticker.download.StorePaths;
import app.ui.loading.overlay.Attachment;
import app.ui.loading.overlay.OverlayHost;

import kotlin.Unit;

/**
 * Drives the music photo editor: loads the list of music templates from the template server,
 * fetches and unpacks a chosen template into the music store folder, reads its config and hands
 * each step to the {@link MusicPhotoListener} it is attached to. Store category 1640000 is the
 * music templates' one.
 */
public final class MusicPhotoEditPresenter implements Attachment {
    public static final int MUSIC_CATEGORY = 1640000;

    public MusicPhotoListener host;
    /** The template the user picked last; a download finishing for another one is not shown. */
    public MusicInfo pending;

    @Override
    public void attach(OverlayHost overlayHost) {
        this.host = overlayHost instanceof MusicPhotoListener ? (MusicPhotoListener) overlayHost : null;
    }

    @Override
    public void detach(OverlayHost overlayHost) {
        if (this.host == overlayHost) {
            this.host = null;
        }
    }

    @Override
    public void release() {
        this.host = null;
        this.pending = null;
    }

    /** Folder that holds the downloaded music templates, one sub-folder per template id. */
    public static File getMusicRoot(Context context) {
        return new File(StorePaths.getStorePath(context, MUSIC_CATEGORY));
    }

    /** Loads the template list; the host gets the list, or the retry state on failure. */
    public void loadData() {
        MusicPhotoListener view = host;
        if (view != null) {
            view.showLoadingState();
        }
        Task.callInBackground(MusicPhotoEditPresenter::fetchTemplates).continueWith(task -> {
            MusicPhotoListener target = host;
            if (target == null) {
                return null;
            }
            List<MusicInfo> list = task.isFaulted() ? null : task.getResult();
            if (list == null || list.isEmpty()) {
                target.onRetry();
            } else {
                target.showLoading();
                target.onDataLoaded(list);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    public static List<MusicInfo> fetchTemplates() {
        return ApiClient.request(HostConfig.getTemplateHost() + "cut/v3/music/list", params -> {
            try {
                params.put("type", MUSIC_CATEGORY);
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
            return Unit.INSTANCE;
        }, MusicPhotoEditPresenter::parseTemplates);
    }

    /**
     * Reads {"list": [{"id", "title", "coverUrl", "zipUrl"}, ...]} (or the bare array); each
     * template's zip is kept as &lt;music root&gt;/&lt;id&gt;.zip and unpacked next to it.
     */
    public static List<MusicInfo> parseTemplates(Object data) {
        JSONArray array = data instanceof JSONArray ? (JSONArray) data
                : data instanceof JSONObject ? ((JSONObject) data).optJSONArray("list") : null;
        if (array == null) {
            return null;
        }
        File root = getMusicRoot(AppFacade.getContext());
        List<MusicInfo> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json == null || json.optString("id").isEmpty()) {
                continue;
            }
            MusicInfo info = new MusicInfo();
            info.setId(json.optString("id"));
            info.title = json.optString("title");
            info.coverUrl = json.optString("coverUrl");
            info.setExtra(json.optString("zipUrl"));
            info.setPreviewId(new File(root, info.getId() + ".zip").getAbsolutePath());
            list.add(info);
        }
        return list;
    }

    /**
     * Makes the template ready and shows it: a template already unpacked is read at once,
     * otherwise it is downloaded first, with its progress shown on the list.
     */
    public void selectMusic(MusicInfo info) {
        this.pending = info;
        File folder = new File(new File(info.getConfigPath()).getParentFile(), info.getId());
        if (new File(folder, "config.json").exists()) {
            onTemplateReady(info);
            return;
        }
        MusicPhotoListener view = host;
        if (view != null) {
            view.onMusicSelected(info);
        }
        Task.callInBackground(() -> {
            download(info);
            return null;
        }).continueWith(task -> {
            MusicPhotoListener target = host;
            if (target == null) {
                return null;
            }
            target.onMusicDownloaded(info);
            if (task.isFaulted()) {
                target.showTitle(target.getContext2().getString(com.mmxjandroid.txcameracts.R.string.a56));
            } else if (info == pending) {
                onTemplateReady(info);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /** Reads the unpacked template's config and shows it; its own music becomes the one played. */
    public void onTemplateReady(MusicInfo info) {
        TemplateLoader.INSTANCE.loadConfig(info, info.getId(), null);
        info.setDownloadUrl(info.getMusicPath());
        MusicPhotoListener view = host;
        if (view != null) {
            view.onMusicLoaded(info);
        }
    }

    /** Downloads the template zip next to the config path and unpacks it into its folder. */
    public void download(MusicInfo info) throws IOException {
        File zip = new File(info.getConfigPath());
        File parent = zip.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Request request = new Request.Builder().url(info.getExtra()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("template download failed: " + response.code());
            }
            long total = body.contentLength();
            long read = 0;
            int lastProgress = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(zip)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    read += n;
                    int progress = total > 0 ? (int) (read * 100 / total) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        postProgress(info, Math.min(progress, 99));
                    }
                }
            }
        }
        unzip(zip, new File(parent, info.getId()));
    }

    private void postProgress(MusicInfo info, int progress) {
        Task.call(() -> {
            MusicPhotoListener view = host;
            if (view != null) {
                view.onMusicPlaying(info, progress);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /** Unpacks zip into folder; entries that would land outside the folder are refused. */
    public static void unzip(File zip, File folder) throws IOException {
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String rootPath = folder.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(zip))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(folder, entry.getName());
                if (!target.getCanonicalPath().startsWith(rootPath)) {
                    throw new IOException("zip entry outside target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                File dir = target.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                try (OutputStream out = new FileOutputStream(target)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
