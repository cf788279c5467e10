package app.config.remote;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

/** A download's file name: from its Content-Disposition, else the URL's last part, with its type's extension. */
public final class FileNameGenerator {
    private FileNameGenerator() {
    }

    public static String generate(String url, String contentDisposition, String mimeType) {
        String name = null;
        if (contentDisposition != null) {
            int at = contentDisposition.indexOf("filename=");
            if (at >= 0) {
                name = contentDisposition.substring(at + 9).replace("\"", "").trim();
                int end = name.indexOf(';');
                if (end >= 0) {
                    name = name.substring(0, end);
                }
            }
        }
        if (TextUtils.isEmpty(name) && url != null) {
            name = Uri.parse(url).getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            name = "download";
        }
        name = name.replaceAll("[/\\\\:*?\"<>|]", "_");
        if (name.indexOf('.') < 0 && mimeType != null) {
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            if (!TextUtils.isEmpty(extension)) {
                name = name + "." + extension;
            }
        }
        return name;
    }
}
