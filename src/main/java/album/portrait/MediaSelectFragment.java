package album.portrait;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.album.common.ImageStore;
import app.album.common.Layer2;
import app.base.common.data.model.Picture;
import app.gallery.guide.item.model.AdView;
import app.gallery.guide.item.model.Album;
import app.gallery.guide.item.model.GuideConfig;
import app.gallery.media.select.host.EventTracker;
import app.gallery.media.select.host.MediaLoader;
import app.notification.DataSource2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The photo picker page: a grid of the gallery's photos (all, or one album's), with the camera as
 * its first cell when the picker configuration asks for it. A single pick goes straight to the
 * picker's selector ({@link Layer2}), which crops it or returns it as configured; several picks
 * are collected and handed over with the done button.
 */
public final class MediaSelectFragment extends Fragment {
    public static final Companion companion = new Companion(null);
    public static final Companion Companion = companion;

    static final String LOAD_SOURCE = "media_select";
    static final int REQUEST_CAMERA = 2000;
    static final int REQUEST_CROP = 5000;
    static final int REQUEST_PERMISSION = 4001;

    private DataSource2 dataSource;
    private MediaLoader loader;
    private final List<Picture> allPictures = new ArrayList<>();
    private final List<Picture> shown = new ArrayList<>();
    private final List<Album> albums = new ArrayList<>();
    private long currentBucket = -1L;
    private PictureAdapter pictureAdapter;
    private AlbumAdapter albumAdapter;
    private RecyclerView albumList;
    private TextView albumTitle;
    private TextView doneButton;
    private TextView emptyView;
    private String pendingCameraPath;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final MediaSelectFragment newInstance() {
            return new MediaSelectFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.media_select_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Activity activity = requireActivity();
        if (activity instanceof EventTracker) {
            dataSource = ((EventTracker) activity).createDataSource();
            loader = ((EventTracker) activity).createLoader();
        }
        RecyclerView grid = view.findViewById(R.id.rv_media_select);
        grid.setLayoutManager(new GridLayoutManager(activity, 3));
        pictureAdapter = new PictureAdapter();
        grid.setAdapter(pictureAdapter);
        albumList = view.findViewById(R.id.rv_media_select_albums);
        albumList.setLayoutManager(new LinearLayoutManager(activity));
        albumAdapter = new AlbumAdapter();
        albumList.setAdapter(albumAdapter);
        albumTitle = view.findViewById(R.id.tv_media_select_album);
        albumTitle.setOnClickListener(v -> toggleAlbums());
        doneButton = view.findViewById(R.id.tv_media_select_done);
        doneButton.setOnClickListener(v -> finishMultiPick());
        emptyView = view.findViewById(R.id.tv_media_select_empty);
        view.findViewById(R.id.iv_media_select_back).setOnClickListener(v -> handleBack());
        updateDoneButton();
        if (hasReadPermission()) {
            load();
        } else {
            requestPermissions(new String[]{readPermission()}, REQUEST_PERMISSION);
        }
    }

    @Override
    public void onDestroyView() {
        if (dataSource != null) {
            dataSource.addListener(LOAD_SOURCE, null);
        }
        super.onDestroyView();
    }

