/*
 * Downloads, unpacks and lists photo frames, keeping shared state in static fields. downloadFrame
 * registers a frame in frameById, fetches its archive through AssetDownloader, forwards clamped
 * progress, and on success passes the file to extractArchive, which unpacks it with Z7Extractor
 * and hands config.json and the frame folder to the listener. The entry is removed again on
 * cancel, and on download failure or extraction end for the frame the listener reports. getFrames
 * serves categories from frameMap, from a file cache named frame_cache, or from a network request
 * whose response reaches parseFrameList. parseFrameList rebuilds frameMap with the Original entry
 * first and stores the cache and its timestamp in preferences.
 */
package app.core.face.resource.store.download.item;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hzy.lib7z.IExtractCallback;
import com.hzy.lib7z.Z7Extractor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import app.codec.ApiClient;
import app.codec.ApiException;
import app.config2.HostConfig;
import app.sticker.download.StorePaths;
import task.DownloadCallback;
import task.AssetDownloader;
import app.camera.permission.PermissionHelper;
import app.core.face.resource.storage.FileUtils;
import app.config4.FlagConfig;

import app.download.engine.DownloadTask;
import app.download.item.PhotoFrame;

import app.cache.util.AppFacade;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlin.Unit;

/**
* 简介：负责边框数据的下载、解压与解析，并缓存边框列表数据
*/
public final class FrameRepository {

    /**
    * 将 7z 资源包解压到指定目录，并回调处理结果
    * @param zipPath 已下载的压缩包绝对路径
    * @param listener 解压后的处理回调，通常用于读取配置与素材
    */
    public static void extract(FrameRepository receiver, @NonNull String zipPath, @NonNull FrameDownloadListener listener, boolean rename, int defaultsMask, Object marker) {
        // defaultsMask 第 3 位置位时 rename 取默认值 true
        receiver.extractArchive(zipPath, listener, (defaultsMask & 4) != 0 ? true : rename);
    }

    /**
     * Built by FrameRepository$5 on the first getPrefs call; later calls reuse the same
     * SharedPreferences.
     */
    public static final Lazy sharedPrefsLazy = LazyKt.lazy(FrameRepository$5.INSTANCE);

    /**
     * Built by FrameRepository$3 on the first getOriginalFrame call, so each parseFrameList puts
     * the same PhotoFrame instance under Original.
     */
    public static final Lazy originalFrameLazy = LazyKt.lazy(FrameRepository$3.INSTANCE);

    /**
    * 边框分类与列表映射，按分类展示
    */
    @NonNull
    public static final LinkedHashMap<String, List<PhotoFrame>> frameMap = new LinkedHashMap<>();

    /**
    * 按边框 ID 记录下载过程中的请求，避免重复下载
    */
    @NonNull
    public static final SparseArray<PhotoFrame> frameById = new SparseArray<>();

    /**
    * 权限检查助手，首次使用时创建
    */
    public static PermissionHelper permissionHelper;

    /**
     * Single instance used by the static bridges and the network callback FrameRepository$6.
     */
    public static final FrameRepository INSTANCE = new FrameRepository();

    /**
    * 边框列表缓存有效期（毫秒）
    */
    public static final int CACHE_TTL_MS   = FlagConfig.getInt(1) * 3600000;

    /**
    * 根据下载地址推导文件名，用于本地缓存命名
    * @param url 完整资源地址，已规定以最后一个斜杠为分割点
    * @return 去除路径与扩展名后的文件名；地址为空白时原样返回
    */
    public final String getFileName(@NonNull String url) {
        // A blank or empty URL is returned unchanged, before any substring call.
        if (StringsKt.isBlank(url))
            return url;
        // Example: ".../res/frame_12.7z" gives "frame_12". The URL needs a '.' after its last '/';
        // with no dot the end index is -1 and substring throws.
        return url.substring(url.lastIndexOf('/') + 1, url.lastIndexOf('.'));
    }

