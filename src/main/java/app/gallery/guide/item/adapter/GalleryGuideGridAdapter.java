package app.gallery.guide.item.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.SyncState.ActionHandler.list.BaseAdapter;
import app.gallery.guide.item.R;
import app.album.common.AlbumSharedData;
import app.gallery.guide.item.model.AdView;
import app.gallery.guide.item.model.GalleryGuideItem;
import app.gallery.guide.item.model.GalleryGuideInfo;
import app.gallery.guide.item.model.GuideConfig;
import app.gallery.guide.item.timeline.TimelineViewHolder;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Adapter over a mixed list: String rows become headers (type 2), GalleryGuideInfo rows become
 * guide cells (type 4), AdView rows with type 1 become type 5, and everything else is type 1.
 */
public final class GalleryGuideGridAdapter extends BaseAdapter<Object> {
    public View cameraItemView;

    public Function1<? super Integer, Unit> clickListener;

    public PickerListener listener;

    /**
     * Owned by the adapter and refilled in place, so holders that were given this list during
     * binding keep seeing the current selection.
     */
    public final ArrayList<Long> selectedIds;

    public GalleryGuideGridAdapter(PickerListener pickerListener) {
        this.listener = pickerListener;
        // Every new adapter turns off the shared companion flag, whatever state an earlier
        // instance left it in.
        app.gallery.guide.item.common.GalleryGridSharedState.Companion.setEnabled(false);
        this.selectedIds = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int i) {
        Object data = getData(i);
        // The checks run in order, so a String is always 2 and a GalleryGuideInfo always 4. An
        // AdView with type 1 is 5, and any other object, including null, falls to 1.
        return data instanceof String ? 2 : data instanceof GalleryGuideInfo ? 4 : (!(data instanceof AdView) || ((AdView) data).getType() != 1) ? 1 : 5;
    }

    public final Function1<Integer, Unit> getClickListener() {
        return (Function1<Integer, Unit>) this.clickListener;
    }

    public final void setClickListener(Function1<? super Integer, Unit> function1) {
        this.clickListener = function1;
    }

    public final View getCameraItemView() {
        return this.cameraItemView;
    }

    public final void clearListener() {
        this.listener = null;
    }

    public final void setCameraItemView(View view) {
        this.cameraItemView = view;
    }

    /**
     * The list's contents are copied, so later changes to the caller's list do not reach the
     * adapter.
     */
    public final void setSelectedIds(List<Long> list) {
        Intrinsics.checkNotNullParameter(list, "data");
        this.selectedIds.clear();
        this.selectedIds.addAll(list);
    }

