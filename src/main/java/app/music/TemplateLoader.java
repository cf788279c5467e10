/*
 * Prepares a music template for editing. prepare builds a fresh MusicInfo from the chosen
 * template. It runs loadInternal on a background thread to copy the source and cover files into a
 * work directory named by the id key, then gives the Boolean result to PrepareContinuation on the
 * UI thread. loadConfig fills a MusicInfo from a config.json in a sibling template directory.
 * Checked exceptions from file and JSON work leave as unchecked throws through sneakyThrow.
 */
package app.music;

import android.app.Activity;
import android.text.TextUtils;

import bolts.Task;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

import app.base.common.record.entry.model.EntryInfo;
import app.base.common.storage.local.record.manager.EntryRecorder;

import app.cache.util.common.FileUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateLoader {

    public static final TemplateLoader INSTANCE = new TemplateLoader();



    /* Copies the source and cover files into the work directory and records the entry. */
    public static final Boolean loadInternal(String id, String sourcePath, MusicInfo bean, String path, MusicInfo current) {
        try {
            Intrinsics.checkNotNullParameter(bean, "$bean");
            // Every call waits 1.5 seconds on the background thread before touching any file.
            Thread.sleep(1500L);
            // id is the work directory path; if it is null or empty the method returns false and
            // creates nothing.
            if (TextUtils.isEmpty(id)) {
                return Boolean.FALSE;
            }
            File workDir = new File(id);
            if (!workDir.exists()) {
                // The mkdirs result is not checked, so a failure shows up as a failed copy below.
                workDir.mkdirs();
            }

            boolean copied;
            if (sourcePath == null) {
                copied = false;
            } else {
                // The copy keeps the source's file name inside the work directory, so id "/w/t1"
                // and source "/s/song.mp3" give "/w/t1/song.mp3"; any earlier copy there is
                // deleted first.
                File sourceCopy = new File(id + File.separator + new File(sourcePath).getName());
                if (sourceCopy.exists()) {
                    sourceCopy.delete();
                }

                copied = FileUtils.copy(new File(sourcePath), sourceCopy);
                if (copied) {
                    bean.setSource(sourcePath);
                    bean.setTargetPath(sourceCopy.getAbsolutePath());
                }
            }

            // A null source path or a failed copy returns false before any cover handling.
            if (!copied) {
                return Boolean.FALSE;
            }
            if (TextUtils.isEmpty(bean.getSource())) {
                return Boolean.FALSE;
            }

            // With no custom cover and a null path, copied stays true from the source copy, so the
            // entry is still recorded with the numeric id set earlier.
            if (!bean.isCustomCover()) {
                if (path != null) {
                    File coverCopy = new File(id + File.separator + new File(path).getName());
                    if (coverCopy.exists()) {
                        coverCopy.delete();
                    }

                    copied = FileUtils.copy(new File(path), coverCopy);
                    if (copied) {
                        bean.setCoverSource(path);
                        bean.setNumericId(coverCopy.getAbsolutePath());
                    }
                }
            } else {
                // A custom cover copies nothing and points the numeric id at the bean's default
                // path.
                bean.setNumericId(bean.getDefaultPath());
                copied = true;
            }

            if (copied) {
                // The entry key comes from the original template bean, not from the copy being
                // filled, and is null when there is no original.
                EntryInfo info = bean.createEntry(current == null ? null : current.getEntryKey());
                EntryRecorder recorder = EntryRecorder.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(info, "info");
                recorder.track(info);
            }

            return copied;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw only lets the method end without a return
            // value.
            throw sneakyThrow(thrown);
        }
    }

    public static MusicInfo loadConfigDefault(TemplateLoader loader, MusicInfo bean, String id, String musicCoverPath, int mask, Object seq) {
        // Bit 4 of mask drops the cover path: mask 4 passes null so loadConfig reads "music" from
        // the config, while mask 0 passes the caller's path through.
        if ((mask & 4) != 0) {
            musicCoverPath = null;
        }
        return loader.loadConfig(bean, id, musicCoverPath);
    }


    public final MusicInfo loadConfig(MusicInfo bean, String id, String musicCoverPath) {
        try {
            Intrinsics.checkNotNullParameter(bean, "bean");
            Intrinsics.checkNotNullParameter(id, "id");
            String parent = new File(bean.getConfigPath()).getParent();
            // The template directory is the sibling named id under the config path's parent:
            // config "/t/a/cfg" with id "b" gives "/t/a/b".
            String joinPath = Intrinsics.stringPlus(parent == null ? null : Intrinsics.stringPlus(parent, File.separator), id);
            File config = new File(joinPath, "config.json");
            // Without config.json the bean comes back unchanged.
            if (!config.exists()) {
                return bean;
            }

            JSONObject json = new JSONObject(readStream(new FileInputStream(config)));

            // optInt yields 0 for a missing key, so version, width and height fall to 0.
            bean.version = json.optInt("version");
            // A missing "lottie" key resolves to the template directory itself.
            File lPath = new File(joinPath, json.optString("lottie", ""));
            bean.lottiePath = lPath.getPath();
            bean.replaceId = json.optString("replace_id");
            bean.width = json.optInt("width");
            bean.height = json.optInt("height");
            String musicPath = musicCoverPath;
            // A caller-supplied cover path wins over the config's "music" entry.
            if (musicCoverPath == null) {
                File musicFile = new File(joinPath, json.optString("music", ""));
                musicPath = musicFile.getPath();
            }

            bean.setNumericId(musicPath);
            return bean;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final String readStream(InputStream is) throws IOException {

        StringBuilder sb = new StringBuilder();
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        // Reading stops once ready reports no buffered data, and lines are joined without
        // separators, which JSON tolerates.
        while (br.ready()) {
            sb.append(br.readLine());
        }

        String s = sb.toString();
        Intrinsics.checkNotNullExpressionValue(s, "sb.toString()");
        return s;
    }

    public final void prepare(Activity ctx, MusicInfo bean, String path, String source, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // The copy is built fresh so the background work fills it instead of the caller's bean; a
        // null bean gives 720x960, version 0 and empty paths.
        MusicInfo cover = new MusicInfo();
        cover.reset();
        cover.idKey = bean == null ? null : bean.idKey;
        cover.lottiePath = bean == null ? null : bean.lottiePath;
        cover.title = bean == null ? null : bean.title;
        cover.coverUrl = bean == null ? null : bean.coverUrl;

        // An empty cover path falls back to the template's source, or to "" without a bean.
        if (TextUtils.isEmpty(path)) {
            String source2 = (bean != null) ? bean.getSource() : null;
            if (source2 == null) {
                source2 = "";
            }
            cover.setCoverSource(source2);
        } else {
            cover.setCoverSource(path);
        }

        String source3 = bean == null ? null :
                bean.getLocalPath();
        if (source3 == null) {
            source3 = "";
        }

        cover.setSource(source3);
        cover.width = bean == null ? 720 :
                bean.width;
        cover.height = bean == null ? 960 :
                bean.height;
        cover.replaceId = bean == null ? null :
                bean.replaceId;
        cover.setPreviewId(bean == null ? null :
                bean.getConfigPath());
        String replace_id = bean == null ? null :
                bean.replaceId;
        cover.replaceId = replace_id;
        String localPath = bean == null ? null :
                bean.getLocalPath();
        if (localPath == null) {
            localPath = "";
        }

        cover.setTargetPath(localPath);
        cover.version = bean == null ? 0 :
                bean.version;
        // The numeric id starts at the default path; loadInternal may later overwrite it with the
        // copied cover.
        cover.setNumericId(cover.getDefaultPath());
        String work = cover.getIdKey();

        // The fresh copy goes in as the bean to fill and the original as current, and the
        // continuation gets that same copy, so it sees what loadInternal set.
        Task.callInBackground(() -> loadInternal(work, source, cover, path, bean))
                .continueWith(new PrepareContinuation(ctx, cover, callback), Task.UI_THREAD_EXECUTOR);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the erased type parameter is unchecked, so the original throwable propagates
        // unchanged.
        throw (T) thrown;
    }
}