    /**
    * 根据下载地址推导本地存储路径，即下载目录加上文件名
    * @param url 完整资源地址，已规定以最后一个斜杠为分割点
    * @return 本地存储路径（不含压缩包后缀）
    */
    public final String getZipPath(@NonNull String url) {
        // Example: the download directory plus "/frame_12", with no extension; getArchivePath
        // appends ".7z".
        return getDownloadFilePath() + File.separator + getFileName(url);
    }

    /**
    * 启动边框资源下载，包括权限校验、重复请求过滤以及进度回调转发
    * @param context 上下文
    * @param frame 需要下载的边框实体
    * @param listener 下载进度与结果监听器
    */
    public final void downloadFrame(@NonNull Context context,
            @NonNull PhotoFrame frame,
            @Nullable final FrameDownloadListener listener) {
        // Filters repeat requests by cutPosition. The entry is removed only on download failure or
        // cancel, or when extraction ends, so a frame cannot be requested again before then.
        if (frameById.get(frame.getFrameId()) != null)
            return;

        // The helper is created on first use and kept in the static field for later calls.
        PermissionHelper permission = permissionHelper;
        if (permission == null) {
            permission = new PermissionHelper();
            permissionHelper = permission;
        }

        // A true result stops the request here, before the frame's entry is added to frameById.
        if (permission.checkPermission(context))
            return;
        // A null or blank URL returns before the frame is put into frameById, so such a frame can
        // be requested again.
        String downloadUrl = frame.getFrameZipUrl();
        if (downloadUrl == null)
            return;

        AssetDownloader downloader;
        if (StringsKt.isBlank(downloadUrl))
            return;
        // From here on, repeat calls for this frame ID return early until a callback removes the
        // entry.
        frameById.put(frame.getFrameId(), frame);
        // Deletes any leftover file at the .7z path derived from the URL before the new download
        // starts.
        File archive = new File(getArchivePath(downloadUrl));
        if (archive.exists()) {
            archive.delete();
        }

        // The listener receives the frame before the download begins.
        if (listener != null)
            listener.onProgress(frame);
        downloader = new AssetDownloader(context);
        downloader.download(downloadUrl, getFileName(downloadUrl), 1500000, new DownloadCallback() {

            @Override
            public void onProgress(final int progress) {
                // Clamps progress to 0..100: -5 is reported as 0, 130 as 100, 42 as 42.
                if (progress < 0) {
                    final DownloadCallback callback = listener;
                    if (callback != null)
                        callback.onProgress(0);
                } else if (progress > 100) {
                    final DownloadCallback callback = listener;
                    if (callback != null)
                        callback.onProgress(100);
                } else {
                    final DownloadCallback callback = listener;
                    if (callback != null)
                        callback.onProgress(progress);
                }
            }

            @Override
            public void onSuccess(@NonNull DownloadTask task) {
                // The downloaded file's path is what gets extracted below.
                final String filePath = task.getTargetFilePath();

                // Order is progress 100, then onSuccess(task), then extraction; the frameById
                // entry stays until an extraction callback removes it.
                final DownloadCallback callback = listener;
                if (callback != null)
                    callback.onProgress(100);
                final FrameDownloadListener decoder = listener;
                if (decoder != null)
                    decoder.onSuccess(task);
                // Mask 4 makes the static extract use rename = true, so the false passed here is
                // replaced.
                final FrameDownloadListener listener1 = listener;
                if (listener1 != null)
                    FrameRepository.extract(FrameRepository.INSTANCE, filePath, listener1, false, 4, null);
            }

            @Override
            public void onFailure(@NonNull DownloadTask task) {
                final FrameDownloadListener decoder = listener;
                // The entry is removed by the frame the listener reports, so with a null listener
                // nothing is removed here.
                final PhotoFrame current = decoder == null ? null : decoder.getFrame();
                if (current != null) {
                    final int id = current.getFrameId();
                    getFrameById().remove(id);
                }
                final FrameDownloadListener listener1 = listener;
                if (listener1 != null)
                    listener1.onFailure(task);
            }

            @Override
            public void onCancel(@NonNull DownloadTask task) {
                // Uses the captured frame directly, so the entry is removed even when listener is
                // null.
                getFrameById().remove(frame.getFrameId());
                final DownloadCallback callback = listener;
                if (callback != null)
                    callback.onCancel(task);
            }
        });
    }

