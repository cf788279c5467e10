/*
 * Drives CameraX for still pictures and video. startCamera clears the previous session and waits
 * for the camera provider; bindCamera then builds a preview plus either an image or a video use
 * case for the chosen lens and binds them to the lifecycle owner. The bound use case and camera
 * are kept in the public fields, which takePicture, startRecording and setExposureFraction read,
 * and each of those does nothing while its field is null. Captures are written to MediaStore under
 * a timestamped name and are reported back to the caller's callbacks as content URIs.
 */
package app.camera.capture;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Range;

import androidx.annotation.FloatRange;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ExposureState;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.MediaStoreOutputOptions;
import androidx.camera.video.PendingRecording;
import androidx.camera.video.Quality;
import androidx.camera.video.QualitySelector;
import androidx.camera.video.Recorder;
import androidx.camera.video.Recording;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.VideoRecordEvent;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.widget.CameraPreviewView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CameraController {
    public final Context context;
    public final LifecycleOwner owner;
    /**
     * The preview view is resolved lazily, so the provider runs on the first getPreviewView call
     * rather than in the constructor.
     */
    public final Lazy previewView;
    /**
     * Set by bindCamera and cleared by startCamera; after a bind only the capture field matching
     * the mode is non-null.
     */
    public ImageCapture imageCapture;
    public VideoCapture<Recorder> videoCapture;
    /**
     * Non-null while a recording is under way, which makes the next startRecording call stop it
     * rather than start a new one.
     */
    public Recording recording;
    public Camera camera;

    public CameraController(Context context, LifecycleOwner owner, Function0<CameraPreviewView> previewViewProvider) {
        this.context = context;
        this.owner = owner;
        this.previewView = LazyKt.lazy(new PreviewViewSupplier(previewViewProvider));
    }

    public final CameraPreviewView getPreviewView() {
        return (CameraPreviewView)this.previewView.getValue();
    }

    /**
     * Called from startCamera's listener after the future has completed, so get() returns without
     * waiting; a failure stored in the future is rethrown unchecked.
     */
    public static final void bindCamera(
            ListenableFuture cameraProviderFuture,
            CaptureOptions.CaptureMode mode,
            CameraController controller,
            CaptureOptions.FlashMode flashMode,
            CaptureOptions.LensFacing facing,
            Function1 onCameraBound
    ) {
        CameraSelector cameraSelector;
        Object obj;
        try {
            obj = cameraProviderFuture.get();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
        ProcessCameraProvider cameraProvider = (ProcessCameraProvider)obj;
        Preview preview = (new Preview.Builder()).build();
        preview.setSurfaceProvider(controller.getPreviewView().getSurfaceProvider$noncommercial_camerax_release());
        // Only the use case for the requested mode is built, so the other capture field stays null
        // from startCamera.
        switch(mode) {
            case PICTURE:
                ImageCapture.Builder builder = new ImageCapture.Builder();
                int flashModeValue;
                // The values follow CameraX's flash constants (0 auto, 1 on, 2 off), and a null
                // flash mode falls back to off.
                if (flashMode != null) {
                    switch(flashMode) {
                        case AUTO:
                            flashModeValue = 0;
                            break;
                        case ON:
                            flashModeValue = 1;
                            break;
                        case OFF:
                            flashModeValue = 2;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                } else {
                    flashModeValue = 2;
                }

                controller.imageCapture = builder.setFlashMode(flashModeValue).build();
                break;
            case VIDEO:
                // Asks the recorder for the highest quality the camera offers.
                Recorder recorder = new Recorder.Builder().setQualitySelector(QualitySelector.from(Quality.HIGHEST)).build();
                controller.videoCapture = VideoCapture.withOutput(recorder);
        }

        switch(facing) {
            case BACK:
                cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                break;
            case FRONT:
                cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Exceptions in this block are swallowed, including ones thrown by onCameraBound after
        // camera has been set, so a failed bind shows up to the caller only as a missing callback.
        try {
            // Unbinding first releases whatever an earlier call bound, so switching lens or mode
            // replaces the use cases instead of adding to them.
            cameraProvider.unbindAll();
            Camera camera;
            switch(mode) {
                case PICTURE:
                    camera = cameraProvider.bindToLifecycle(controller.owner, cameraSelector, preview, controller.imageCapture);
                    break;
                case VIDEO:
                    camera = cameraProvider.bindToLifecycle(controller.owner, cameraSelector, preview, controller.videoCapture);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            controller.camera = camera;
            controller.getPreviewView().setCamera$noncommercial_camerax_release(camera);
            // The callback is optional and receives the newly bound camera wrapped in BoundCamera.
            if (onCameraBound != null) {
                onCameraBound.invoke(new BoundCamera(camera));
            }
        } catch (Throwable bindError) {
            // A failed bind leaves the camera unbound.
        }

    }

    /**
     * Receives every recorder event on the main executor. Only Start and Finalize are acted on,
     * and all other events are ignored.
     */
    public static final void handleRecordEvent(Function0 onRecordingStarted, CameraController controller, Function1 onRecordingFinalized, VideoRecordEvent event) {
        if (event instanceof VideoRecordEvent.Start) {
            onRecordingStarted.invoke();
        } else if (event instanceof VideoRecordEvent.Finalize) {
            // After an error the recording is closed and forgotten so the next startRecording
            // starts afresh; a successful finalize leaves clearing the field to startRecording's
            // stop branch.
            if (((VideoRecordEvent.Finalize)event).hasError()) {
                Recording recording = controller.recording;
                if (recording != null) {
                    recording.close();
                }

                controller.recording = null;
            }

            // The output URI is passed on for every finalize, whether or not it reported an error.
            onRecordingFinalized.invoke(((VideoRecordEvent.Finalize)event).getOutputResults().getOutputUri());
        }

    }

    /**
     * Works as a toggle: with a recording under way it stops it, otherwise it starts a new one.
     * onRecordingPrepared runs in both cases, and nothing happens at all without a video use case.
     */
    public final void startRecording(Function0<Unit> onRecordingPrepared, Function0<Unit> onRecordingStarted, Function1<? super Uri, Unit> onRecordingFinalized) {
        VideoCapture<Recorder> videoCapture = this.videoCapture;
        if (videoCapture != null) {
            onRecordingPrepared.invoke();
            Recording recording = this.recording;
            if (recording != null) {
                recording.stop();
                this.recording = null;
            } else {
                // Names the file by the current time down to milliseconds, with a fixed US locale
                // so the digits do not depend on the device language.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US);
                String name = dateFormat.format(System.currentTimeMillis());
                ContentValues contentValues = new ContentValues();
                contentValues.put("_display_name", name);
                contentValues.put("mime_type", "video/mp4");
                // The relative_path column is set only from API 29, where MediaStore supports it.
                if (Build.VERSION.SDK_INT > 28) {
                    contentValues.put("relative_path", "Movies/" + common.ui.ActivityHolder.ActivityHolder.ImageResources.getName() + "-Video");
                }

                MediaStoreOutputOptions mediaStoreOutputOptions = new MediaStoreOutputOptions.Builder(this.context.getContentResolver(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                        .setContentValues(contentValues).build();
                PendingRecording pendingRecording = videoCapture.getOutput().prepareRecording(this.context, mediaStoreOutputOptions);
                // Audio is enabled only when RECORD_AUDIO is granted (0 is PERMISSION_GRANTED);
                // otherwise the video is recorded without sound.
                if (PermissionChecker.checkSelfPermission(this.context, "android.permission.RECORD_AUDIO") == 0) {
                    pendingRecording.withAudioEnabled();
                }

                // Recorder events arrive on the main thread and are routed through
                // handleRecordEvent together with the caller's callbacks.
                this.recording = pendingRecording.start(ContextCompat.getMainExecutor(this.context),
                        event -> handleRecordEvent(onRecordingStarted, this, onRecordingFinalized, event));
            }
        }

    }

    /**
     * Saves one JPEG to MediaStore, and does nothing until a picture-mode bind has set
     * imageCapture.
     */
    public final void takePicture(Function0<Unit> onError, Function1<? super Uri, Unit> onImageSaved) {
        ImageCapture imageCapture = this.imageCapture;
        if (imageCapture != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US);
            String name = dateFormat.format(System.currentTimeMillis());
            ContentValues contentValues = new ContentValues();
            contentValues.put("_display_name", name);
            contentValues.put("mime_type", "image/jpeg");
            if (Build.VERSION.SDK_INT > 28) {
                contentValues.put("relative_path", "Pictures/" + common.ui.ActivityHolder.ActivityHolder.ImageResources.getName() + "-Image");
            }

            ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(this.context.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues).build();
            // Both callbacks run on the main thread, and onError drops the exception and gives the
            // caller no details.
            imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(this.context), new ImageCapture.OnImageSavedCallback() {
                @Override
                public void onError(ImageCaptureException exc) {
                    onError.invoke();
                }

                @Override
                public void onImageSaved(ImageCapture.OutputFileResults output) {
                    Uri savedUri = output.getSavedUri();
                    // A null saved URI becomes an IllegalStateException on the main thread instead
                    // of reaching onImageSaved.
                    if (savedUri == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    onImageSaved.invoke(savedUri);
                }
            });
        }

    }

    /**
     * Clears all state before the asynchronous bind, so calls made before the provider is ready
     * find null fields and do nothing. The bind itself happens later on the main executor.
     */
    public final void startCamera(CaptureOptions.CaptureMode mode, CaptureOptions.LensFacing facing, CaptureOptions.FlashMode flashMode, Function1<? super BoundCamera, Unit> onCameraBound) {
        this.imageCapture = null;
        this.videoCapture = null;
        this.recording = null;
        this.camera = null;
        this.getPreviewView().setCamera$noncommercial_camerax_release(null);
        ListenableFuture cameraProviderFuture = ProcessCameraProvider.getInstance(this.context);
        cameraProviderFuture.addListener(() -> {
            bindCamera(cameraProviderFuture, mode, this, flashMode, facing, onCameraBound);
        }, ContextCompat.getMainExecutor(this.context));
    }

    /**
     * Maps a fraction from 0 to 1 linearly onto the camera's exposure compensation index range.
     */
    public final void setExposureFraction(@FloatRange(
            from = 0.0,
            to = 1.0
    ) float value) {
        // Values outside 0 to 1 throw IllegalStateException, and so does NaN, because both
        // comparisons are false for it.
        boolean inRange = 0.0 <= (double)value && (double)value <= 1.0;
        if (!inRange) {
            throw new IllegalStateException("Check failed.");
        } else {
            Camera camera = this.camera;
            // Silently does nothing when no camera is bound or the camera does not support
            // exposure compensation.
            if (camera != null) {
                ExposureState exposureState = camera.getCameraInfo().getExposureState();
                if (exposureState.isExposureCompensationSupported()) {
                    Range<Integer> exposureCompensationRange = exposureState.getExposureCompensationRange();
                    Integer minExposureCompensationIndex = exposureCompensationRange.getLower();
                    int maxExposureCompensationIndex = exposureCompensationRange.getUpper();
                    // Example: with a range of -12 to 12 and a value of 0.3, 24 × 0.3 = 7.2
                    // truncates to 7, and adding -12 gives -5; 0 yields the lower bound and 1 the
                    // upper.
                    int exposureCompensationIndex = (int)((float)(maxExposureCompensationIndex - minExposureCompensationIndex) * value) + minExposureCompensationIndex;
                    camera.getCameraControl().setExposureCompensationIndex(exposureCompensationIndex);
                }
            }

        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
