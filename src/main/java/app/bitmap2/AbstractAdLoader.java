package app.bitmap2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ads.camera.module.bridge.DownloadTask;
import app.config.loader.model.util.EditParams;
import app.gallery.guide.item.model.CollageConfig;
import app.image.effect.ImageSaver;
import app.lang.Preconditions2;
import app.puzzle.layout.AdActionListener;
import app.puzzle.layout.CacheEntry;
import app.score.ImageEditorLauncher;
import app.widget.EditV2Activity;
import app.widget.ShareIntents;
import ads.feed.adapter.AdListAdapter;
import ads.feed.adapter.BannerAdLoader;

public final class AbstractAdLoader {

    public static final AbstractAdLoader INSTANCE = new AbstractAdLoader();

    /**
     * The context passed here is captured by the listener and used for every bitmap save, not the
     * context given to the open methods.
     */
    public final void init(final Context context) {
        Preconditions2.checkNotNull(context, "context");
        CacheEntry.INSTANCE.setDownloadTask(new DownloadTask());
        CacheEntry.INSTANCE.setActionListener(new AdActionListener() {
            @Override
            public void onAction(@NonNull Activity activity, int type) {
                Preconditions2.checkNotNull(activity, "activity");
                ShareIntents.ShareIntentBuilder shareIntentBuilder = ShareIntents.BUILDER;
                // Each action builds a fresh collage config with its own adapter and loader,
                // tagged as the collage edit page.
                CollageConfig.Builder builder = new CollageConfig.Builder();
                builder.setType(type);
                builder.setPageName("collage_edit_page");
                builder.setAdapter(new AdListAdapter());
                builder.setLoader(new BannerAdLoader());
                shareIntentBuilder
                        .startShare(activity, builder.build());
            }

            @Override
            public String saveBitmapToFile(@NotNull Bitmap bitmap) {
                Preconditions2.checkNotNull(bitmap, "bitmap");
                // The result of this save is not null-checked, unlike the cache and plain save
                // paths.
                return ImageSaver.saveToFile(context, bitmap, false);
            }

            @Override
            public void openEditV2(@NonNull Context context, @NonNull String type, int i, 
                                   @NonNull String filePath, @NonNull String fromSource) {
                Preconditions2.checkNotNull(context, "context");
                Preconditions2.checkNotNull(type, "type");
                Preconditions2.checkNotNull(filePath, "filePath");
                Preconditions2.checkNotNull(fromSource, "fromSource");
                
                EditV2Activity.launch(context, type, i, filePath, fromSource);
            }

            @Override
            public String saveBitmapToCache(@NotNull Bitmap bitmap) {
                Preconditions2.checkNotNull(bitmap, "bitmap");
                String saveBitmapToCache = ImageSaver.saveToCache(context, bitmap);
                // Throws if the cache save yields null, so callers never receive a null path here.
                Preconditions2.checkNotNullResult(saveBitmapToCache, "saveBitmapToCache(\n" +
                        "                    context,\n" +
                        "                    bitmap\n" +
                        "                )");
                return saveBitmapToCache;
            }

            @Override
            public void openCollage(@NotNull Context context, 
                                    @NotNull String type,
                                    int i,
                                    @NotNull String filePath,
                                    @Nullable String tag,
                                    @NotNull String fromSource) {
                // 检查参数
                Preconditions2.checkNotNull(context, "context");
                Preconditions2.checkNotNull(type, "type");
                Preconditions2.checkNotNull(filePath, "filePath");
                Preconditions2.checkNotNull(fromSource, "fromSource");
                // 确保tag不为null
                String safeTag = tag == null ? "" : tag;

                EditParams params = new EditParams();
                params.fromSource = fromSource;
                // Collage edits always open the editor in mode 3.
                params.mode = 3;
                
                // Fixed arguments: false and 64 are passed unchanged on every call, with no final
                // extra.
                ImageEditorLauncher.launch(
                    context,
                    filePath,
                    safeTag,
                    params,
                    type,
                    i,
                    false,
                    64,
                    null
                );
            }

            @Override
            public String saveBitmap(@NotNull Bitmap bitmap) {
                Preconditions2.checkNotNull(bitmap, "bitmap");
                String filePath = ImageSaver.save(context, bitmap);
                // A null path from the save fails here instead of being returned.
                Preconditions2.checkNotNullResult(filePath, "saveBitmap(context, bitmap)");
                return filePath;
            }
        });
    }
}
