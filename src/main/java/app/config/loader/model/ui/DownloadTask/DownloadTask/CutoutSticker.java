/*
 * Derives a sticker type from ModuleContextHolder's camera-context check: 2 when either context is
 * present, otherwise 1; the decoder, count and height all follow from it.
 */
package app.config.loader.model.ui.DownloadTask.DownloadTask;

import android.content.Context;

import app.config.loader.model.ui.DownloadTask.DownloadTask.view.DefaultStringDecoder;
import app.config.loader.model.ui.DownloadTask.DownloadTask.view.VariantStringDecoder;
import app.ads.camera.module.ModuleContextHolder;

public final class CutoutSticker {
    public static final StringDecoder createDecoder(Context context) { 
        return getType() == 2 ? new VariantStringDecoder(context, null, 0, 6, null) : new DefaultStringDecoder(context, null, 0, 6, null); 
    }

    public static final int getType() { 
        return ModuleContextHolder.containsTxCamera(ModuleContextHolder.AppContext2.NIPAI, ModuleContextHolder.AppContext2.HUAHAI) ? 2 : 1; 
    }

    public static final int getCount() { 
        return getType() == 2 ? 5 : 4; 
    }

    public static final int getHeight() { 
        // Height keys off the count, so type 1 gives count 4 and height 40, and type 2 gives count
        // 5 and height 48.
        return getCount() == 4 ? 40 : 48; 
    }

    /**
     * Repeats getType's check negated, so this is true exactly when getType returns 1.
     */
    public static final boolean isLegacy() { 
        return !ModuleContextHolder.containsTxCamera(ModuleContextHolder.AppContext2.NIPAI, ModuleContextHolder.AppContext2.HUAHAI); 
    }
}
