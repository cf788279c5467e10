package app.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.mmxjandroid.txcameracts.R;
import com.qmuiteam.qmui.widget.QMUISlider;

import app.camera.capture.CameraController;
import app.camera.capture.CaptureOptions;
import app.camera.databinding.NcCameraxActivityCameraBinding;
import app.video.camera.mode.PreviewGridType;
import kotlin.Unit;

/**
 * The "takephoto" camera: a CameraX preview with photo and video capture, lens, flash, grid and
 * exposure controls. A photo taken for a caller that asked for a result (the photo picker, or an
 * outside IMAGE_CAPTURE request) goes back to it; otherwise it opens in the editor.
 */
public final class CameraActivity extends AppCompatActivity {
    public static final String EXTRA_IMAGE_PATH = "image_path";
    private static final int REQUEST_CAMERA_PERMISSION = 1001;
    private static final int[] GRID_COLORS = {Color.argb(160, 255, 255, 255), 0xA0FFD34E, 0xA04FC3F7};

    public NcCameraxActivityCameraBinding binding;
    public CameraController controller;
    public CaptureOptions.CaptureMode captureMode = CaptureOptions.CaptureMode.PICTURE;
    public CaptureOptions.LensFacing lensFacing = CaptureOptions.LensFacing.BACK;
    public CaptureOptions.FlashMode flashMode = CaptureOptions.FlashMode.OFF;
    public boolean recording;
    public boolean cameraBound;
    private int gridColorIndex;
    /** Set by a fun-effect preview whose request failed: back from it returns to the shutter. */
    public boolean pendingShutter;

