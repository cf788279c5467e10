package lib.stats.module.report.patch;

import android.content.Context;

import com.tencent.tinker.lib.tinker.TinkerInstaller;

/** Hands a checked patch file to Tinker, which applies it in its patch process. */
public final class PatchInstaller {

    public static void install(Context context, String patchPath) {
        TinkerInstaller.onReceiveUpgradePatch(context, patchPath);
    }
}
