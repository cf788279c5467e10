package app.core.module.editor.sticker.cutout.base;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.module.editor.settings.EditConfig;
import app.drawing.erase.BaseLayer;
import app.drawing.erase.LayerGroup;
import app.sticker.background.config.TemplateItem;

/**
 * Base of the module cutout editor over its ad listener: its root view, how it was opened, the
 * templates pending under their keys, the hint views and the page's result.
 */
public abstract class BaseEditor<L> {
    public L listener;
    public View rootView;
    public EditConfig stickerState;
    public final Map<String, TemplateItem> pendingState = new HashMap<>();
    public boolean ready = true;
    public TextView altClearView;
    public ImageView hintImage;
    public View hintView;
    public TextView rewardTipView;
    public Activity host;
    public Bitmap pendingBitmap;
    public String pendingName;
    public int viewVersion;
    public boolean error;
    public boolean finished;
    public boolean resultOk;

    public void logNameValue(String name) {
        Log.d("BaseEditor", "item " + name);
    }

    public boolean isReady() {
        return ready;
    }

    /** The other clear button (the one shown when the editor's own is hidden). */
    public TextView findClearView() {
        return altClearView;
    }

    /** A hint is due when the page holds a cut layer and a template is pending or the state asks for it. */
    public boolean hasHint(List<BaseLayer> layers, int state, TemplateItem template) {
        boolean hasCutout = false;
        for (BaseLayer layer : layers) {
            if (layer instanceof LayerGroup) {
                hasCutout = true;
                break;
            }
        }
        return hasCutout && (template != null || state != 0);
    }

    public void showRewardTip(TextView anchor) {
        if (rewardTipView != null) {
            rewardTipView.setVisibility(View.VISIBLE);
        }
    }

    /** Keeps the picture that fills the pending template, for the page of the given layer type. */
    public void fillPending(Bitmap bitmap, Activity activity, int layerType, String name) {
        pendingBitmap = bitmap;
        pendingName = name;
        host = activity;
    }

    public void showHintOverlay(Bitmap bitmap) {
        if (hintImage != null) {
            hintImage.setImageBitmap(bitmap);
            hintImage.setVisibility(View.VISIBLE);
        }
    }

    public void hideHint() {
        if (hintView != null) {
            hintView.setVisibility(View.GONE);
        }
    }

    public void updateView() {
        viewVersion++;
        if (rootView != null) {
            rootView.invalidate();
        }
    }

    /** The state the picker is refreshed with: how the editor was opened. */
    public Object pickerState() {
        return stickerState;
    }

    public void reportError() {
        error = true;
    }

    public void finishWithResult(boolean ok) {
        finished = true;
        resultOk = ok;
        if (host != null) {
            host.setResult(ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
            host.finish();
        }
    }
}