    /**
    * 获取边框分类数据；缓存未过期且内存为空时读取本地缓存，过期时从网络拉取
    * @return key 为分类名，value 为对应的边框列表
    */
    @NonNull
    public final Map<String, List<PhotoFrame>> getFrames() {
        try {
            // parseFrameList writes this timestamp; it reads as 0 when never saved, so the data
            // then counts as expired.
            long lastFetchTimesMs = getPrefs().getLong("get_frame_data_time", 0L);
            // Three cases: empty map with fresh data reads the file cache; expired data starts a
            // network request; a non-empty map with fresh data is returned unchanged.
            if (frameMap.isEmpty() && System.currentTimeMillis() - lastFetchTimesMs < CACHE_TTL_MS) {
                // Null or blank cache content leaves frameMap empty, and that empty map is
                // returned.
                String jsonString = FileUtils.readInternalFile(AppFacade.getAppContext(), "frame_cache", 10 * 1024 * 1024);
                if (!(jsonString == null || StringsKt.isBlank(jsonString))) {
                    parseFrameList(new JSONObject(jsonString));
                }
            } else {
                if (System.currentTimeMillis() - lastFetchTimesMs >= CACHE_TTL_MS) {
                    // The endpoint path is appended to the host from HostConfig.
                    String url = HostConfig.getHost() + "cut/v3/frame/list";
                    try {
                        // 实时从网络获取数据，结果在回调中解析
                        ApiClient.request(url, FrameRepository$2.INSTANCE, FrameRepository$6.INSTANCE);
                    } catch (Exception e) {
                        // 若网络加载失败且当前无数据，回退到本地缓存
                        if (frameMap.isEmpty()) {
                            // The fallback runs only when frameMap is empty; otherwise the older
                            // in-memory data is returned as is.
                            String jsonString = FileUtils.readInternalFile(AppFacade.getAppContext(), "frame_cache", 10 * 1024 * 1024);
                            // With no usable cache an ApiException is thrown, and the outer catch
                            // passes it on to the caller.
                            if (jsonString == null || StringsKt.isBlank(jsonString))throw new ApiException("no net");
                            parseFrameList(new JSONObject(jsonString));
                        }
                    }
                }
            }
            return frameMap;
        } catch (Throwable throwable) {
            // rethrow passes checked exceptions such as JSONException on unchanged, without a
            // throws clause.
            throw rethrow(throwable);
        }
    }