    private static String readPermission() {
        return Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    private boolean hasReadPermission() {
        return ContextCompat.checkSelfPermission(requireContext(), readPermission()) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                load();
            } else {
                showEmpty(R.string.media_select_no_permission);
            }
        }
    }

    /** Reads the gallery again; the grid follows once the data source has loaded. */
    public void load() {
        if (dataSource == null) {
            showEmpty(R.string.media_select_empty);
            return;
        }
        dataSource.addListener(LOAD_SOURCE, source -> onDataLoaded());
    }

    private void onDataLoaded() {
        if (!isAdded() || dataSource == null) {
            return;
        }
        allPictures.clear();
        allPictures.addAll(dataSource.getAlbumPictures());
        albums.clear();
        albums.addAll(dataSource.getPickAlbums());
        albumAdapter.notifyDataSetChanged();
        showBucket(currentBucket);
        if (pendingCameraPath != null) {
            String path = pendingCameraPath;
            pendingCameraPath = null;
            onCameraPicture(path);
        }
    }

    private void showBucket(long bucketId) {
        currentBucket = bucketId;
        shown.clear();
        String title = getString(R.string.media_select_all_photos);
        String bucketName = null;
        for (Album album : albums) {
            if (album.getBucketId() == bucketId) {
                title = album.getTitle();
                bucketName = app.gallery.guide.item.common.ToastUtil.normalizeBucketName(album.getBucketName());
            }
        }
        for (Picture picture : allPictures) {
            if (bucketId == -1L || picture.bucketId == bucketId
                    || (bucketName != null && bucketName.equals(app.gallery.guide.item.common.ToastUtil.normalizeBucketName(picture.bucketName)))) {
                shown.add(picture);
            }
        }
        albumTitle.setText(title);
        pictureAdapter.notifyDataSetChanged();
        boolean empty = shown.isEmpty() && !showsCamera();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) {
            emptyView.setText(R.string.media_select_empty);
        }
    }

    private void showEmpty(int text) {
        if (emptyView != null) {
            emptyView.setText(text);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void toggleAlbums() {
        albumList.setVisibility(albumList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private Layer2 selector() {
        return ImageStore.INSTANCE.getPresenter();
    }

    private boolean showsCamera() {
        Layer2 selector = selector();
        return selector != null && selector.isShowCamera();
    }

    /** The most photos this pick takes. */
    private int maxCount() {
        Layer2 selector = selector();
        GuideConfig config = selector == null ? null : selector.getConfig();
        return config == null ? 1 : Math.max(1, config.getMax());
    }

    private boolean isSinglePick() {
        return maxCount() <= 1;
    }

    private void onPictureTap(Picture picture) {
        Layer2 selector = selector();
        Activity activity = getActivity();
        if (selector == null || activity == null) {
            return;
        }
        if (isSinglePick()) {
            selector.handleImage(activity, picture.path);
            return;
        }
        if (selector.indexOfId(picture.getId()) >= 0) {
            selector.removePicture(picture);
        } else if (selector.getSelectedPictures().size() < maxCount()) {
            selector.addPicture(picture, activity);
        }
        pictureAdapter.notifyDataSetChanged();
        updateDoneButton();
    }

    private void updateDoneButton() {
        if (doneButton == null) {
            return;
        }
        Layer2 selector = selector();
        int count = selector == null ? 0 : selector.getSelectedPictures().size();
        doneButton.setVisibility(isSinglePick() ? View.GONE : View.VISIBLE);
        doneButton.setEnabled(count > 0);
        doneButton.setText(getString(R.string.media_select_done, count, maxCount()));
    }

    private void finishMultiPick() {
        Layer2 selector = selector();
        Activity activity = getActivity();
        if (selector == null || activity == null) {
            return;
        }
        selector.finishPick(activity, new ArrayList<>(selector.getSelectedPictures()), false);
    }

    private void openCamera() {
        Activity activity = getActivity();
        if (activity instanceof EventTracker) {
            ((EventTracker) activity).openCamera();
        }
    }

    /** A photo just taken with the camera: picked like a tap on it. */
    private void onCameraPicture(String path) {
        Picture picture = null;
        for (Picture p : allPictures) {
            if (path.equals(p.path)) {
                picture = p;
            }
        }
        if (picture == null) {
            picture = new Picture(getContext());
            picture.path = path;
            picture.file = new File(path);
            picture.id = path.hashCode();
            picture.dateAdded = System.currentTimeMillis() / 1000;
        }
        onPictureTap(picture);
    }

    /** Closes the album list if it is open, otherwise the picker. */
    public void handleBack() {
        if (albumList != null && albumList.getVisibility() == View.VISIBLE) {
            albumList.setVisibility(View.GONE);
            return;
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getActivity();
        Layer2 selector = selector();
        if (activity == null || selector == null) {
            return;
        }
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK && data != null) {
            String path = pathOf(data);
            if (path != null) {
                pendingCameraPath = path;
                load();
            }
        } else if (requestCode == REQUEST_CROP && resultCode == REQUEST_CROP && data != null) {
            String path = pathOf(data);
            if (path != null) {
                AdView cropped = new AdView(activity);
                cropped.path = path;
                cropped.file = new File(path);
                ArrayList<AdView> list = new ArrayList<>();
                list.add(cropped);
                selector.finishPick(activity, list, false);
            }
        }
    }

    private static String pathOf(Intent data) {
        String path = data.getStringExtra("image_path");
        if (path != null) {
            return path;
        }
        Uri uri = data.getData();
        if (uri == null) {
            return null;
        }
        return "file".equals(uri.getScheme()) || uri.getScheme() == null ? uri.getPath() : uri.toString();
    }

    private final class PictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_CAMERA = 1;
        private static final int TYPE_PICTURE = 2;

        @Override
        public int getItemViewType(int position) {
            return showsCamera() && position == 0 ? TYPE_CAMERA : TYPE_PICTURE;
        }

        @Override
        public int getItemCount() {
            return shown.size() + (showsCamera() ? 1 : 0);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_select_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            View item = holder.itemView;
            ImageView thumb = item.findViewById(R.id.iv_media_select_thumb);
            TextView badge = item.findViewById(R.id.tv_media_select_badge);
            TextView cameraLabel = item.findViewById(R.id.tv_media_select_camera);
            if (getItemViewType(position) == TYPE_CAMERA) {
                if (loader != null) {
                    loader.clear(thumb);
                }
                thumb.setImageDrawable(null);
                badge.setVisibility(View.GONE);
                cameraLabel.setVisibility(View.VISIBLE);
                item.setOnClickListener(v -> openCamera());
                return;
            }
            Picture picture = shown.get(position - (showsCamera() ? 1 : 0));
            cameraLabel.setVisibility(View.GONE);
            if (loader != null) {
                loader.loadThumbnail(thumb, picture.path);
            }
            Layer2 selector = selector();
            int index = selector == null ? -1 : selector.indexOfId(picture.getId());
            badge.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
            badge.setText(String.valueOf(index + 1));
            item.setOnClickListener(v -> onPictureTap(picture));
        }
    }

    private final class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return albums.size() + 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_select_album_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            View item = holder.itemView;
            ImageView cover = item.findViewById(R.id.iv_media_select_album_cover);
            TextView name = item.findViewById(R.id.tv_media_select_album_name);
            Context context = item.getContext();
            final long bucketId;
            if (position == 0) {
                bucketId = -1L;
                name.setText(context.getString(R.string.media_select_album_count,
                        context.getString(R.string.media_select_all_photos), allPictures.size()));
                if (loader != null && !allPictures.isEmpty()) {
                    loader.loadThumbnail(cover, allPictures.get(0).path);
                }
            } else {
                Album album = albums.get(position - 1);
                bucketId = album.getBucketId();
                name.setText(context.getString(R.string.media_select_album_count, album.getTitle(), album.getImageCount()));
                if (loader != null && album.getPath() != null) {
                    loader.loadThumbnail(cover, album.getPath());
                }
            }
            item.setOnClickListener(v -> {
                albumList.setVisibility(View.GONE);
                showBucket(bucketId);
            });
        }
    }
}
