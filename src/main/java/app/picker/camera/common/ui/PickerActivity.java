package app.picker.camera.common.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import app.gallery.guide.item.common.MediaStoreHelper;
import app.gallery.guide.item.model.AdView;
import app.picker.camera.common.basic.PickRequest;
import app.picker.camera.common.entity.PickedPhoto;
import app.widget.CameraActivity;

/**
 * The page of the photo picker API ({@link PickRequest#forResult}): a grid of the gallery's photos,
 * with the camera first when the request allows it. A single pick (optionally previewed first) or
 * the done button of a multiple pick hands the photos to the request's callback; leaving the page
 * cancels.
 */
public final class PickerActivity extends AppCompatActivity {
    public static final String EXTRA_REQUEST = "picker_request";

    private PickRequest request;
    private boolean delivered;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        request = PickRequest.get(getIntent().getIntExtra(EXTRA_REQUEST, -1));
        if (request == null) {
            finish();
            return;
        }
        setContentView(R.layout.picker_activity);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.picker_container, new PickerFragment())
                    .commitNow();
        }
    }

    PickRequest getRequest() {
        return request;
    }

    /** Hands the photos to the request's callback and closes the page. */
    void deliver(ArrayList<PickedPhoto> picked) {
        if (delivered) {
            return;
        }
        delivered = true;
        PickRequest.done(request.id);
        if (request.callback != null) {
            request.callback.onResult(picked);
        }
        finish();
    }

    @Override
    public void finish() {
        if (!delivered && request != null) {
            delivered = true;
            PickRequest.done(request.id);
            if (request.callback != null) {
                request.callback.onCancel();
            }
        }
        super.finish();
        if (request != null && request.style.animationOptions.exitAnimation != 0) {
            overridePendingTransition(0, request.style.animationOptions.exitAnimation);
        }
    }

    /** The grid page of the picker. */
    public static final class PickerFragment extends Fragment {
        static final int REQUEST_PERMISSION = 3001;
        static final int REQUEST_CAMERA = 3002;

        private final List<AdView> pictures = new ArrayList<>();
        private final ArrayList<AdView> picked = new ArrayList<>();
        private PickerAdapter adapter;
        private TextView emptyView;
        private TextView doneView;
        private View previewLayer;

        private PickRequest request() {
            return ((PickerActivity) requireActivity()).getRequest();
        }

        private static String[] permissions() {
            return new String[]{Build.VERSION.SDK_INT >= 33
                    ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE};
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.picker_fragment, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            PickRequest request = request();
            View titleBar = view.findViewById(R.id.picker_title_bar);
            TextView title = view.findViewById(R.id.picker_title);
            if (request.style.titleBar.backgroundColor != 0) {
                titleBar.setBackground(new ColorDrawable(request.style.titleBar.backgroundColor));
            }
            if (request.style.titleBar.titleTextColor != 0) {
                title.setTextColor(request.style.titleBar.titleTextColor);
            }
            title.setText(request.mode == 4 ? R.string.picker_title_music : R.string.picker_title);
            if (request.style.colorConfig.backgroundColor != 0) {
                view.setBackground(new ColorDrawable(request.style.colorConfig.backgroundColor));
            }
            view.findViewById(R.id.picker_back).setOnClickListener(v -> requireActivity().finish());
            doneView = view.findViewById(R.id.picker_done);
            doneView.setOnClickListener(v -> deliverPicked());
            emptyView = view.findViewById(R.id.picker_empty);
            previewLayer = view.findViewById(R.id.picker_preview_layer);
            RecyclerView grid = view.findViewById(R.id.picker_grid);
            grid.setLayoutManager(new GridLayoutManager(getContext(), 4));
            adapter = new PickerAdapter();
            grid.setAdapter(adapter);
            updateDone();
            checkPermission();
        }

        private void checkPermission() {
            PickRequest request = request();
            String[] permissions = permissions();
            if (request.permissionInterceptor != null) {
                if (request.permissionInterceptor.hasPermission(this, permissions)) {
                    load();
                } else {
                    request.permissionInterceptor.requestPermission(this, permissions, (p, granted) -> {
                        if (granted && hasPermission()) {
                            load();
                        } else {
                            onDenied(p);
                        }
                    });
                }
            } else if (hasPermission()) {
                load();
            } else {
                requestPermissions(permissions, REQUEST_PERMISSION);
            }
        }

        private boolean hasPermission() {
            return ContextCompat.checkSelfPermission(requireContext(), permissions()[0]) == PackageManager.PERMISSION_GRANTED;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode == REQUEST_PERMISSION) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    load();
                } else {
                    onDenied(permissions);
                }
            }
        }

        private void onDenied(String[] permissions) {
            emptyView.setText(R.string.picker_no_permission);
            emptyView.setVisibility(View.VISIBLE);
            PickRequest request = request();
            if (request.permissionDeniedListener != null) {
                request.permissionDeniedListener.onDenied(this, permissions, REQUEST_PERMISSION, proceed -> {
                    if (proceed && isAdded()) {
                        checkPermission();
                    }
                });
            }
        }

        private void load() {
            android.content.Context context = requireContext().getApplicationContext();
            Executors.newSingleThreadExecutor().execute(() -> {
                List<AdView> all = MediaStoreHelper.loadAllImages(context);
                if (getActivity() == null) {
                    return;
                }
                requireActivity().runOnUiThread(() -> {
                    if (!isAdded()) {
                        return;
                    }
                    pictures.clear();
                    pictures.addAll(all);
                    adapter.notifyDataSetChanged();
                    emptyView.setText(R.string.media_select_empty);
                    emptyView.setVisibility(pictures.isEmpty() && !request().cameraEnabled ? View.VISIBLE : View.GONE);
                });
            });
        }

        private void updateDone() {
            PickRequest request = request();
            boolean multiple = request.maxCount > 1;
            doneView.setVisibility(multiple ? View.VISIBLE : View.GONE);
            doneView.setEnabled(!picked.isEmpty());
            doneView.setText(request.style.bottomBar.countVisible
                    ? getString(R.string.media_select_done, picked.size(), request.maxCount)
                    : getString(R.string.crop_done));
        }

        private void onTap(AdView picture) {
            PickRequest request = request();
            if (request.maxCount <= 1) {
                picked.clear();
                picked.add(picture);
                if (request.previewEnabled) {
                    showPreview(picture);
                } else {
                    deliverPicked();
                }
                return;
            }
            if (picked.contains(picture)) {
                picked.remove(picture);
            } else if (picked.size() < request.maxCount) {
                picked.add(picture);
            }
            adapter.notifyDataSetChanged();
            updateDone();
        }

        private void showPreview(AdView picture) {
            ImageView image = previewLayer.findViewById(R.id.picker_preview_image);
            PickRequest request = request();
            if (request.imageEngine != null) {
                request.imageEngine.loadImage(requireContext(), picture.path, image);
            }
            previewLayer.setVisibility(View.VISIBLE);
            previewLayer.findViewById(R.id.picker_preview_use).setOnClickListener(v -> deliverPicked());
            previewLayer.findViewById(R.id.picker_preview_cancel).setOnClickListener(v -> {
                picked.clear();
                previewLayer.setVisibility(View.GONE);
            });
        }

        private void deliverPicked() {
            ArrayList<PickedPhoto> result = new ArrayList<>();
            for (AdView picture : picked) {
                // A content address has no known file path; the caller resolves it from the address.
                boolean content = picture.id <= 0 && "content".equals(Uri.parse(picture.path).getScheme());
                String uri = picture.id > 0
                        ? Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(picture.id)).toString()
                        : content
                        ? picture.path
                        : Uri.fromFile(new File(picture.path)).toString();
                PickedPhoto item = new PickedPhoto(picture.id, uri, content ? null : picture.path, picture.getMimeType());
                item.width = picture.width;
                item.height = picture.height;
                result.add(item);
            }
            ((PickerActivity) requireActivity()).deliver(result);
        }

        private void openCamera() {
            Intent intent = new Intent(requireContext(), CameraActivity.class);
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, REQUEST_CAMERA);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CAMERA || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
                return;
            }
            Uri uri = data.getData();
            AdView taken = new AdView(requireContext());
            taken.path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
            taken.id = -1;
            picked.clear();
            picked.add(taken);
            deliverPicked();
        }

        private final class PickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            private boolean camera() {
                return request().cameraEnabled;
            }

            @Override
            public int getItemCount() {
                return pictures.size() + (camera() ? 1 : 0);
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
                if (camera() && position == 0) {
                    thumb.setImageDrawable(null);
                    badge.setVisibility(View.GONE);
                    cameraLabel.setVisibility(View.VISIBLE);
                    item.setOnClickListener(v -> openCamera());
                    return;
                }
                AdView picture = pictures.get(position - (camera() ? 1 : 0));
                cameraLabel.setVisibility(View.GONE);
                PickRequest request = request();
                if (request.imageEngine != null) {
                    request.imageEngine.loadGridImage(item.getContext(), picture.path, thumb);
                }
                int index = picked.indexOf(picture);
                badge.setVisibility(index >= 0 && request.maxCount > 1 ? View.VISIBLE : View.GONE);
                badge.setText(String.valueOf(index + 1));
                item.setOnClickListener(v -> onTap(picture));
            }
        }
    }
}
