/*
 * Holds the state of one preview list entry: display text, position, progress and selection flags,
 * and references to several model objects. bind fills the text from a TitleInfo, the two bitmap
 * getters look images up in the shared BitmapCache by key, reset clears the item so it can be
 * filled again, and copy builds an independent item whose nested objects are duplicated through
 * their own copy methods.
 */
package app.camera.preview;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.kit.core.base.task.model.DownloadTask;
import app.main.module.ui.cutout.app.SubjectCutResult;
import app.editor.layers.loader.BitmapCache;
import app.blend.settings.PickerValues;
import app.main.core.ui.cutout.settings.blend.PreviewBlendSettings;
import app.main.core.ui.cutout.settings.network.PreviewNetworkState;
import app.main.core.ui.edit.EditContext;
import app.main.core.ui.fragment.header.title.info.TitleInfo;
import app.shared.core.model.data.context.PreviewSourceData;

public class PreviewItem {

    public String title;
    public String subtitle;
    public String filePath;
    public int index;
    public int progress;
    public boolean selected;
    public boolean enabled = false;
    public PickerValues pickerValues;
    public DownloadTask downloadTask;
    public EditContext editContext;
    public PreviewSourceData appContext;
    public PreviewBlendSettings toastUtil;
    public String cacheKey;
    public String thumbPath;
    public Bitmap thumbnail;
    public PreviewNetworkState networkException;
    public SubjectCutResult adRequest;
    public boolean downloaded;
    public boolean locked = false;

    /**
     * Returns Object's default identity string, not a summary of the fields.
     */
    @NonNull
    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * A null attrs leaves the current title and subtitle untouched.
     */
    public void bind(@Nullable final TitleInfo attrs) {
        if (attrs != null) {
            title = attrs.getTitle();
            subtitle = attrs.getSubtitle();
        }
    }


    /**
     * Reads the cache by thumbPath and ignores the thumbnail field, so the two can differ.
     */
    public Bitmap getThumbnail() {
        return BitmapCache.getInstance().getBitmap(thumbPath);
    }

    @Nullable
    public Bitmap getCacheBitmap() {
        return BitmapCache.getInstance().getBitmap(cacheKey);
    }

    /**
     * Text fields go back to empty strings rather than null; appContext and thumbnail are not
     * cleared here.
     */
    public void reset() {
        title = "";
        subtitle = "";
        filePath = null;
        index = 0;
        selected = false;
        progress = 0;

        downloadTask = null;
        editContext = null;
        enabled = false;

        pickerValues = null;
        toastUtil = null;
        cacheKey = null;
        thumbPath = null;
        networkException = null;
        adRequest = null;
        downloaded = false;
        locked = false;
    }

    /**
     * Primitives and strings are copied directly and the thumbnail Bitmap is shared, while each
     * non-null nested object gets its own copy; a null one stays null in the new item.
     */
    public PreviewItem copy() {
        final PreviewItem copy = new PreviewItem();
        copy.title = title;
        copy.index = index;
        copy.progress = progress;
        copy.subtitle = subtitle;
        copy.cacheKey = cacheKey;
        copy.thumbPath = thumbPath;
        copy.selected = selected;
        copy.filePath = filePath;
        copy.enabled = enabled;
        copy.thumbnail = thumbnail;
        copy.downloaded = downloaded;
        copy.locked = locked;

        if (downloadTask != null) {
            copy.downloadTask = downloadTask.copy();
        }

        if (editContext != null) {
            copy.editContext = editContext.copy();
        }

        if (appContext != null) {
            copy.appContext = appContext.copy();
        }

        if (pickerValues != null) {
            copy.pickerValues = pickerValues.copy();
        }

        if (toastUtil != null) {
            copy.toastUtil = toastUtil.copy();
        }

        if (networkException != null) {
            copy.networkException = networkException.copy();
        }

        if (adRequest != null) {
            copy.adRequest = adRequest.copy();
        }

        return copy;
    }
}
