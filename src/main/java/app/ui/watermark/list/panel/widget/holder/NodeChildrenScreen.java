package app.ui.watermark.list.panel.widget.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.base2.BaseScreen;
import app.ui.base2.ScreenContract;
import app.ui.base2.ScreenListener;
import app.ui.data.ScreenNode;
import app.media.DensityUtil;
import app.ui.watermark.list.panel.model.ChoiceScreenInfo;
import app.ui.watermark.list.panel.util.ScreenNodeConverter;

/**
 * Screen showing the children of a node as a horizontal row and applying a chosen child to its own
 * info.
 */
public class NodeChildrenScreen extends BaseScreen<ChoiceScreenInfo> implements ScreenListener {

    public RecyclerView recyclerView;
    public WatermarkListAdapter adapter;
    public ScreenNode data;
    public ScreenNodeConverter converter;

    public NodeChildrenScreen(ScreenNodeConverter converter) {
        this.converter = converter;
    }

    @Override
    public void onResume() {
        loadData();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onCreated() {
        if (adapter != null) {
            // Detaches this screen from the adapter's listener so created holders stop calling
            // back into it.
            adapter.setScreenListener(null);
        }
    }

    public final void loadData() {
        if (data == null) {
            return;
        }

        // The node itself is converted for this screen's info; its children are converted
        // separately for the rows.
        ChoiceScreenInfo rewardInfo = (ChoiceScreenInfo) converter.convertInfo(data);
        if (rewardInfo != null) {
            setInfo(rewardInfo);
        }
        if (adapter != null && data != null) {
            // The list is rebuilt from scratch on each load, so repeated loads never duplicate
            // rows.
            adapter.clearScreens();
            List<ScreenNode> screens = data.children;
            if (screens != null) {
                List<ScreenContract> ads = new ArrayList<>();
                for (ScreenNode screenNode : screens) {
                    ScreenContract content = converter.convert(screenNode);
                    // Each row gets both a converted content and its own info from the same node.
                    content.setInfo(converter.convertInfo(screenNode));
                    ads.add(content);
                }
                adapter.addScreens(ads);
            }
        }
    }

    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.v8;
    }

    @Override
    public void onInitView() {
        recyclerView = rootView.findViewById(R.id.aig);
        LinearLayoutManager layoutManager = new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        if (adapter == null) {
            // Width is a 4.5th of the screen so four items show fully and the fifth is cut to hint
            // at scrolling.
            int width = (int) (DensityUtil.getScreenWidth(rootView.getContext()) / 4.5);
            adapter = new WatermarkListAdapter(width);
        }
        recyclerView.setAdapter(adapter);
        adapter.setScreenListener(this);
        loadData();
    }

    @Override
    public void bindData(ScreenNode data) {
        super.bindData(data);
    }

    @Override
    public int getSpacing(View itemView) {
        return DensityUtil.dp2px(itemView.getContext(), 64);
    }

    public void setData(ScreenNode data) {
        // Same reference skips the reload, so mutating the existing node in place needs an
        // explicit loadData call.
        if (this.data == data) {
            return;
        }
        this.data = data;
        loadData();
    }

    public void setSelectMode(boolean selectMode) {
        if (adapter != null) {
            adapter.setSelectMode(selectMode);
        }
    }

    public void onAfterSelect() {

    }

    @Override
    public void onItemSelected(ScreenContract item) {
        // Nothing is applied or refreshed before an info exists, but onAfterSelect always runs.
        if (rewardInfo != null) {
            rewardInfo.apply(item);
            adapter.notifyDataSetChanged();
        }
        onAfterSelect();
    }
}
