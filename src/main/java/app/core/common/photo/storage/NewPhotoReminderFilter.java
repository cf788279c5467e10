package app.core.common.photo.storage;

import android.text.TextUtils;

import java.util.Locale;

import app.gallery.guide.item.model.AdView;

/** Which new pictures are worth a new-photo reminder: still photos that aren't screenshots. */
public final class NewPhotoReminderFilter {
    private NewPhotoReminderFilter() {
    }

    public static boolean accept(AdView picture) {
        if (picture == null || TextUtils.isEmpty(picture.getPath())) {
            return false;
        }
        String mime = picture.getMimeType();
        if (mime != null && (!mime.startsWith("image/") || mime.equals("image/gif"))) {
            return false;
        }
        String bucket = picture.getBucketName();
        if (bucket != null) {
            String lower = bucket.toLowerCase(Locale.ROOT);
            if (lower.startsWith("screenshot") || "截屏".equals(bucket)) {
                return false;
            }
        }
        return true;
    }
}
