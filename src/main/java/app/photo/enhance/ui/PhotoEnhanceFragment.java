/*
 * Shows a photo passed in the fragment arguments and lets the user adjust its brightness, contrast
 * and saturation with three seek bars, one visible per selected tab. setupView decodes and rotates
 * the image, shows it and wraps it in a PhotoEnhancer. When a seek bar is released, its value goes
 * into the enhancer and enhance runs on a background thread. The result replaces sourceBitmap
 * under the fragment's lock and is posted back to the image view, and getBitmap returns the latest
 * bitmap under that same lock.
 */
package app.photo.enhance.ui;

import android.app.Activity;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.core.os.BundleKt;

import com.blankj.utilcode.util.ImageUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.base.BaseBindingFragment;
import app.video.BitmapSource;
import app.camera.databinding.NcCameraxFragmentEnhanceBinding;
import app.photo.enhance.PhotoEnhancer;
import app.media.model.Photo;
import app.photo.util.PhotoUtils;

/**
 * 照片增强
 */
public final class PhotoEnhanceFragment extends BaseBindingFragment<NcCameraxFragmentEnhanceBinding> implements BitmapSource, SeekBar.OnSeekBarChangeListener {

    /**
     * Singleton holder for newInstance; the marker constructor exists only to build it.
     */
    public static final PhotoEnhanceFragment.Companion Companion = new PhotoEnhanceFragment.Companion(null);
    /**
     * Static, so one worker thread serves every instance of this fragment and enhancement jobs run
     * one at a time in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Holds the rotated original after setupView, then each enhanced result; volatile and the
     * synchronized blocks make the worker's write visible to getBitmap.
     */
    public volatile Bitmap sourceBitmap;
    /**
     * Its own source stays the original bitmap, so enhancement never builds on earlier output.
     */
    public PhotoEnhancer photoEnhancer;


    /** Same as Companion.newInstance. */
    public static PhotoEnhanceFragment newInstance(Photo photo) {
        return Companion.newInstance(photo);
    }

    @Override
    @NotNull
    public NcCameraxFragmentEnhanceBinding inflateBinding(@NotNull LayoutInflater inflater, @Nullable ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent container, so the root is not attached here.
        NcCameraxFragmentEnhanceBinding binding = NcCameraxFragmentEnhanceBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
        return binding;
    }

    @Override
    public void setupView(@NotNull NcCameraxFragmentEnhanceBinding binding, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // The key must match the one newInstance writes; a missing Photo makes checkNotNull throw.
        Photo photo = requireArguments().getParcelable("Photo");
        Intrinsics.checkNotNull(photo);
        ContentResolver resolver = this.requireContext().getContentResolver();
        try {
            // Decoding and rotation run synchronously, before any view is set up.
            InputStream input = resolver.openInputStream(photo.getUri());
            Bitmap bitmap = ImageUtils.getBitmap(input);
            // Rotates by the amount PhotoUtils.getRotationAmount returns for the Uri, about pivot
            // (0, 0).
            this.sourceBitmap = ImageUtils.rotate(
                    bitmap,
                    PhotoUtils.getRotationAmount(this.requireContext(), photo.getUri()),
                    0F,
                    0F,
                    true
            );
        } catch (FileNotFoundException e) {
            // 不包装，原样抛出
            throw rethrowUnchecked(e);
        }
        binding.cropImageView.setImageBitmap(this.sourceBitmap);
        binding.seekbarBrightness.setOnSeekBarChangeListener(this);
        binding.seekbarContrast.setOnSeekBarChangeListener(this);
        binding.seekbarSaturation.setOnSeekBarChangeListener(this);
        // Built after sourceBitmap is assigned, so the enhancer holds the rotated image.
        photoEnhancer = new PhotoEnhancer(this.sourceBitmap);
        // Only the seek bar that matches the checked tab is shown; an id that matches none of the
        // three buttons leaves visibility unchanged.
        binding.layoutTab.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == binding.buttonBrightness.getId()) {
                binding.seekbarBrightness.setVisibility(View.VISIBLE);
                binding.seekbarContrast.setVisibility(View.GONE);
                binding.seekbarSaturation.setVisibility(View.GONE);
            } else if (checkedId == binding.buttonContrast.getId()) {
                binding.seekbarBrightness.setVisibility(View.GONE);
                binding.seekbarContrast.setVisibility(View.VISIBLE);
                binding.seekbarSaturation.setVisibility(View.GONE);
            } else if (checkedId == binding.buttonSaturation.getId()) {
                binding.seekbarBrightness.setVisibility(View.GONE);
                binding.seekbarContrast.setVisibility(View.GONE);
                binding.seekbarSaturation.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Intermediate drag positions are ignored, so one enhancement runs per drag rather than one
     * per step.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        final int id = seekBar.getId();
        int mode;
        // Each branch stores the converted value before choosing the mode; the value is written on
        // this thread and read by enhance on the executor thread.
        if (id == getBinding().seekbarBrightness.getId()) {
            photoEnhancer.setBrightness(progress);
            mode = photoEnhancer.modeBrightness;
        } else if (id == getBinding().seekbarContrast.getId()) {
            photoEnhancer.setContrast(progress);
            mode = photoEnhancer.modeContrast;
        } else if (id == getBinding().seekbarSaturation.getId()) {
            photoEnhancer.setSaturation(progress);
            mode = photoEnhancer.modeSaturation;
        } else {
            throw new IllegalStateException("Unknown seekBar id: " + id);
        }
        // mode is effectively final here because every path either assigns it or throws.
        executor.execute(() -> runEnhance(mode));
    }

    private void runEnhance(int mode) {
        // Runs on the executor thread; each call returns a fresh bitmap.
        final Bitmap bitmap = photoEnhancer.enhance(mode);
        // Locks on the fragment, the same monitor getBitmap uses.
        synchronized (this) {
            Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
            this.sourceBitmap = bitmap;
        }

        // 在UI上显示图片
        Activity activity = getActivity();
        // A detached fragment has no activity, so the result is kept in sourceBitmap but not
        // shown.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // The view may be gone by the time this runs on the UI thread.
            if (getView() != null) {
                getBinding().cropImageView.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    @NotNull
    public Bitmap getBitmap() {
        // Before setupView assigns sourceBitmap this throws an uninitialized-property exception;
        // the trailing throw null is never reached and only marks the branch as ending.
        synchronized (this) {
            if (this.sourceBitmap != null) {
                return this.sourceBitmap;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("sourceBitmap");
                throw null;
            }
        }
    }

    /**
     * Throws the exception unchanged: the cast to T is erased and T is inferred as
     * RuntimeException at the call site, so a checked exception escapes with no throws clause. The
     * return type lets callers write throw in front of the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }


    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final PhotoEnhanceFragment newInstance(@NotNull Photo photo) {
            // Stores the photo under the key setupView reads back, so the photo reaches the
            // fragment only through this bundle.
            Intrinsics.checkNotNullParameter(photo, "photo");
            PhotoEnhanceFragment fragment = new PhotoEnhanceFragment();
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("Photo", photo)));
            return fragment;
        }

        /**
         * Delegates to the no-arg constructor; the static Companion field passes null for the
         * unused marker.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
