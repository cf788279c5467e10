/*
 * Declares what a share-image screen offers as an Attachment. This covers loading and saving
 * states, the main and QR code bitmaps, tags, preview, save, share and close actions, and a
 * readiness check.
 */
package photo.watermark;

import android.graphics.Bitmap;

import java.util.List;

import app.aging.filter.TimeEntry;
import app.ui.loading.overlay.Attachment;

public interface ShareImageView extends Attachment {

    void showLoading();

    void dismiss();

    void setImage(Bitmap bitmap);

    void hideLoading();

    void onSave();

    void onClose();

    void onShare();

    void bindItem(TimeEntry last);

    void setQrCode(Bitmap bitmap);

    void setSaving(boolean saving);

    void setTags(boolean expanded, List<String> tags);

    void showPreview();

    void updateImage(boolean success, Bitmap bitmap);

    void onResume();

    void clear();

    /**
     * Sets the title, tags, hint, share tip, QR text and the busy and enabled flags in one call.
     */
    void configure(final String title, boolean loading, String tags, String hint,
                   boolean saving,
                   boolean sharing,
                   int errorRes,
                   String shareTip,
                   String qrText,
                   boolean enabled);

    boolean isReady();
}