    /**
     * Clears the selected flag on every AdView whose path matches, not only the first one.
     * TextUtils.equals treats two null paths as equal. The whole list is then redrawn even if
     * nothing matched.
     */
    public final void unselectPicture(AdView picture) {
        Intrinsics.checkNotNullParameter(picture, "picture");
        int i = 0;
        for (Object obj : getItems()) {
            int igual = i + 1;
            // The index only guards against counter overflow and is never used otherwise.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (obj instanceof AdView) {
                AdView item = (AdView) obj;
                if (TextUtils.equals(item.path, picture.path)) {
                    item.setSelected(false);
                }
            }
            i = igual;
        }
        notifyDataSetChanged();
    }

    /**
     * Types 2 and 5 count as header or camera rows. Type 4 guide cells do not count, even though
     * they use the camera layout.
     */
    public final boolean isHeaderOrCamera(int position) {
        int itemViewType = getItemViewType(position);
        return itemViewType == 2 || itemViewType == 5;
    }

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Type 3 is never returned by getItemViewType, so the CameraViewHolder branch is reached
        // only if a caller passes 3 directly.
        if (i == 2) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_timeline_header_view, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inflate(\n                    R.layout.item_video_timeline_header_view,\n                    parent,\n                    false\n                )");
            return new TitleViewHolder(inflate, this.listener);
        }
        if (i != 3) {
            if (i != 4) {
                if (i == 5) {
                    // A type 5 holder comes from the shared layer's app context when the layer,
                    // its config and the context all exist. Clicks from that holder are routed
                    // through RequestRefundCoroutine to the current click listener.
                    AlbumSharedData layer = app.gallery.guide.item.common.GalleryGridSharedState.Companion.getLayer();
                    GuideConfig config = null;
                    if (layer != null) {
                        config = layer.getConfig();
                    }
                    GalleryGuideItem appContext = config == null ? null : config.getAppContext();
                    BaseAdapter.ViewHolder viewHolder = appContext != null ? appContext.createViewHolder(viewGroup, new RequestRefundCoroutine()) : null;
                    if (viewHolder != null) {
                        return viewHolder;
                    }
                    // No custom holder available: fall back to a regular picture cell
                    View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_item_album_photo, viewGroup, false);
                    Intrinsics.checkNotNullExpressionValue(inflate2, "from(parent.context).inflate(\n                        R.layout.adapter_item_album_photo,\n                        parent, false\n                    )");
                    return new PictureViewHolder(inflate2, this.listener);
                }
                View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_item_album_photo, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate3, "from(parent.context).inflate(\n                    R.layout.adapter_item_album_photo,\n                    parent, false\n                )");
                return new PictureViewHolder(inflate3, this.listener);
            }
            View inflate4 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_album_media_camera, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate4, "from(parent.context).inflate(\n                    R.layout.item_album_media_camera,\n                    parent,\n                    false\n                )");
            GuideCellViewHolder holder = new GuideCellViewHolder(inflate4, this.listener);
            // The camera view is remembered at creation time and again on each bind. Holders are
            // recycled, so the stored view is whichever guide cell was created or bound last.
            setCameraItemView(holder.itemView);
            return holder;
        }
        View inflate5 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_album_media_camera, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate5, "from(parent.context).inflate(\n                    R.layout.item_album_media_camera,\n                    parent,\n                    false\n                )");
        return new CameraViewHolder(inflate5, this.listener);
    }

    @Override
    public void onBindViewHolder(final BaseAdapter.ViewHolder viewHolder, final int i) {
        AdView picture = null;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        if (viewHolder instanceof PictureViewHolder) {
            Object data = getData(i);
            if (data instanceof AdView) {
                picture = (AdView) data;
            }
            // A position whose data is not an AdView is left unbound, which can happen for type 1
            // rows holding other objects.
            if (picture != null) {
                ((PictureViewHolder) viewHolder).bind(picture, this.selectedIds, i, this);
                return;
            }
            return;
        }
        if (viewHolder instanceof CameraViewHolder) {
            ((CameraViewHolder) viewHolder).bind();
            return;
        }
        if (viewHolder instanceof TitleViewHolder) {
            Object data2 = getData(i);
            String str = data2 instanceof String ? (String) data2 : null;
            if (str != null) {
                ((TitleViewHolder) viewHolder).bind(str);
                return;
            }
            return;
        }
        // Data that is not a GalleryGuideInfo leaves both the holder and the stored camera view
        // unchanged.
        if (viewHolder instanceof GuideCellViewHolder) {
            Object data3 = getData(i);
            GalleryGuideInfo galleryGuideInfo = data3 instanceof GalleryGuideInfo ? (GalleryGuideInfo) data3 : null;
            if (galleryGuideInfo != null) {
                View view = ((GuideCellViewHolder) viewHolder).itemView;
                ((GuideCellViewHolder) viewHolder).bind(galleryGuideInfo, i);
                this.cameraItemView = view;
                return;
            }
            return;
        }
        if (viewHolder instanceof TimelineViewHolder) {
            ((TimelineViewHolder) viewHolder).bind(i);
        }
    }

    /** Forwards a position click from a custom view holder to {@link #getClickListener()}. */
    final class RequestRefundCoroutine extends Lambda implements Function1 {
        /**
         * The arity of 1 matches the single Integer position argument.
         */
        public RequestRefundCoroutine() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            return invoke(((Number) o).intValue());
        }

        public final Unit invoke(int i) {
            Function1<Integer, Unit> clickListener = GalleryGuideGridAdapter.this.getClickListener();
            // If no click listener is set, the click is dropped and null is returned instead of
            // Unit.
            if (clickListener == null) {
                return null;
            }
            return clickListener.invoke(Integer.valueOf(i));
        }
    }
}
