package app.core.face.resource.material.archive.util;

import android.text.TextUtils;

import com.hzy.lib7z.IExtractCallback;
import com.hzy.lib7z.Z7Extractor;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SevenZipExtractHelper {

    public static final SevenZipExtractHelper INSTANCE = new SevenZipExtractHelper();

    /**
     * Builds a sibling folder named after the archive without its extension, and creates it if
     * missing. For example, /a/b/pack.7z becomes /a/b/pack.
     */
    public final File getExtractDir(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        File file = new File(filePath);
        File file2 = new File(file.getParent(), getBaseName(file));
        if (!file2.exists()) {
            file2.mkdirs();
        }
        return file2;
    }

    /**
     * Runs a 7z extraction into the folder from getExtractDir. The callback ignores errors and
     * completion, so callers must check the result with isExtracted.
     */
    public final void extract(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        File extractDir = getExtractDir(filePath);
        String absolutePath = extractDir.getAbsolutePath();
        IExtractCallback iExtractCallback = new IExtractCallback() {
            @Override
            public void onError(int i, String str) {
                Intrinsics.checkNotNullParameter(str, "message");
            }

            @Override
            public void onGetFileNum(int i) {
                IExtractCallback.super.onGetFileNum(i);
            }

            @Override
            public void onProgress(String str, long j) {
                IExtractCallback.super.onProgress(str, j);
            }

            @Override
            public void onStart() {
                IExtractCallback.super.onStart();
            }

            @Override
            public void onSucceed() {
            }
        };
        Z7Extractor.extract7z(filePath, absolutePath, iExtractCallback, false, true);
    }

    /**
     * An empty name is returned unchanged. Otherwise everything from the last dot onward is
     * removed, so "x.tar.7z" becomes "x.tar".
     */
    public final String getBaseName(File file) {
        String name = file.getName();
        if (TextUtils.isEmpty(name)) {
            Intrinsics.checkNotNullExpressionValue(name, "{\n            fileName\n        }");
            return name;
        }
        Intrinsics.checkNotNullExpressionValue(name, "fileName");
        int dotIndex = StringsKt.lastIndexOf(name, ".", StringsKt.getLastIndex(name), false);
        String substring = dotIndex < 0 ? name : name.substring(0, dotIndex);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
        return substring;
    }

    /**
     * filePath is the extract folder, not the archive. It counts as extracted only when all three
     * faceres files exist.
     */
    public final boolean isExtracted(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        File file = new File(filePath);
        File file2 = new File(file, "faceres/face_show.webp");
        File file3 = new File(file, "faceres/face_bg.webp");
        File file4 = new File(file, "faceres/face_info.json");
        return file2.exists() && file3.exists() && file4.exists();
    }
}
