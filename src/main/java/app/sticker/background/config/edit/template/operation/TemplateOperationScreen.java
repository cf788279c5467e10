/*
 * Shows a bottom panel for choosing a template, in one of two layouts. Outside edit mode it shows
 * a single template picker. In edit mode it shows two tabs: the picker and a horizontal list of
 * edit-mode templates. onInitView finds the views, picks the layout from StickerState.isOpen(),
 * wires the buttons, then calls reload to sync the presenter's current template into the picker
 * and load its data. Picker confirmations, list items that need no unlock, close and confirm
 * clicks are all passed to the presenter.
 */
package app.sticker.background.config.edit.template.operation;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import custom.view.tabs.TabBarView;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.List;

import app.widget.ExceptionLayout;
import app.widget.TemplateSelectView;

import app.sticker.background.core.helper.DialogShower;
import app.sticker.background.config.util.MarketUtil;
import app.sticker.background.config.util.EditModeTemplates;
import app.sticker.background.config.edit.template.operation.edit.TemplateEditModeAdapter;
import app.sticker.background.config.edit.template.operation.BackgroundConfigs;
import app.editor.layers.loader.StickerState;
import app.core.module.base.dialog.NoticeDialog;
import app.sticker.background.config.edit.template.operation.AbstractHistoryHolder;
import app.core.tablayout.listener.TabEntity;
import app.core.tablayout.listener.OnTabSelectListener;
import app.core.tablayout.entity.TabInfo;
import app.ui.base2.BaseScreen;
import app.ui.node.PageInfo;
import app.ui.data.ScreenNode;

/**
 *  Operation Template
 */

public class TemplateOperationScreen extends BaseScreen<AbstractHistoryHolder> implements View.OnClickListener, BackgroundConfigs {
    public TemplateSelectView templateSelectView;//template item
    public ExceptionLayout exceptionLayout;//exception layout
    public RecyclerView beautyGroup;
    public TextView titleView;
    public TabBarView tabLayout;
    public TemplateEditModeAdapter eventTracker;

    @Override
    public int getPanelHeight(View rootView) {
        // Multiplies before dividing, so integer math keeps 30 percent of the root height: 1000 px
        // gives 300, and 1001 px gives 30030 / 100 = 300.
        return rootView.getHeight() * 30 / 100;
    }


    @Override
    public int getLayoutId() {
        return R.layout.vf;
    }


    @Override
    public void onCreated() {
        rootView = null;
    }

