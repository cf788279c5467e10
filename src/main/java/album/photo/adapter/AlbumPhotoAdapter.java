package album.photo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallery.album.picker.R;

import java.util.ArrayList;
import java.util.List;

import app.album.common.ImageStore;
import app.album.common.AlbumSharedData;
import app.gallery.guide.item.model.AdView;
import kotlin.jvm.functions.Function1;

/**
 * The photo grid of the album pages: the camera tile first when the pick shows one, then the
 * photos (a String among the items is a section title). The selected photos are known by id; their
 * order gives the numbers on the check marks.
 */
public final class AlbumPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;
    private static final int TYPE_TITLE = 3;

    public final PickerListener listener;
    public final ArrayList<Object> data = new ArrayList<>();
    public List<Long> selectedIds = new ArrayList<>();
    /** The gallery album page's: told the position of a tapped photo; the camera tile's view. */
    public Function1<Object, Object> indexListener;
    public View cameraItemView;

    public AlbumPhotoAdapter(PickerListener listener) {
        this.listener = listener;
    }

    public final void setSelectedIds(List<Long> ids) {
        this.selectedIds = ids;
    }

    public final void setData(List<?> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    public final void setIndexListener(Function1 listener) {
        this.indexListener = listener;
    }

    public final void releaseData() {
        data.clear();
    }

    /** A section title takes the grid's whole row. */
    public final boolean isFullSpanItem(int position) {
        return position >= 0 && position < getItemCount() && getItemViewType(position) == TYPE_TITLE;
    }

    public final View getCameraItemView() {
        return cameraItemView;
    }

    public final void setCameraItemView(View view) {
        this.cameraItemView = view;
    }

    /** The gallery album page's name for {@link #addPicture}. */
    public final void selectPicture(AdView picture) {
        addPicture(picture);
    }

    /** The album photo grid's name for {@link #setData}. */
    public final void setItems(List<? extends AdView> items) {
        setData(items);
    }

    /** Shows the picture's new state: its row is redrawn, or it is put first when the grid lacks it. */
    public final void addPicture(AdView picture) {
        int index = data.indexOf(picture);
        if (index >= 0) {
            notifyItemChanged(index + cameraCount());
        } else {
            data.add(0, picture);
            notifyDataSetChanged();
        }
    }

    private int cameraCount() {
        AlbumSharedData selector = ImageStore.INSTANCE.getLayer();
        return selector != null && selector.isShowCamera() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return data.size() + cameraCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < cameraCount()) {
            return TYPE_CAMERA;
        }
        return data.get(position - cameraCount()) instanceof AdView ? TYPE_PICTURE : TYPE_TITLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_CAMERA) {
            CameraViewHolder holder = new CameraViewHolder(inflater.inflate(R.layout.album_camera_item, parent, false), listener);
            cameraItemView = holder.itemView;
            return holder;
        }
        if (viewType == TYPE_TITLE) {
            return new TitleViewHolder(inflater.inflate(R.layout.album_title_item, parent, false), listener);
        }
        return new PictureViewHolder(inflater.inflate(R.layout.album_photo_item, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CameraViewHolder) {
            ((CameraViewHolder) holder).bind();
            return;
        }
        // Positions handed on count the photos only, as the page's presenter does.
        int index = position - cameraCount();
        Object item = data.get(index);
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).setTitle(String.valueOf(item));
        } else {
            ((PictureViewHolder) holder).bind((AdView) item, selectedIds, index, this);
        }
    }
}
