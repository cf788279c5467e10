/*
 * Base screen for guide pages that binds the close, action, content, bottom bar, template selector
 * and error views from its layout. It also keeps the template selector in step with the screen
 * listener. onViewCreated wires the views, reports guide state 0 to the subclass, loads the
 * templates, and then tells the listener the screen is shown. Subclasses decide how guide states
 * are checked and shown, and setState hands an outside state change to them.
 */
package app.sticker.background.config;

import android.view.View;

import com.mmxjandroid.txcameracts.R;

import app.widget.ExceptionLayout;
import app.widget.TemplateSelectView;

import app.ui.adkit.format.interstitial.listener.GuideScreenListener;
import app.ui.data.ScreenNode;
import app.ui.base2.BaseScreen;
import app.ui.node.UiNode;
import app.sticker.background.config.callback.OnTemplateHandleListener;

public abstract class BaseGuideFragment extends BaseScreen<GuideScreenListener> implements View.OnClickListener, OnTemplateHandleListener {

    public View closeView;
    public TemplateSelectView templateView;
    public View actionView;
    public View contentView;
    public View bottomBar;
    public ExceptionLayout exceptionLayout;
    
    public BaseGuideFragment() {
    }

    // --- 引导核心 ---

    /**
     * 检查引导状态，子类需要实现此方法来确定是否显示引导
     */
    public abstract void checkGuideState();

    /**
     * 处理引导状态变化，由子类实现
     */
    public abstract void onGuideStateChanged(int state);

    // --- ScreenNode 模板回调 ---

    @Override
    public void onCreated() {
        rootView = null;
    }

    @Override
    public void onNodeChanged(ScreenNode node) {
        // Template changes coming back from the selector go to the listener; with no listener they
        // are dropped.
        if (listener != null) listener.onTemplateChanged(node);
    }

    /**
     * templateView is not null-checked here, so this must run only after onViewCreated has
     * assigned it.
     */
    public void syncTemplate() {
        if (listener != null) {
            ScreenNode current = listener.getCurrentTemplate();
            templateView.setCurrentTemplate(current);
        }
    }

    public void applyNode(ScreenNode node) {
        if (node == null || templateView == null) return;
        templateView.setCurrentTemplate(node);
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.vg;
    }

    /**
     * The error layout's reload button also runs this, so a retry resyncs and reloads exactly as
     * the first load did.
     */
    public final void refreshTemplates() {
        syncTemplate();
        templateView.setExceptionLayout(exceptionLayout);
        templateView.reloadData();
    }

    @Override
    public void onViewCreated() {
        closeView = rootView.findViewById(R.id.aok);
        actionView = rootView.findViewById(R.id.amp);
        contentView = rootView.findViewById(R.id.a7o);
        bottomBar = rootView.findViewById(R.id.eu);

        templateView = rootView.findViewById(R.id.qc);
        templateView.setOnTemplateHandleListener(this);
        exceptionLayout = rootView.findViewById(R.id.o_);
        exceptionLayout.setReloadOnclickListener(this::refreshTemplates);

        actionView.setOnClickListener(this);
        closeView.setOnClickListener(this);

        // In a subclass whose guide view is looked up after this super call, this initial state 0
        // reaches a null view and does nothing.
        onGuideStateChanged(0);
        refreshTemplates();
        if (listener != null) {
            listener.onShow();
            // Simple-play is applied only after refreshTemplates, so the first load runs before
            // this setting is known.
            templateView.setSimplePlay(listener.isSimplePlay());
        }
    }

    @Override
    public void setScreenNode(UiNode screenNode) {
        this.screenNode = screenNode;
    }
    
    @Override
    public int getHeightOffset(View actionView){
        // Integer math multiplies before dividing: a height of 200 gives 6000 / 100 = 60, and a
        // height of 5 gives 150 / 100 = 1.
        return actionView.getHeight() * 30 / 100;
    }

    /** The page hands on the guide's new state. */
    public void setState(int state) {
        onGuideStateChanged(state);
    }
}