    /**
    * 解析接口返回的分类与边框数据，并同步至缓存
    * @param response 后端返回的原始对象，预期为 JSONObject 结构
    */
    public final void parseFrameList(final Object response) {
        try {
            if (response instanceof JSONObject) {
                // Clears the map and inserts Original first; LinkedHashMap keeps insertion order,
                // so Original is always the first key.
                frameMap.clear();
                frameMap.put("Original", Collections.singletonList(getOriginalFrame()));
                JSONArray jsonArray = ((JSONObject) response).optJSONArray("classifyList");
                Integer counter = jsonArray == null ? null : jsonArray.length();
                // A response without classifyList leaves only Original and writes no cache or
                // timestamp.
                if (counter == null)
                    return;
                int count = (int) counter;
                int index = 0;
                if (count > 0) {
                    do {
                        int nextIndex = index + 1;
                        // A non-object element makes getJSONObject throw, which ends parsing
                        // through rethrow with the map only partly rebuilt.
                        JSONObject classJson = jsonArray.getJSONObject(index);
                        int classifyId = classJson.optInt("classifyId");
                        String classifyName = classJson.optString("classifyName");
                        if (classifyName == null) {
                            classifyName = "";
                        }
                        final String className = classifyName;
                        // Categories without a frames array are skipped. A repeated name replaces
                        // the earlier list but keeps its first position, and a category named
                        // Original replaces the built-in entry.
                        JSONArray frameArray = classJson.optJSONArray("frames");
                        if (frameArray != null) {
                            int frameCount = frameArray.length();
                            ArrayList<PhotoFrame> frameList = new ArrayList<>();
                            // Walks indexes 0 to frameCount - 1; for 3 frames that is 0, 1, 2.
                            for (Iterator iterator = RangesKt.until(0, frameCount).iterator(); iterator.hasNext(); ) {
                                int frameIndex = ((IntIterator) iterator).nextInt();
                                JSONObject frameJson = frameArray.getJSONObject(frameIndex);
                                frameList.add(new PhotoFrame(frameJson, classifyId, className));
                            }
                            List<PhotoFrame> items = frameList;
                            frameMap.put(className, items);
                        }
                        if (nextIndex >= count)
                            break;
                        index = nextIndex;
                    } while (true);
                }

                // Caching needs at least one category. An empty classifyList leaves the timestamp
                // unchanged, so the next getFrames call tries the network again.
                if (count > 0) {
                    // The whole response is stored so that getFrames can parse it again later.
                    FileUtils.writeInternalFile(AppFacade.getContext(), response.toString(), "frame_cache");
                    getPrefs().edit().putLong("get_frame_data_time", System.currentTimeMillis()).apply();
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Static bridge that FrameRepository$6 calls with the network response.
     */
    public static final void parseFrameList(FrameRepository receiver, Object response) {
        receiver.parseFrameList(response);
    }

    /**
    * 获取去重后的边框分类列表
    * @return 分类名列表
    */
    @NonNull
    public final List<String> getFrameKeys() {
        // An empty map starts a load through getFrames first; the map may still be empty
        // afterwards.
        if (frameMap.keySet().isEmpty()) {
            getFrames();
        }

        Set<String> frameMapKeys = frameMap.keySet();
        Intrinsics.checkNotNullExpressionValue(frameMapKeys, "frameMap.keys");
        // Map keys are already unique; the result is a new list, so later changes to frameMap do
        // not alter it.
        return CollectionsKt.toList(frameMapKeys);
    }

    @NonNull
    public final SharedPreferences getPrefs() {
        return (SharedPreferences) sharedPrefsLazy.getValue();
    }

    /**
    * 提供“原图”虚拟边框，便于统一以边框流程加载
    */
    @NonNull
    public final PhotoFrame getOriginalFrame() {
        return (PhotoFrame) originalFrameLazy.getValue();
    }

    @NonNull
    public static final SparseArray<PhotoFrame> getFrameById() {
        return frameById;
    }

    /**
    * 返回本地边框下载目录
    */
    public final String getDownloadFilePath() {
        // Asks StorePaths for the frame download directory, passing the same 1500000 constant that
        // downloadFrame gives the downloader.
        String downloadFilePath = StorePaths.getDownloadFilePath(AppFacade.getContext(), 1500000);
        Intrinsics.checkNotNullExpressionValue(downloadFilePath, "getDownloadFilePath(\n        XalContext.getContext(),\n        StoreItemType.FRAME\n    )");
        return downloadFilePath;
    }

    /**
    * 拼接 7z 压缩包的默认存储路径
    */
    public final String getArchivePath(String str) {
        // Example: ".../frame_12" becomes ".../frame_12.7z".
        return getZipPath(str) + ".7z";
    }

    /**
    * 执行 7z 解压，并在完成后回调结果
    * @param archivePath 压缩包路径
    * @param listener 解压完成回调，用于后续解析配置
    */
    public final void extractArchive(@NonNull final String archivePath, @NonNull final FrameDownloadListener listener, final boolean rename) {
        File file = new File(archivePath);
        String parentPath = file.getParent();
        // Example: "/dl/frame_12.7z" gives the parent "/dl/" and the extract path "/dl/frame_12".
        // A name without a dot is used whole.
        String parentDir = parentPath == null ? null : Intrinsics.stringPlus(parentPath, File.separator);
        String archiveName = file.getName();
        Intrinsics.checkNotNullExpressionValue(archiveName, "file.name");
        // 去掉最后一个扩展名作为解压目录名
        final String extractPath = Intrinsics.stringPlus(parentDir, archiveName.lastIndexOf('.') < 0 ? archiveName : archiveName.substring(0, archiveName.lastIndexOf('.')));
        // The rename flag and true are passed straight on to extract7z.
        Z7Extractor.extract7z(archivePath, extractPath, new IExtractCallback() {
            public void onError(int errCode, String str) {
                // Removing the entry on error lets the same frame be downloaded again before
                // onExtractError is reported.
                final PhotoFrame frame = listener.getFrame();
                if (frame != null) {
                    final int id = frame.getFrameId();
                    getFrameById().remove(id);
                }
                listener.onExtractError();
            }

            // onStart, onGetFileNum and onProgress only call the interface defaults, so no
            // extraction progress reaches the listener.
            public void onStart() {
                IExtractCallback.super.onStart();
            }

            public void onGetFileNum(int fileCount) {
                IExtractCallback.super.onGetFileNum(fileCount);
            }

            public void onProgress(String str, long progress) {
                IExtractCallback.super.onProgress(str, progress);
            }

            public void onSucceed() {
                final PhotoFrame frame = listener.getFrame();
                if (frame != null) {
                    final int id = frame.getFrameId();
                    getFrameById().remove(id);
                }
                // The listener gets config.json and the frame folder inside extractPath; whether
                // they exist is not checked here.
                listener.onSuccess(new File(extractPath, "config.json"), new File(extractPath, "frame"));
            }
        }, rename, true);
    }

    /**
     * True only for the value 1.
     */
    public final boolean isTypeOne(int config) {
        return config == 1;
    }

    /**
     * The generic cast is unchecked, so the original throwable is thrown as is. The return type
     * lets callers write throw rethrow(t), but the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * First callback given to ApiClient.request; it only checks that its argument is non-null and
     * parses nothing.
     */
    public static final class FrameRepository$2 extends Lambda<Unit> implements Function1<JSONObject, Unit> {
        public static final FrameRepository$2 INSTANCE = new FrameRepository$2();

        public FrameRepository$2() {
            super(1);
        }

        public final void handleResponse(@NonNull JSONObject it) {
            Intrinsics.checkNotNullParameter(it, "it");
        }

        @Override
        public Unit invoke(JSONObject response) {
            handleResponse(response);
            return Unit.INSTANCE;
        }
    }

    /**
     * Factory behind originalFrameLazy for the Original entry that parseFrameList puts first.
     */
    public static final class FrameRepository$3 extends Lambda<PhotoFrame> implements Function0<PhotoFrame> {
        public static final FrameRepository$3 INSTANCE = new FrameRepository$3();

        public FrameRepository$3() {
            super(0);
        }

        @NonNull
        @Override
        public final PhotoFrame invoke() {
            return new PhotoFrame(1500000, "Original", 1500000, "Original");
        }
    }

    public static final class FrameRepository$5 extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
        public static final FrameRepository$5 INSTANCE = new FrameRepository$5();

        public FrameRepository$5() {
            super(0);
        }

        @NonNull
        @Override
        public final SharedPreferences invoke() {
            // Private-mode preferences file that holds get_frame_data_time.
            return AppFacade.getContext().getSharedPreferences("frame_share_pref", 0);
        }
    }

    /**
     * Second callback given to ApiClient.request; it passes what it receives to parseFrameList,
     * which ignores anything that is not a JSONObject.
     */
    public static final class FrameRepository$6 extends Lambda<Unit> implements Function1<Object, Unit> {
        public static final FrameRepository$6 INSTANCE = new FrameRepository$6();

        public FrameRepository$6() {
            super(1);
        }

        public final void handleResponse(@NonNull Object it) {
            Intrinsics.checkNotNullParameter(it, "it");
            FrameRepository.parseFrameList(FrameRepository.INSTANCE, it);
        }

        @Override
        public Unit invoke(Object response) {
            handleResponse(response);
            return Unit.INSTANCE;
        }
    }
}