    /** Fun effects whose photo opens the effect preview over the camera (UnlockGuideActivity's extra_type). */
    public static final java.util.List<String> FUN_PREVIEW_TYPES = java.util.Arrays.asList(
            "grow_old", "younger", "cartoon_face", "cartoon_face_3d", "change_gender", "photo_age");
    /** Fun effects whose photo opens the face fusion page (templates or age grades). */
    public static final java.util.List<String> FUSION_TYPES = java.util.Arrays.asList(
            "face_fusion", "multi_face_fusion", "old_fusion", "younger_fusion", "old_fusion_v3", "younger_fusion_v3");
    public static final String FUN_PREVIEW_TAG = "fun_preview";
    private static final int REQUEST_FUN_PICK = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NcCameraxActivityCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        controller = new CameraController(this, this, () -> binding.tapDetector);
        if (getIntent() != null && getIntent().getBooleanExtra("front", false)) {
            lensFacing = CaptureOptions.LensFacing.FRONT;
        }
        setupSpinner(binding.modeSpinner, R.array.camera_capture_modes, position -> {
            captureMode = position == 1 ? CaptureOptions.CaptureMode.VIDEO : CaptureOptions.CaptureMode.PICTURE;
            updateCaptureButtons();
            startCamera();
        });
        setupSpinner(binding.facingSpinner, R.array.camera_lens_facings, position -> {
            lensFacing = position == 1 ? CaptureOptions.LensFacing.FRONT : CaptureOptions.LensFacing.BACK;
            startCamera();
        });
        setupSpinner(binding.flashSpinner, R.array.camera_flash_modes, position -> {
            flashMode = CaptureOptions.FlashMode.values()[position];
            startCamera();
        });
        setupSpinner(binding.gridSpinner, R.array.camera_grid_modes,
                position -> binding.tapDetector.setGrid(PreviewGridType.values()[position]));
        binding.facingSpinner.setSelection(lensFacing == CaptureOptions.LensFacing.FRONT ? 1 : 0);
        binding.gridColorPicker.setOnClickListener(v -> {
            gridColorIndex = (gridColorIndex + 1) % GRID_COLORS.length;
            binding.tapDetector.setGridColor(GRID_COLORS[gridColorIndex]);
        });
        binding.slider.setTickCount(100);
        binding.slider.setCurrentProgress(50);
        binding.slider.setCallback(new QMUISlider.Callback() {
            @Override
            public void onProgressChange(QMUISlider slider, int progress, int tickCount, boolean fromUser) {
                if (fromUser && tickCount > 0) {
                    controller.setExposureFraction(Math.max(0f, Math.min(1f, progress / (float) tickCount)));
                }
            }

            @Override
            public void onTouchDown(QMUISlider slider, int progress, int tickCount, boolean hitThumb) {
            }

            @Override
            public void onTouchUp(QMUISlider slider, int progress, int tickCount) {
            }

            @Override
            public void onStartMoving(QMUISlider slider, int progress, int tickCount) {
            }

            @Override
            public void onStopMoving(QMUISlider slider, int progress, int tickCount) {
            }

            @Override
            public void onLongTouch(QMUISlider slider, int progress, int tickCount) {
            }
        });
        binding.imageCaptureButton.setOnClickListener(v -> takePicture());
        binding.videoCaptureButton.setOnClickListener(v -> toggleRecording());
        binding.galleryButton.setOnClickListener(v -> openGallery());
        updateCaptureButtons();
        if (hasCameraPermission()) {
            startCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    private interface OnPick {
        void onPick(int position);
    }

    private void setupSpinner(Spinner spinner, int items, OnPick onPick) {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, items, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            private boolean first = true;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner reports its initial item once it is laid out; the camera already
                // starts with it.
                if (first) {
                    first = false;
                    return;
                }
                onPick.onPick(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                Toast.makeText(this, R.string.camera_permission_needed, Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /** Binds the camera again with the chosen mode, lens and flash. */
    public void startCamera() {
        if (!hasCameraPermission()) {
            return;
        }
        cameraBound = false;
        controller.startCamera(captureMode, lensFacing, flashMode, bound -> {
            cameraBound = true;
            binding.flashSpinner.setEnabled(bound.hasFlashUnit());
            binding.slider.setVisibility(bound.isExposureCompensationSupported() ? View.VISIBLE : View.INVISIBLE);
            return Unit.INSTANCE;
        });
    }

    private void updateCaptureButtons() {
        boolean picture = captureMode == CaptureOptions.CaptureMode.PICTURE;
        binding.imageCaptureButton.setVisibility(picture ? View.VISIBLE : View.GONE);
        binding.videoCaptureButton.setVisibility(picture ? View.GONE : View.VISIBLE);
        binding.videoCaptureButton.setText(recording ? R.string.camera_video_stop : R.string.camera_video_start);
    }

    public void takePicture() {
        binding.imageCaptureButton.setEnabled(false);
        controller.takePicture(() -> {
            binding.imageCaptureButton.setEnabled(true);
            Toast.makeText(this, R.string.camera_capture_failed, Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }, uri -> {
            binding.imageCaptureButton.setEnabled(true);
            onPictureSaved(uri);
            return Unit.INSTANCE;
        });
    }

    private void toggleRecording() {
        controller.startRecording(() -> {
            binding.videoCaptureButton.setEnabled(false);
            return Unit.INSTANCE;
        }, () -> {
            recording = true;
            binding.videoCaptureButton.setEnabled(true);
            updateCaptureButtons();
            return Unit.INSTANCE;
        }, uri -> {
            recording = false;
            binding.videoCaptureButton.setEnabled(true);
            updateCaptureButtons();
            Toast.makeText(this, R.string.camera_video_saved, Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        });
    }

    /** Whether the photo goes back to the activity that started this one. */
    private boolean returnsResult() {
        Intent intent = getIntent();
        return getCallingActivity() != null
                || (intent != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction()));
    }

    private void onPictureSaved(Uri uri) {
        if (funType() != null) {
            showFunPreview(uri.toString());
        } else if (returnsResult()) {
            Intent data = new Intent();
            data.setData(uri);
            data.putExtra(EXTRA_IMAGE_PATH, uri.toString());
            data.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            setResult(Activity.RESULT_OK, data);
            finish();
        } else {
            CameraEditActivity.edit(this, uri.toString(), "camera_page");
        }
    }

    private void openGallery() {
        Intent intent = new Intent(this, MediaSelectActivity.class);
        intent.setAction(Intent.ACTION_PICK);
        if (funType() != null) {
            startActivityForResult(intent, REQUEST_FUN_PICK);
        } else {
            startActivity(intent);
        }
    }

    /** The fun effect this camera takes a photo for, or null for a plain camera. */
    public String funType() {
        String type = getIntent() == null ? null : getIntent().getStringExtra("extra_type");
        return type != null && (FUN_PREVIEW_TYPES.contains(type) || FUSION_TYPES.contains(type)) ? type : null;
    }

    public void setPendingShutter(boolean pending) {
        pendingShutter = pending;
    }

    /** Opens the fun effect's preview for the photo at {@code imagePath}, with the arguments the camera was started with. */
    public void showFunPreview(String imagePath) {
        Bundle args = getIntent() != null && getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        args.putString("image_path", imagePath);
        args.putBoolean("extra_arg3", true);
        androidx.fragment.app.Fragment page;
        if (FUSION_TYPES.contains(funType())) {
            // The face fusion page builds its photo and cover through the host's image processor.
            photo.watermark.FilterRegistry.INSTANCE.setImageProcessor(new photo.watermark.CarrierInfo());
            args.putString("extra_type", photo.watermark.FeatureTypeMapper.map(funType()));
            args.putBoolean("is_younger", funType().startsWith("younger"));
            page = new photo.watermark.PhotoGuidePreviewFragment();
            page.setArguments(args);
        } else {
            page = new app.camera.core.fragment.GrowOldPreviewFragment();
            page.setArguments(args);
        }
        pendingShutter = false;
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, page, FUN_PREVIEW_TAG)
                .commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FUN_PICK && resultCode == Activity.RESULT_OK && data != null) {
            String path = data.getStringExtra(EXTRA_IMAGE_PATH);
            if (path == null && data.getData() != null) {
                path = data.getData().toString();
            }
            if (path != null) {
                showFunPreview(path);
            }
        }
    }

    @Override
    public void onBackPressed() {
        androidx.fragment.app.Fragment page = getSupportFragmentManager().findFragmentByTag(FUN_PREVIEW_TAG);
        if (page instanceof app.camera.core.fragment.GrowOldPreviewFragment || page instanceof app.ui.immersive.ImageSource) {
            boolean handled = page instanceof app.camera.core.fragment.GrowOldPreviewFragment
                    ? ((app.camera.core.fragment.GrowOldPreviewFragment) page).onBackPressed()
                    : ((app.ui.immersive.ImageSource) page).onBackPressed();
            if (handled) {
                return;
            }
            // Back from the preview returns to the shutter for another photo.
            getSupportFragmentManager().beginTransaction().remove(page).commitAllowingStateLoss();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (controller != null && controller.recording != null) {
            controller.recording.stop();
        }
        super.onDestroy();
    }
}
