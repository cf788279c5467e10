/*
 * Opens the result screen for a saved image. Every entry point first checks that the image path
 * and the cache file path are non-blank. It then picks PhotoCompleteActivity or SavedPageActivity
 * from FlagConfig.isNewResultPage() and puts the paths, statistic, puzzle type and picture count
 * into Intent extras under fixed string keys. The short overloads fill omitted arguments through
 * the $default helpers, whose mask bits choose which trailing parameters take defaults. Only the
 * startEditor family also writes a watermark flag onto the ImageInfo before sending it.
 */
package app.ads.camera.module.score;

import android.content.Context;
import android.content.Intent;

import app.widget.PhotoCompleteActivity;
import app.widget.SavedPageActivity;

import app.widget.size.cache.model.ImageInfo;
import app.config4.FlagConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ResultPageLauncher {
   /**
    * A non-null context is checked first. If either path is null, empty or whitespace only, the
    * method returns with no launch, error or callback.
    */
   public static final void startEditor(Context context, String imagePath, String imageCacheFilePath, ImageInfo statistic, String puzzleType, int pictureCount, boolean isWatermark) {
      Intrinsics.checkNotNullParameter(context, "context");
      if (!(imagePath == null || StringsKt.isBlank(imagePath))) {
         if (!(imageCacheFilePath == null || StringsKt.isBlank(imageCacheFilePath))) {
            Class authCls;
            // The flag is read on every launch, so changing it redirects the next call without
            // touching any caller.
            if (FlagConfig.isNewResultPage()) {
               authCls = PhotoCompleteActivity.class;
            } else {
               authCls = SavedPageActivity.class;
            }

            Intent intent = new Intent(context, authCls);
            intent.putExtra("image_path", imagePath);
            intent.putExtra("no_market_original_bitmap_cache_file_path", imageCacheFilePath);
            if (statistic != null) {
               // The ImageInfo passed in is changed in place, and its watermark field becomes the
               // opposite of isWatermark: isWatermark=false stores true. A null statistic skips
               // this step and is still put as a null extra.
               statistic.watermark = isWatermark ^ true;
            }

            intent.putExtra("extra_statistic", statistic);
            intent.putExtra("puzzle_type", puzzleType);
            intent.putExtra("picture_count", pictureCount);
            context.startActivity(intent);
         }
      }
   }

   // Each set bit of mask replaces the matching parameter with its default value.
   public static void startEditor$default(Context context, String imagePath, String imageCacheFilePath, ImageInfo statistic, String puzzleType, int pictureCount, boolean isWatermark, int mask, Object marker) {
      // Bits follow parameter position counted from zero: 8 is the fourth parameter (statistic),
      // 16 puzzleType, 32 pictureCount and 64 isWatermark. Context and both paths have no default
      // bit.
      if ((mask & 8) != 0) {
         statistic = null;
      }

      if ((mask & 16) != 0) {
         puzzleType = null;
      }

      // A defaulted pictureCount is 1, not 0, so a caller that passes 0 with bit 32 set still
      // sends 1.
      if ((mask & 32) != 0) {
         pictureCount = 1;
      }

      if ((mask & 64) != 0) {
         isWatermark = false;
      }

      startEditor(context, imagePath, imageCacheFilePath, statistic, puzzleType, pictureCount, isWatermark);
   }

   /**
    * Uses the same path checks and target choice as startEditor and adds two int extras. Unlike
    * startEditor, it never sets the statistic's watermark field.
    */
   public static final void startEditorWithArgs(Context context, String imagePath, String imageCacheFilePath, ImageInfo statistic, String puzzleType, int pictureCount, int extraArg1, int extraArg2) {
      Intrinsics.checkNotNullParameter(context, "context");
      if (!(imagePath == null || StringsKt.isBlank(imagePath))) {
         if (!(imageCacheFilePath == null || StringsKt.isBlank(imageCacheFilePath))) {
            Class authCls;
            if (FlagConfig.isNewResultPage()) {
               authCls = PhotoCompleteActivity.class;
            } else {
               authCls = SavedPageActivity.class;
            }

            Intent intent = new Intent(context, authCls);
            intent.putExtra("image_path", imagePath);
            intent.putExtra("no_market_original_bitmap_cache_file_path", imageCacheFilePath);
            intent.putExtra("extra_statistic", statistic);
            intent.putExtra("puzzle_type", puzzleType);
            intent.putExtra("picture_count", pictureCount);
            intent.putExtra("extra_arg1", extraArg1);
            intent.putExtra("extra_arg2", extraArg2);
            context.startActivity(intent);
         }
      }
   }

   // Each set bit of mask replaces the matching parameter with its default value.
   public static void startEditorWithArgs$default(Context context, String imagePath, String imageCacheFilePath, ImageInfo statistic, String puzzleType, int pictureCount, int extraArg1, int extraArg2, int mask, Object marker) {
      // Same bit layout as startEditor$default, extended with 64 for extraArg1 and 128 for
      // extraArg2, both defaulting to 0.
      if ((mask & 8) != 0) {
         statistic = null;
      }

      if ((mask & 16) != 0) {
         puzzleType = null;
      }

      if ((mask & 32) != 0) {
         pictureCount = 1;
      }

      if ((mask & 64) != 0) {
         extraArg1 = 0;
      }

      if ((mask & 128) != 0) {
         extraArg2 = 0;
      }

      startEditorWithArgs(context, imagePath, imageCacheFilePath, statistic, puzzleType, pictureCount, extraArg1, extraArg2);
   }

   public static final void startEditorWithArgs(Context context, String imagePath, String imageCacheFilePath, ImageInfo statistic) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Mask 240 = 16+32+64+128, so puzzleType becomes null, pictureCount 1 and both extra args 0,
      // replacing the literals passed here.
      startEditorWithArgs$default(context, imagePath, imageCacheFilePath, statistic, null, 0, 0, 0, 240, null);
   }

   public static final void startEditor(Context context, String imagePath, String imageCacheFilePath, ImageInfo statistic, String puzzleType) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Mask 96 = 32+64, so the 0 passed for pictureCount becomes 1 and isWatermark becomes false,
      // which stores watermark=true on a non-null statistic.
      startEditor$default(context, imagePath, imageCacheFilePath, statistic, puzzleType, 0, false, 96, null);
   }

   public static final void startEditorWithArgs(Context context, String imagePath, String imageCacheFilePath, ImageInfo statistic, String puzzleType, int pictureCount, int extraArg1) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Mask 128 defaults only extraArg2 to 0 and keeps the caller's pictureCount and extraArg1.
      startEditorWithArgs$default(context, imagePath, imageCacheFilePath, statistic, puzzleType, pictureCount, extraArg1, 0, 128, null);
   }

   public static final void startEditor(Context context, String imagePath, String imageCacheFilePath, ImageInfo statistic) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Mask 112 = 16+32+64: puzzleType null, pictureCount 1, isWatermark false.
      startEditor$default(context, imagePath, imageCacheFilePath, statistic, null, 0, false, 112, null);
   }

   public static final void startEditorWithArgs(Context context, String imagePath, String imageCacheFilePath, ImageInfo statistic, String puzzleType) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Mask 224 = 32+64+128: pictureCount 1, with extraArg1 and extraArg2 both 0.
      startEditorWithArgs$default(context, imagePath, imageCacheFilePath, statistic, puzzleType, 0, 0, 0, 224, null);
   }

   public static final void startEditor(Context context, String imagePath, String imageCacheFilePath, ImageInfo statistic, String puzzleType, int pictureCount) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Mask 64 keeps the given pictureCount and defaults only isWatermark to false.
      startEditor$default(context, imagePath, imageCacheFilePath, statistic, puzzleType, pictureCount, false, 64, null);
   }
}
