package app.ads.camera.module.cutout.edit.template;

import android.text.TextUtils;
import android.view.View;

import com.mmxjandroid.txcameracts.R;

import app.widget.TemplateHeadListView;

import app.ads.camera.module.analytics.EventTracker;
import app.ads.camera.module.cutout.edit.makehead.listener.MakeHeadTemplateListener;
import app.ads.camera.module.cutout.presenter.MakeHeadTemplatePresenter;
import app.ads.camera.module.material.remote.model.data.MakeHeadTemplate;
import app.common.camera.data.bean.StyleInfo;
import app.ui.base2.BaseScreen;
import app.ui.data.ScreenNode;

/**
 * @brief UI of template category header list
 */
public class MakeHeadTemplateScreen extends BaseScreen<MakeHeadTemplatePresenter>
        implements View.OnClickListener, MakeHeadTemplateListener {

    public TemplateHeadListView headListView;
    public String templateId = "";
    public View actionView;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.amp) {
            if (presenter != null) {
                presenter.onConfirm();
            }
        }
    }

    @Override
    public void bindContext(MakeHeadTemplate context) {
        if (presenter != null) {
            // Stored before onBind so refreshTemplate can prefer this id over the style label; a
            // null context leaves it empty.
            this.templateId = context != null ? context.getId() : "";
            presenter.onBind(context);
        }
    }

    public void selectTemplate(MakeHeadTemplate context) {
        if (context != null && headListView != null) {
            headListView.setSelectTemplate(context.getId());

            EventTracker.logEvent(
                    "edit_makehead_feed",
                    null,
                    null,
                    "sticker",
                    null,
                    null,
                    null,
                    context.getId());
        }
    }

    public final void refreshTemplate() {
        // Runs from both onViewCreated and onStyleChanged, so either the style or the list may not
        // exist yet.
        if (adStyle == null || headListView == null) {
            return;
        }
        long category;
        try {
            // A thumbnail that is not a number falls back to category 0 instead of throwing.
            category = Long.parseLong(adStyle.thumbnail);
        } catch (NumberFormatException ignore) {
            category = 0;
        }
        // An id already set by bindContext wins; the style label is used only while templateId is
        // empty.
        String id = templateId;
        if (TextUtils.isEmpty(id)) {
            id = adStyle.label;
        }
        headListView.setTemplate(category, id);
    }

    @Override
    public void onViewCreated() {
        actionView = rootView.findViewById(R.id.amp);
        headListView = rootView.findViewById(R.id.aie);
        actionView.setOnClickListener(this);
        headListView.setOnTemplateHandleListener(this);
        // Listeners are attached first so the list is wired before it gets its template.
        refreshTemplate();
        if (presenter != null) {
            presenter.onShow();
        }
        EventTracker.logPageEvent(
                "cutout_edit_page",
                null,
                "makehead_feed",
                null,
                null,
                null);
    }

    @Override
    public void setAppContext(ScreenNode context) {
        appContext = context;
    }

    @Override
    public void beautyGroup() {
    }

    @Override
    public void onStyleChanged(StyleInfo style) {
        adStyle = style;
        refreshTemplate();
    }

    public void updateVisibility(int visibility) {
        if (actionView == null) {
            return;
        }
        // Codes 0 and 1 both show the view; any code other than 0, 1 or 2 leaves visibility
        // unchanged.
        switch (visibility) {
            case 0:
            case 1: //VISIBLE
                actionView.setVisibility(View.VISIBLE);
                break;
            case 2: //INVISIBLE
                actionView.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Always reports the back press as handled.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.va;
    }
}
