package core.cache.util.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/** Package signatures and the hand-over of a downloaded apk to the package installer. */
public final class Configuration2 {
    public static final String APK_MIME = "application/vnd.android.package-archive";

    private Configuration2() {
    }

    /** The signature hash of the installed package {@code packageName}; null when it is not installed. */
    @SuppressWarnings("deprecation")
    public static String getPackageSignatureHash(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return getSignatureHash(info.signatures);
        } catch (Exception e) {
            return null;
        }
    }

    /** SHA-256 of the first signing certificate, in lower-case hex; null when there is none. */
    public static String getSignatureHash(Signature[] signatures) {
        if (signatures == null || signatures.length == 0 || signatures[0] == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(String.format(Locale.ROOT, "%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** The intent that opens the package installer on {@code apk}, shared through the app's FileProvider. */
    public static Intent installIntent(Context context, File apk) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, APK_MIME);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /** Opens the package installer on {@code apk}; false when no installer could be started. */
    public static boolean installApk(Context context, File apk) {
        try {
            context.startActivity(installIntent(context, apk));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
