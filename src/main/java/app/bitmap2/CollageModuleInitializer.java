/*
 * Installs the host hooks that the puzzle module calls back into, through PuzzleHostRegistry. The
 * hooks open the collage share page with banner ads, launch one of two image editors for a file
 * path, and write bitmaps through three different ImageSaver routes that each return a String. The
 * bitmap hooks use the context captured by init, while the editor hooks use the context they
 * receive.
 */
package app.bitmap2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ads.camera.module.bridge.Options;
import app.config.loader.model.util.EditParams;
import app.gallery.guide.item.model.CollageConfig;
import app.image.effect.ImageSaver;
import app.puzzle.layout.PuzzleHostHooks;
import app.puzzle.layout.PuzzleHostRegistry;
import app.score.ImageEditorLauncher;
import app.widget.EditV2Activity;
import app.widget.ShareIntents;
import ads.feed.adapter.AdListAdapter;
import ads.feed.adapter.BannerAdLoader;

import kotlin.jvm.internal.Intrinsics;

public final class CollageModuleInitializer {

    public static final CollageModuleInitializer INSTANCE = new CollageModuleInitializer();

    /**
     * The context is null-checked and then captured by the bitmap hooks, so it stays reachable as
     * long as the hooks object does. Each call hands PuzzleHostRegistry a fresh watcher and a
     * fresh hooks object.
     */
    public final void init(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        PuzzleHostRegistry.setWatcher(new Options());
        PuzzleHostRegistry.setCallback(new PuzzleHostHooks() {
            @Override
            public void loadAd(@NonNull Activity activity, int type) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                ShareIntents.ShareIntentBuilder shareIntentBuilder = ShareIntents.INSTANCE;
                // On every call the share page gets the caller's type, a fixed page name, and a
                // new ad adapter and banner loader, and is then started on the given activity.
                CollageConfig.Builder builder = new CollageConfig.Builder();
                builder.setType(type);
                builder.setPageName("collage_edit_page");
                builder.setAdapter(new AdListAdapter());
                builder.setLoader(new BannerAdLoader());
                shareIntentBuilder
                        .start(activity, builder.build());
            }

            @Override
            public String bitmapToString1(@NotNull Bitmap bitmap) {
                Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                // Uses the context from init, not a parameter. The null second argument and the
                // false flag are passed as they stand, and whatever saveToFile yields is returned.
                return new ImageSaver(context, null, bitmap, false).saveToFile();
            }

            // This hook only calls EditV2Activity.launchEdit for filePath. Its context parameter
            // shadows the one captured by init.
            @Override
            public void reportEvent(@NonNull Context context, @NonNull String type, int i, 
                                   @NonNull String filePath, @NonNull String fromSource) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(type, "type");
                Intrinsics.checkNotNullParameter(filePath, "filePath");
                Intrinsics.checkNotNullParameter(fromSource, "fromSource");
                
                EditV2Activity.launchEdit(context, fromSource, filePath, type, i);
            }

            @Override
            public String bitmapToString2(@NotNull Bitmap bitmap) {
                Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                String saveBitmapToCache = ImageSaver.saveToTempJpg(context, bitmap);
                // Throws if saveToTempJpg returns null, so this hook never hands back a null path.
                // The message text appears only in that exception.
                Intrinsics.checkNotNullExpressionValue(saveBitmapToCache, "saveBitmapToCache(\n" +
                        "                    context,\n" +
                        "                    bitmap\n" +
                        "                )");
                return saveBitmapToCache;
            }

            @Override
            public void reportEventExtra(@NotNull Context context, 
                                    @NotNull String type,
                                    int i,
                                    @NotNull String filePath,
                                    @Nullable String tag,
                                    @NotNull String fromSource) {
                // 检查参数
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(type, "type");
                Intrinsics.checkNotNullParameter(filePath, "filePath");
                Intrinsics.checkNotNullParameter(fromSource, "fromSource");
                // 确保tag不为null
                String safeTag = tag == null ? "" : tag;

                // The edit parameters carry the caller's fromSource and mode 3. The launch
                // arguments false, 64 and null are the same for every call from this hook.
                EditParams params = new EditParams();
                params.fromSource = fromSource;
                params.mode = 3;
                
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
            public String bitmapToString3(@NotNull Bitmap bitmap) {
                Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                String filePath = ImageSaver.saveBeautifiedBitmap(context, bitmap);
                // As in bitmapToString2, a null result from saveBeautifiedBitmap raises an
                // exception instead of being returned.
                Intrinsics.checkNotNullExpressionValue(filePath, "saveBitmap(context, bitmap)");
                return filePath;
            }
        });
    }
}
