package app.cache.report;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import java.io.File;
import java.util.Properties;

import app.cache.util.AppFacade;
import app.tinker.callback.PatchIdentity;

/** What the patch updater asks of Tinker and of the patch files. */
public final class TinkerUtils {

    /** The base build's Tinker id (from the manifest): the patch settings are kept under it. */
    public static String getPatchId() {
        return ShareTinkerInternals.getManifestTinkerID(AppFacade.getContext());
    }

    /** The version name of the app, or null when it can't be read. */
    public static String getAppVersion(ApplicationLike app) {
        Context context = app != null && app.getApplication() != null ? app.getApplication() : AppFacade.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The file's name and size, for the event that tells of a downloaded patch. */
    public static String describeFile(File file) {
        return file == null ? null : file.getName() + ":" + file.length();
    }

    /** Whether the file on disk is the patch: it exists and its MD5 is the patch's id. */
    public static boolean isPatchFileValid(File file, PatchIdentity patch) {
        if (file == null || !file.isFile() || patch == null || patch.getPatchId() == null) {
            return false;
        }
        return patch.getPatchId().equalsIgnoreCase(SharePatchFileUtil.getMD5(file));
    }

    /** True when Tinker does not run or is switched off, so no patch can be installed. */
    public static boolean isInstallDisabled() {
        return !Tinker.isTinkerInstalled() || !Tinker.with(AppFacade.getContext()).isTinkerEnabled();
    }

    /** The patch's package meta (its properties), or null when the file has none. */
    public static Properties readPatchProperties(File file) {
        return ShareTinkerInternals.fastGetPatchPackageMeta(file);
    }
}
