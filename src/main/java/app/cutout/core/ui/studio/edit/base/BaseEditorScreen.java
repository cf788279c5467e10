package app.cutout.core.ui.studio.edit.base;

import java.util.HashMap;
import java.util.Map;

import app.cutout.core.ui.download.DownloadTask;
import app.cutout.core.ui.studio.ads.AdRequest;
import app.drawing.erase.BaseLayer;
import app.kit.core.lib.common.screen.ScreenHost;
import app.ui.base2.ScreenContract;
import app.widget.size.cache.model.ImageInfo;

/**
 * The base of the cutout studio's editor screens: the picture edited (its info), the model, the
 * screen shown, the labels and dialog texts, the layers' keys, and the download and ad request
 * the screen works with. M is the screen's model.
 */
public class BaseEditorScreen<M> {
    public M model;
    public ImageInfo imageInfo = new ImageInfo();
    public Object dataHolder;
    public final Map<String, Object> cacheMap = new HashMap<>();
    public DownloadTask downloadTask;
    public ScreenHost.Screen screen;
    public ScreenContract boundScreen;
    public AdRequest request;
    public String[] labels = new String[0];
    public String[] dialog;
    public float topMargin;
    public int topMarginOffset;
    public boolean playing;
    public int layoutVersion;

    public void setScreen(ScreenHost.Screen screen) {
        this.screen = screen;
    }

    public void bindScreen(ScreenContract screen) {
        boundScreen = screen;
    }

    public void bindLabels(String title, String subtitle, String from, String category, String id) {
        labels = new String[]{title, subtitle, from, category, id};
    }

    /** The top margin of the editor's panel: a fraction of the screen plus an offset in px. */
    public void adjustTopMargin(float fraction, int offset) {
        topMargin = fraction;
        topMarginOffset = offset;
    }

    /** Shows the dialog with its title, message and the two buttons' texts. */
    public void showDialog(String title, String message, String positive, String negative) {
        dialog = new String[]{title, message, positive, negative};
    }

    /** The key a layer's cached state is kept under. */
    public String getLayerKey(BaseLayer layer) {
        return layer == null ? null : String.valueOf(layer.id);
    }

    public void applyRequest(AdRequest request) {
        this.request = request;
    }

    public void stopPlayback() {
        playing = false;
    }

    public void releaseMedia() {
        playing = false;
    }

    public void resetState() {
        cacheMap.clear();
    }

    public void resetLayers() {
        cacheMap.clear();
        refreshLayout();
    }

    public void refreshLayout() {
        layoutVersion++;
    }
}
