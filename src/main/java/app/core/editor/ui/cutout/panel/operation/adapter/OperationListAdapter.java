package app.core.editor.ui.cutout.panel.operation.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import c.x.r.rarl;

import com.mmxjandroid.txcameracts.R;

import java.util.List;

import app.core.editor.ui.cutout.panel.operation.model.OperationListItem;
import app.camera.preview.EditorLayerElement;
import app.drawing.erase.BaseLayer;
import kotlin.jvm.internal.Intrinsics;

/**
 * 列表适配器
 */
public final class OperationListAdapter extends RecyclerView.Adapter<OperationListAdapter.BucketNode> {

    // 列表数据源
    public List<? extends OperationListItem> items;

    // 当前选中的列表位置
    public int selectedPosition = -1;

    public OnActionListener listener;

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : items.size();
    }

    public final void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    /**
     * 选择对应的图层对象
     *
     * @param layer 图层对象
     * @param info  图像对象
     */
    public final void selectLayer(BaseLayer layer, EditorLayerElement info) {
        // 先将之前选择项取消选中状态
        deselectItem(this.selectedPosition);

        // With both arguments null the previous item is only deselected and selectedPosition is
        // left pointing at it.
        if (layer != null || info != null) {
            // An image takes priority over a layer: when info is non-null the first item is
            // selected and the layer is ignored.
            if (info != null) {
                // 选中位置故定在第一位
                selectedPosition = 0;
            } else if (layer != null) {
                List<? extends OperationListItem> items = this.items;
                if (items != null) {
                    // 遍历数据源，判断当前图层对象是否存在，找到并记录位置
                    int length = getItemCount();
                    if (length > 0) {
                        int i = 0;

                        while (true) {
                            int index = i + 1;
                            // The first item whose layer equals the given one wins; if none
                            // matches, selectedPosition keeps its earlier value, which was already
                            // deselected above.
                            if (Intrinsics.areEqual(items.get(i).getLayer(), layer)) {
                                this.selectedPosition = i;
                                break;
                            }

                            if (index >= length) {
                                break;
                            }
                            i = index;
                        }
                    }
                }
            }

            // 位置有效情况下，刷新界面
            int index = this.selectedPosition;
            // The bounds check covers a stale selectedPosition after setItems shrank the list, and
            // the -1 meaning no selection.
            if (index >= 0 && index < getItemCount()) {
                List<? extends OperationListItem> items = this.items;
                if (items != null) {
                    items.get(selectedPosition).setSelected(true);
                    notifyItemChanged(selectedPosition);
                }
            }
        }
    }

    @Override
    public BucketNode onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ue, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n                .inflate(R.layout.item_operation_simplify_view, parent, false)");

        return new BucketNode(view);
    }

    public final void setItems(List<? extends OperationListItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BucketNode holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<? extends OperationListItem> items = this.items;
        Intrinsics.checkNotNull(items);

        final OperationListItem dataBean = items.get(position);
        EditorLayerElement original = null;
        List<? extends OperationListItem> items2 = this.items;
        if (items2 != null) {
            // The first item is read as the original image for every row; this throws if the list
            // is empty, so position 0 must hold the original entry.
            OperationListItem bean = items2.get(0);
            if (bean != null) {
                original = bean.getInfo();
            }
        }

        holder.bind(dataBean, original);
        // Listeners capture the bound position, so after inserts or removals without a rebind they
        // report a stale position.
        holder.getContainer().setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View view) {
                onSelectClick(dataBean, OperationListAdapter.this, position, view);
            }
        }));
        holder.getDeleteView().setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onDeleteClick(dataBean, OperationListAdapter.this, position, view);
            }
        }));
    }

    public final void deselectItem(int position) {
        boolean valid = position >= 0 && position < getItemCount();
        if (valid) {
            List<? extends OperationListItem> items = this.items;
            if (items != null) {
                items.get(position).setSelected(false);
                notifyItemChanged(position);
            }
        }
    }

    // ------------------------------ 事件回调 ------------------------------ //

    public static final void onSelectClick(OperationListItem dataBean, OperationListAdapter this$0, int position, View view) {
        Intrinsics.checkNotNullParameter(dataBean, "$dataBean");
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // 未选中且非 TYPE_CAMERA 的项可被选中显示，TYPE_ORIGINAL 项还需已有图像
        boolean showable = false;
        // An item that is already selected, or a TYPE_CAMERA item, never goes to the display
        // branch; a TYPE_ORIGINAL item without a bitmap also falls through to the select branch.
        if (!dataBean.isSelected() && dataBean.getType() != OperationListItem.TYPE_CAMERA) {
            showable = true;
            if (dataBean.getType() == OperationListItem.TYPE_ORIGINAL) {
                EditorLayerElement info = dataBean.getInfo();
                showable = (info != null ? info.getBitmap() : null) != null;
            }
        }

        // In the select branch no item is marked selected here; only the listener is told, and
        // selectedPosition still moves to the clicked position.
        if (!showable) {
            // 先判断当前项点击是否之前已选中状态
            if (!dataBean.isSelected()) {
                this$0.deselectItem(this$0.selectedPosition);
            }

            // 触发列表项选中事件
            OnActionListener actionListener = this$0.listener;
            if (actionListener != null) {
                actionListener.onAction(OnActionListener.ACTION_SELECT, dataBean);
            }
            this$0.selectedPosition = position;
        } else {
            OnActionListener actionListener2 = this$0.listener;
            if (actionListener2 != null) {
                actionListener2.onAction(OnActionListener.ACTION_DISPLAY, dataBean);
            }

            // The old item is cleared before the new one is marked, so at most one item carries
            // the selected flag after a display click.
            this$0.deselectItem(this$0.selectedPosition);
            dataBean.setSelected(true);
            this$0.notifyItemChanged(position);
            this$0.selectedPosition = position;
        }
    }

    public static final void onDeleteClick(OperationListItem dataBean, OperationListAdapter this$0, int position, View view) {
        Intrinsics.checkNotNullParameter(dataBean, "$dataBean");
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // 仅限输入原图项，可以进行移除操作
        if (dataBean.getType() == OperationListItem.TYPE_ORIGINAL) {
            dataBean.setInfo((EditorLayerElement) null);
            dataBean.setSelected(false);

            this$0.notifyItemChanged(position);
        }

        // 触发列表项移除事件
        OnActionListener actionListener = this$0.listener;
        if (actionListener != null) {
            actionListener.onAction(OnActionListener.ACTION_DELETE, dataBean);
        }
    }

    // 列表项点击事件
    public interface OnActionListener {
        int ACTION_SELECT = 0;
        int ACTION_DISPLAY = 1;
        int ACTION_DELETE = 2;

        void onAction(int action, OperationListItem task);
    }

    // 列表项对象
    public static final class BucketNode extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView statusView;
        public final TextView nameView;
        public final ImageView deleteView;
        public final rarl containerView;

        public BucketNode(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");

            this.imageView = (ImageView) view.findViewById(R.id.a10);
            this.statusView = (TextView) view.findViewById(R.id.b1c);
            this.nameView = (TextView) view.findViewById(R.id.b3c);

            View v = view.findViewById(R.id.z0);
            Intrinsics.checkNotNullExpressionValue(v, "view.findViewById(R.id.iv_delete)");
            this.deleteView = (ImageView) v;

            v = view.findViewById(R.id.ajr);
            Intrinsics.checkNotNullExpressionValue(v, "view.findViewById(R.id.rl_container)");
            this.containerView = (rarl) v;
        }

        public final rarl getContainer() {
            return this.containerView;
        }

        public final ImageView getDeleteView() {
            return this.deleteView;
        }

        public final void bind(OperationListItem dataBean, EditorLayerElement original) {
            // The null-safe comparison treats a null item as not selected, hiding the delete and
            // status views.
            if (Intrinsics.areEqual(dataBean == null ? null : dataBean.isSelected(), true)) {
                this.deleteView.setVisibility(View.VISIBLE);
                this.statusView.setVisibility(View.VISIBLE);
                this.statusView.setText(R.string.ex);
                if (original != null && dataBean.getLayer() != null) {
                    // The status text is blanked only when the original's state and the layer's
                    // config level both equal 1.
                    if (original.state == 1 && dataBean.getLayer().getConfig().level == 1) {
                        this.statusView.setText("");
                    }
                }
            } else {
                this.deleteView.setVisibility(View.INVISIBLE);
                this.statusView.setVisibility(View.INVISIBLE);
            }

            // The background is reset on every bind because recycled holders may still carry the
            // stencil background set below.
            this.imageView.setBackground(ContextCompat.getDrawable(this.imageView.getContext(), R.color.ev));
            Integer type = null;
            if (dataBean != null) {
                type = dataBean.getType();
            }

            boolean original2 = type != null && type == OperationListItem.TYPE_ORIGINAL;
            if (original2) {
                if (dataBean.getInfo() != null && dataBean.getInfo().getBitmap() != null) {
                    this.imageView.setImageBitmap(dataBean.getInfo().getBitmap());
                } else {
                    this.imageView.setImageResource(R.drawable.akg);
                }

                this.nameView.setText(this.nameView.getContext().getString(R.string.cq));
            } else {
                boolean layer2 = type != null && type == OperationListItem.TYPE_STENCIL;
                if (layer2) {
                    if (dataBean.getLayer() != null && dataBean.getLayer().getThumbnail() != null) {
                        this.imageView.setImageBitmap(dataBean.getLayer().getThumbnail());
                        this.imageView.setBackground(ContextCompat.getDrawable(this.imageView.getContext(), R.drawable.aki));
                    } else {
                        this.imageView.setImageResource(R.drawable.a4i);
                    }

                    if (!TextUtils.isEmpty(dataBean.getText())) {
                        this.nameView.setText(dataBean.getText());
                    } else {
                        TextView v = nameView;
                        v.setText(v.getContext().getString(R.string.aaq));
                    }
                } else {
                    // A camera row hides delete and status views even when it is flagged selected,
                    // overriding the branch above.
                    boolean buff = type != null && type == OperationListItem.TYPE_CAMERA;
                    if (buff) {
                        this.deleteView.setVisibility(View.INVISIBLE);
                        this.statusView.setVisibility(View.INVISIBLE);
                        this.imageView.setImageResource(R.drawable.akh);

                        // The camera label joins two string resources; the second is the same
                        // default name used for unnamed stencil rows.
                        String s = Intrinsics.stringPlus(this.nameView.getContext().getString(R.string.ai),
                                this.nameView.getContext().getString(R.string.aaq));
                        this.nameView.setText(s);
                    }
                }
            }
        }
    }
}
