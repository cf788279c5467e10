package app.ads.camera.module.cutout.edit.template;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.List;

import app.ads.camera.module.sticker.bean.TemplateCutoutLayer;
import app.editor.layers.loader.LayerManager;
import app.ads.camera.module.cutout.edit.template.item.TemplateListEntry;
import app.ads.camera.module.cutout.edit.template.adapter.LayerListAdapter;
import app.camera.preview.EditorLayerElement;
import app.ads.camera.module.cutout.presenter.TemplateLayerListHost;
import app.ui.base2.BaseScreen;
import app.ui.data.ScreenNode;

/**
 * @brief Choose a added template
 */
public class TemplateLayerListScreen extends BaseScreen<TemplateLayerListHost>
        implements View.OnClickListener {

    public View nextView;
    public View tipView;
    public View nextGroup;
    public LayerListAdapter adapter;
    public RecyclerView recyclerView;
    public View actionView;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.aok:
                if (presenter != null) {
                    presenter.onNextClick();
                }
                break;
            case R.id.amp:
                showTip();
                if (presenter != null) {
                    presenter.onConfirm();
                }
                break;
        }
    }

    public final void populate(LayerListAdapter adapter) {
        if (presenter == null) {
            return;
        }
        // The first entry carries only the presenter's category, so adapter positions are offset
        // by one from layers.
        List<TemplateListEntry> list = new ArrayList<>();
        TemplateListEntry add = new TemplateListEntry();
        add.setCategory(presenter.getCategory());
        list.add(add);
        List<TemplateCutoutLayer> thirds = presenter.getLayers();
        LayerManager manager = presenter.getLayerManager();
        // Layers are walked from last to first, so the most recent one is listed first.
        for (int i = thirds.size() - 1; i >= 0; i -= 1) {
            TemplateCutoutLayer item = thirds.get(i);
            TemplateListEntry task = new TemplateListEntry();
            task.setData(item);

            BaseScreen state = manager.getEntry(item);
            // counts above 21150 are shown as a number after the label
            int count = state != null ? state.getInfo().count : 21150;
            int progress = count - 21150;
            Context context = rootView.getContext();
            String label = context.getResources().getString(R.string.aaq);
            if (progress > 0) {
                label = label + " " + progress;
            }
            task.setLabel(label);
            list.add(task);
        }
        // Code 0 makes nextGroup visible and code 1 hides it.
        if (thirds.size() > 0 && presenter.getCategory() != null) {
            setNextVisibility(0);
        } else {
            setNextVisibility(1);
        }
        // Ten or more layers drop the trailing entry, so it appears only below that count.
        if (thirds.size() < 10) {
            TemplateListEntry task = new TemplateListEntry();
            task.setType(3);
            list.add(task);
        }
        adapter.setItems(list);
    }

    public void setNextVisibility(int visibility) {
        if (nextGroup == null) {
            return;
        }
        switch (visibility) {
            case 0: //VISIBLE
                nextGroup.setVisibility(View.VISIBLE);
                break;
            case 1:
            case 2: //INVISIBLE
                nextGroup.setVisibility(View.INVISIBLE);
                break;
        }
    }

    public final void setupRecycler() {
        LinearLayoutManager layout = new LinearLayoutManager(
                recyclerView.getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layout);

        adapter = new LayerListAdapter();
        adapter.setOnItemClickListener((i, item) -> {
            if (presenter == null) {
                return;
            }
            // The first switch is on the listener's first argument, the inner one on the item
            // type; unmatched pairs do nothing.
            switch (i) {
                case 0:
                switch (item.getType()) {
                    case 1: presenter.onAddClick(); break;
                    case 2: presenter.onItemClick(item.getData()); break;
                    case 3: presenter.onMoreClick(); break;
                }
                break;
                case 1:
                switch (item.getType()) {
                    case 1: presenter.onSecondAdd(); break;
                    case 2: presenter.onSecondItem(item.getData()); break;
                }
                break;
                case 2:
                switch (item.getType()) {
                    case 1: presenter.onThirdAdd(); break;
                    case 2: presenter.onThirdItem(item.getData());
                        // Only this path rebuilds the list right after the presenter call.
                        populate(adapter);
                        break;
                }
                break;
            }
        });
        recyclerView.setAdapter(adapter);

        // The adapter must be set on the view before populate fills it.
        populate(adapter);
    }

    @Override
    public void onViewCreated() {
        nextView = rootView.findViewById(R.id.aok);
        actionView = rootView.findViewById(R.id.amp);
        tipView = rootView.findViewById(R.id.a7o);
        nextGroup = rootView.findViewById(R.id.eu);
        recyclerView = rootView.findViewById(R.id.amb);
        actionView.setOnClickListener(this);
        nextView.setOnClickListener(this);
        setupRecycler();
        if (presenter != null) {
            presenter.onShow();
        }
    }

    @Override
    public void beautyGroup() {
        // Clearing rootView means populate must not run after this, since it reads the context
        // from rootView.
        rootView = null;
    }

    @Override
    public void setAppContext(ScreenNode context) {
        appContext = context;
    }

    public void updateItem(TemplateCutoutLayer data, EditorLayerElement state) {
        if (adapter == null) {
            return;
        }
        adapter.updateItem(data, state);
    }

    public void showTip() {
        if (tipView == null) {
            return;
        }
        tipView.setVisibility(View.VISIBLE);
        // The view is hidden 3000 ms later; repeated taps schedule several hides and the first one
        // due hides it.
        tipView.postDelayed(() -> {
            if (tipView == null) {
                return;
            }
            tipView.setVisibility(View.GONE);
        }, 3000);
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.v_;
    }
}