    /**
     * Builds the two tabs with ids 1 and 2 from string resources. The listener below works by tab
     * position, not id: position 0 is the picker and any other position is the edit-mode list.
     */
    public final void initTabs() {
        ArrayList<TabEntity> beautyTabs = new ArrayList<>();
        Resources resources = rootView.getContext().getResources();
        beautyTabs.add(new TabInfo(1, resources.getString(R.string.anm), 0, 0));
        beautyTabs.add(new TabInfo(2, resources.getString(R.string.a0w), 0, 0));
        tabLayout.setTabData(beautyTabs);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Showing the picker also refreshes it. Showing the list reads eventTracker, which
                // initBeautyGroup creates right after this method in switchMode. The list stays
                // hidden when the adapter has no items; otherwise it is shown and the exception
                // layout is set to its DATA state.
                if (position == 0) {
                    getBeautyGroup(TemplateOperationScreen.this).setVisibility(View.GONE);
                    getTemplateSelectView(TemplateOperationScreen.this).setVisibility(View.VISIBLE);
                    getTemplateSelectView(TemplateOperationScreen.this).refresh();
                } else {
                    getTemplateSelectView(TemplateOperationScreen.this).setVisibility(View.GONE);
                    if (getEventTracker(TemplateOperationScreen.this).getItemCount() == 0){
                       getBeautyGroup(TemplateOperationScreen.this).setVisibility(View.GONE);
                    }else{
                       getBeautyGroup(TemplateOperationScreen.this).setVisibility(View.VISIBLE);
                        getExceptionLayout(TemplateOperationScreen.this).setLayoutState(ExceptionLayout.LayoutState.DATA);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    /**
     * Template Changed
     */
    public void applyTemplate(ScreenNode template) {
        // Does nothing if the picker has not been found yet (before onInitView) or if the template
        // is null.
        if (templateSelectView != null && template != null) {
            templateSelectView.setCurrentTemplate(template);
        }
    }

    /**
     * Called back by the picker, which onInitView registers with this screen as its handle
     * listener.
     */
    @Override
    public void onTemplateSelected(ScreenNode template) {
        // tell presenter template is confirmed
        if (presenter != null) {
            presenter.onTemplateSelected(template);
        }
    }

    public final void refreshTemplate(){
        // sync currentTemplate again
        ScreenNode template = presenter.getCurrentTemplate();
        templateSelectView.setCurrentTemplate(template);
    }

    @Override
    public void onInitView() {
        // Every view must be found before switchMode, because both of its branches change
        // titleView, tabLayout or the picker.
        View closeButton  = rootView.findViewById(R.id.j8);
        View confirmButton = rootView.findViewById(R.id.amp);
        titleView = rootView.findViewById(R.id.b0c);
        tabLayout = rootView.findViewById(R.id.f1);
        beautyGroup = rootView.findViewById(R.id.am1);

        templateSelectView = (TemplateSelectView) rootView.findViewById(R.id.qc);
        templateSelectView.setOnTemplateHandleListener(this);
        exceptionLayout = rootView.findViewById(R.id.o_);
        // The exception layout's reload action runs the same reload as initial setup.
        exceptionLayout.setReloadOnclickListener(this::reload);

        // default state
        switchMode(StickerState.isOpen());
        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // onTemplateChange may store currentTemplate before titleView exists, so the title is
        // applied here instead.
        if (currentTemplate != null) {
            titleView.setText(currentTemplate.title);
        }

        // Loads the picker data first, then tells the presenter the screen is shown.
        reload();
        if (presenter != null) {
            presenter.onShow();
        }
    }

    public final void reload(){
        //sync current template state
        refreshTemplate();
        // Current template is synced first, then the exception layout is attached, then loadData
        // runs; this order repeats on every reload.
        templateSelectView.setExceptionLayout(exceptionLayout);
        templateSelectView.loadData();
    }

    @Override
    public void onTemplateChange(PageInfo template) {
        this.currentTemplate = template;
        if (template != null && titleView != null) {
            titleView.setText(template.title);
        }
    }


    public final void switchMode(boolean isEditMode) {
        EditModeTemplates.INSTANCE.getList();
        if (isEditMode){
            titleView.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            initTabs();
            initBeautyGroup();
        }else {
            titleView.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            templateSelectView.setVisibility(View.VISIBLE);
            beautyGroup.setVisibility(View.GONE);
        }
    }

    public final void initBeautyGroup() {
        // Items scroll horizontally, in normal (not reversed) order.
        beautyGroup.setLayoutManager(new LinearLayoutManager(rootView.getContext(), RecyclerView.HORIZONTAL, false));

        List list = EditModeTemplates.INSTANCE.getList();
        // On an item click with a presenter set, the item data is downloaded and turned into a
        // TemplateItem. An item needing unlock opens the market notice, and any other item goes to
        // presenter.onItemSelected. With no presenter the click does nothing, and both branches
        // return null.
        eventTracker = new TemplateEditModeAdapter(rootView.getContext(), list, data -> {
            if (presenter != null) {

                BackgroundConfigs.download(data, data1 -> {
                            TemplateItem templateItem = BackgroundConfigs.toTemplateItem(data1);
                            if (templateItem.needUnlock) {
                                showMarketNotice(rootView.getContext());
                            }else{
                                presenter.onItemSelected(templateItem);
                            }
                        }
                );
                return null;
            }else {
                return null;
            }

        });
        beautyGroup.setAdapter(eventTracker);
    }

    /**
     * Static accessors let the anonymous tab listener reach the fields through TemplateOperationScreen.this.
     */
    public static TemplateSelectView getTemplateSelectView(TemplateOperationScreen template4Edit) {

        return template4Edit.templateSelectView;

    }

    public static ExceptionLayout getExceptionLayout(TemplateOperationScreen template4Edit){
        return template4Edit.exceptionLayout;
    }



    public static RecyclerView getBeautyGroup(TemplateOperationScreen template4Edit) {
        return template4Edit.beautyGroup;
    }


    /**
     * The message and icon are set after the dialog is handed to DialogShower.showDialog.
     */
    public static void showNoticeDialog(Context context, NoticeDialog.NoticeDialogListener listener) {
        // The listener is set before showing, so the confirm and cancel callbacks are in place
        // when the dialog appears.
        NoticeDialog noticeDialog = new NoticeDialog(context);
        noticeDialog.setListener(listener);
        DialogShower.showDialog(noticeDialog);
        noticeDialog.setMessage(R.string.anu);
        noticeDialog.setIcon(R.drawable.a7j);
    }

    public static TemplateEditModeAdapter getEventTracker(TemplateOperationScreen template4Edit) {
        return  template4Edit.eventTracker;
    }

    /**
     * Confirming opens the market page through MarketUtil for a fixed package name, and cancelling
     * does nothing.
     */
    public static void showMarketNotice(Context context) {
        showNoticeDialog(context, new NoticeDialog.NoticeDialogListener() {
            @Override
            public void onConfirm() {
                MarketUtil.openMarket(context, "com.example.app");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the close and confirm buttons register this listener, in onInitView. Each id maps
        // to one presenter call, and a click is ignored when the presenter is null.
        switch (view.getId()) {
            case R.id.j8:
                if (presenter != null) {
                    presenter.close();
                }
                break;
            case R.id.amp:
                if (presenter != null) {
                    presenter.onConfirmClick();
                }
                break;
            default:
                break;
        }
    }
}
