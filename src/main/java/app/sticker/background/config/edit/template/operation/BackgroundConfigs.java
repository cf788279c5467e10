package app.sticker.background.config.edit.template.operation;

import android.text.TextUtils;

import java.io.File;

import bolts.Task;

import com.bramerel.edit.free.CameraApp;

import app.config.loader.model.TemplateListItem;
import app.data.editor.material.net.editor.BaseResp;
import app.data.editor.material.net.editor.DownloadedStickerLocator;
import app.template.select.OnTemplateHandleListener;
import app.ui.data.ScreenNode;
import app.ui.node.PageInfo;

/**
 * The template operation screen's template listener: a template picked in its list is the
 * selected one; also readies an edit-mode material and turns it into a template item.
 */
public interface BackgroundConfigs extends OnTemplateHandleListener {
    void onTemplateSelected(ScreenNode template);

    void onTemplateChange(PageInfo template);

    @Override
    default void setTemplate(TemplateListItem template) {
        onTemplateSelected(template);
    }

    interface Callback {
        void onResult(app.core.face.resource.material.entity.EventTracker.sticker.AppContext2 material);
    }

    /**
     * Finds the material's downloaded file in the background (keeping its path when it is there
     * already) and hands the material on on the UI thread.
     */
    static void download(app.core.face.resource.material.entity.EventTracker.sticker.AppContext2 material, Callback callback) {
        Task.callInBackground(() -> {
            String path = material.getFilePath();
            if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                BaseResp resp = DownloadedStickerLocator.instance.fetch(CameraApp.getGlobalContext(), material.getId());
                if (resp != null) {
                    material.setFilePath(resp.getResult());
                }
            }
            return material;
        }).continueWith(task -> {
            callback.onResult(task.getResult());
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /** The template item of a material; a paid one must be unlocked first. */
    static TemplateItem toTemplateItem(app.core.face.resource.material.entity.EventTracker.sticker.AppContext2 material) {
        TemplateItem item = new TemplateItem();
        item.material = material;
        item.needUnlock = material.getPrice() > 0;
        return item;
    }
}
