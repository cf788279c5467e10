package app.cutout.edit;

import org.json.JSONException;
import org.json.JSONObject;

import app.main.studio.ui.remote.response.TemplateResponse;
import app.sticker.background.config.BaseGuideFragment;
import app.ui.adkit.format.interstitial.listener.GuideScreenListener;
import app.ui.data.ScreenNode;

/**
 * The cutout edit page as the host of its template guide (mode 6): a template picked in the
 * guide's list is downloaded and loaded onto the page's canvas, the guide's add-photo asks for
 * another cut and its save saves the page.
 */
public class GuidePanelListener implements GuideScreenListener {
    public final CutoutEditPage page;
    public final BaseGuideFragment guide;
    /** The template the page shows (the last one loaded), as the guide's list marks it. */
    public ScreenNode current;

    public GuidePanelListener(CutoutEditPage page, BaseGuideFragment guide) {
        this.page = page;
        this.guide = guide;
    }

    @Override
    public void onShow() {
        page.setGuideShowing(true);
    }

    @Override
    public boolean isEnabled() {
        return !page.busy;
    }

    @Override
    public ScreenNode getScreenNode() {
        return page.getScreenNode();
    }

    /** The guide is closed: the page takes it down. */
    @Override
    public void close() {
        page.hideGuide();
    }

    @Override
    public void onDismiss() {
        close();
    }

    /** The guide keeps no state of the page's to pause. */
    @Override
    public void onPause() {
    }

    @Override
    public void onBind(ScreenNode key) {
        current = key;
    }

    /** The template's material (its zip and md5 as the list gives them) goes to the page's download. */
    @Override
    public void onTemplateChanged(ScreenNode node) {
        if (!(node instanceof app.config.loader.model.TemplateListItem)) {
            return;
        }
        app.config.loader.model.TemplateListItem template = (app.config.loader.model.TemplateListItem) node;
        TemplateResponse.Data.Item item;
        try {
            JSONObject json = new JSONObject();
            json.put("id", template.getId());
            json.put("name", template.getName());
            json.put("templateUrl", template.downloadUrl);
            json.put("fileMd5", template.md5);
            item = new TemplateResponse.Data.Item(json, 0, null);
        } catch (JSONException e) {
            return;
        }
        page.downloadTemplate(item, loaded -> {
            if (loaded) {
                current = node;
                guide.applyNode(node);
            }
        });
    }

    @Override
    public ScreenNode getCurrentTemplate() {
        return current;
    }

    @Override
    public boolean isSimplePlay() {
        return false;
    }

    @Override
    public void onAddPhoto() {
        page.checkLimit();
    }

    @Override
    public void onSave() {
        page.showPending(true);
    }
}
