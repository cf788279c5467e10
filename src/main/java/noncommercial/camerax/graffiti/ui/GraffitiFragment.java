/*
 * Lets the user paint over a photo: setupView reads the Photo from the fragment arguments, decodes
 * and rotates it, and hands it to a WaterCanvas as the DrawView's background. Two seek bars set
 * brush and eraser sizes, and those sizes become the inSampleSize used to decode the pen
 * drawables, so a larger size value gives a smaller pen bitmap. Radio buttons switch tools by
 * re-sending the matching pen to the canvas and toggling which controls show, and a color swatch
 * opens a picker that updates the delegated brush color. getBitmap, updateBrush and updateEraser
 * all need setupView to have created waterCanvas first.
 */
package noncommercial.camerax.graffiti.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;

import com.blankj.utilcode.util.ImageUtils;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;


import app.base.BaseBindingFragment;
import app.web.util.ViewClickKt;
import noncommercial.camerax.BitmapLayer;
import noncommercial.camerax.R;
import app.camera.databinding.GraffitiFragmentBinding;
import noncommercial.camerax.graffiti.paint.WaterCanvas;
import noncommercial.camerax.graffiti.pen.PenType;
import app.media.model.Photo;
import app.photo.util.PhotoUtils;

public final class GraffitiFragment extends BaseBindingFragment<GraffitiFragmentBinding> implements BitmapLayer,
        SeekBar.OnSeekBarChangeListener {
    /**
     * Holds the KProperty for brushColor; setBrushColor and getBrushColor pass propertyRefs[0] to
     * the delegate as the property key.
     */
    public static final KProperty<Object>[] propertyRefs;
    /**
     * Not-null delegate backing brushColor: reading it before setBrushColor has run throws
     * IllegalStateException, which is why setupView sets the color before updateBrush reads it.
     */
    public final ReadWriteProperty brushColorDelegate = Delegates.INSTANCE.notNull();
    /**
     * Downsampling factor for the brush drawable, computed as 10 minus the brush seek bar
     * progress, so it ranges from 0 to 10.
     */
    public int brushSize;
    /**
     * Same rule as brushSize, taken from the eraser seek bar.
     */
    public int eraserSize;
    /**
     * Created in setupView; stays null until then, and every method that uses it throws in that
     * case.
     */
    public WaterCanvas waterCanvas;
    public static final Companion companion;

    static {
        MutablePropertyReference1Impl brushColorRef = new MutablePropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(GraffitiFragment.class), "brushColor", "getBrushColor()I");
        Reflection.mutableProperty1(brushColorRef);
        propertyRefs = new KProperty[] { brushColorRef };
        companion = new Companion(null);
    }

    /** Same as companion.newInstance. */
    public static GraffitiFragment newInstance(Photo photo) {
        // Returns a fragment whose arguments carry the photo under the "Photo" key that setupView
        // reads.
        return companion.newInstance(photo);
    }

    /**
     * Static forwarders that let the click and dialog callbacks in setupView reach the instance's
     * brush and eraser methods.
     */
    public static final void access$updateEraser(GraffitiFragment fragment) {
        fragment.updateEraser();
    }

    public static final int access$getBrushColor(GraffitiFragment fragment) {
        return fragment.getBrushColor();
    }

    public static final void access$updateBrush(GraffitiFragment fragment) {
        fragment.updateBrush();
    }

    public static final void access$setBrushColor(GraffitiFragment fragment, int color) {
        fragment.setBrushColor(color);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        int id = seekBar.getId();
        // The same listener serves both seek bars, so the bar's view id picks which size to
        // change; any other bar is ignored.
        if (id == ((GraffitiFragmentBinding) getBinding()).seekbarBrush.getId()) {
            // Inverted scale: progress 8 gives brushSize 2, halving the pen bitmap, while progress
            // 2 gives 8 and a much smaller pen.
            this.brushSize = 10 - progress;
            updateBrush();
        } else if (id == ((GraffitiFragmentBinding) getBinding()).seekbarEraser.getId()) {
            this.eraserSize = 10 - progress;
            updateEraser();
        }
    }

    @Override
    public GraffitiFragmentBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        GraffitiFragmentBinding binding = GraffitiFragmentBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
        return binding;
    }

    @Override
    public Bitmap getBitmap() {
        // Read into a local once so the null check and the call see the same reference.
        WaterCanvas waterCanvas = this.waterCanvas;
        if (waterCanvas != null) {
            return waterCanvas.getDrawBitmap();
        }
        Intrinsics.throwUninitializedPropertyAccessException("casualWaterUtil");
        throw null;
    }

    @Override
    public void setupView(final GraffitiFragmentBinding binding, Bundle savedInstanceState) {
        try {
            Intrinsics.checkNotNullParameter(binding, "binding");
            // Expects the key written by Companion.newInstance; if the fragment was made without
            // it, checkNotNull throws.
            Photo photo = (Photo) requireArguments().getParcelable("Photo");
            Intrinsics.checkNotNull(photo);
            // Opens the photo's stream, decodes it, then rotates it by the amount PhotoUtils
            // reports for that uri so the background appears upright.
            Bitmap bitmap = ImageUtils.rotate(
                    ImageUtils.getBitmap(requireContext().getContentResolver().openInputStream(photo.getUri())),
                    PhotoUtils.getRotationAmount(requireContext(), photo.getUri()), 0.0F, 0.0F, true);
            this.waterCanvas = new WaterCanvas(requireContext(), binding.drawView, bitmap);
            // Both bars span 0 to 10 and start at 5, so both sizes begin at 10 - 5 = 5.
            binding.seekbarBrush.setMax(10);
            binding.seekbarBrush.setProgress(5);
            binding.seekbarEraser.setMax(10);
            binding.seekbarEraser.setProgress(5);
            // Sizes are set directly here because the seek bar listeners are attached only after
            // the initial progress is set, so those setProgress calls do not reach
            // onProgressChanged.
            this.brushSize = 10 - binding.seekbarBrush.getProgress();
            this.eraserSize = 10 - binding.seekbarEraser.getProgress();
            setBrushColor(ContextCompat.getColor(requireContext(), R.color.nc_base_color_5d5d5d));
            binding.brushViewColor.setBackgroundColor(getBrushColor());
            // Sends the initial brush to the canvas, so the brush is the active pen until the
            // eraser button is pressed.
            updateBrush();
            binding.seekbarBrush.setOnSeekBarChangeListener(this);
            binding.seekbarEraser.setOnSeekBarChangeListener(this);
            RadioButton buttonBrush = binding.buttonBrush;
            Intrinsics.checkNotNullExpressionValue(buttonBrush, "binding.buttonBrush");
            ViewClickKt.setOnClick(buttonBrush, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    invoke2();
                    return Unit.INSTANCE;
                }

                // Brush mode: re-sends the brush pen, shows the brush controls (0 is View.VISIBLE)
                // and hides the eraser seek bar (8 is View.GONE).
                public final void invoke2() {
                    GraffitiFragment.access$updateBrush(GraffitiFragment.this);
                    View brushLayout = binding.brushLayout;
                    Intrinsics.checkNotNullExpressionValue(brushLayout, "binding.brushLayout");
                    brushLayout.setVisibility(0);
                    View seekbarEraser = binding.seekbarEraser;
                    Intrinsics.checkNotNullExpressionValue(seekbarEraser, "binding.seekbarEraser");
                    seekbarEraser.setVisibility(8);
                }
            });
            RadioButton buttonEraser = binding.buttonEraser;
            Intrinsics.checkNotNullExpressionValue(buttonEraser, "binding.buttonEraser");
            ViewClickKt.setOnClick(buttonEraser, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    invoke2();
                    return Unit.INSTANCE;
                }

                // Eraser mode is the mirror of brush mode: re-sends the eraser pen, hides the
                // brush controls and shows the eraser seek bar.
                public final void invoke2() {
                    GraffitiFragment.access$updateEraser(GraffitiFragment.this);
                    View brushLayout = binding.brushLayout;
                    Intrinsics.checkNotNullExpressionValue(brushLayout, "binding.brushLayout");
                    brushLayout.setVisibility(8);
                    View seekbarEraser = binding.seekbarEraser;
                    Intrinsics.checkNotNullExpressionValue(seekbarEraser, "binding.seekbarEraser");
                    seekbarEraser.setVisibility(0);
                }
            });
            View brushViewColor = binding.brushViewColor;
            Intrinsics.checkNotNullExpressionValue(brushViewColor, "binding.brushViewColor");
            ViewClickKt.setOnClick(brushViewColor, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    invoke2();
                    return Unit.INSTANCE;
                }

                public final void invoke2() {
                    // Builds a color picker dialog each time the swatch is tapped; the preference
                    // name lets the picker keep its state under that key.
                    ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(GraffitiFragment.this.requireActivity());
                    builder.setTitle(GraffitiFragment.this.getString(R.string.nc_camerax_color_picker_dialog_title));
                    builder.setPreferenceName("noncommercial.camerax.graffiti.ui.GraffitiFragment.ColorPickerDialog");
                    builder.setPositiveButton(GraffitiFragment.this.getString(R.string.nc_camerax_select),
                            (ColorEnvelopeListener) (pickedColor, fromUser) -> {
                                // On confirm, the picked color is stored first, so that
                                // updateBrush and the swatch both read the new value.
                                GraffitiFragment.access$setBrushColor(GraffitiFragment.this, pickedColor.getColor());
                                GraffitiFragment.access$updateBrush(GraffitiFragment.this);
                                binding.brushViewColor.setBackgroundColor(
                                        GraffitiFragment.access$getBrushColor(GraffitiFragment.this));
                            });
                    builder.setNegativeButton(GraffitiFragment.this.getString(R.string.nc_camerax_cancel),
                            (dialog, which) -> dialog.dismiss());
                    builder.setColorPickerView(new ColorPickerView(GraffitiFragment.this.requireContext()));
                    // Alpha and brightness bars let the user pick translucent and darker colors as
                    // well as hue.
                    builder.attachAlphaSlideBar(true);
                    builder.attachBrightnessSlideBar(true);
                    builder.setBottomSpace(12);
                    // Starts the picker at the current brush color rather than the picker's
                    // default.
                    builder.getColorPickerView().setInitialColor(GraffitiFragment.access$getBrushColor(GraffitiFragment.this));
                    builder.show();
                }
            });
        } catch (Throwable throwable) {
            // Any throwable from setup, including the checked exception openInputStream can raise,
            // propagates unchanged without a throws clause.
            throw rethrow(throwable);
        }
    }

    /**
     * Decodes the brush drawable at the current size and makes it the active pen with the current
     * brush color; brushSize 0 or 1 gives the full-size drawable, since BitmapFactory treats
     * sample sizes below 1 as 1.
     */
    public final void updateBrush() {
        BitmapFactory.Options ops = new BitmapFactory.Options();
        ops.inSampleSize = this.brushSize;
        // Decoded again on every call, so each size or color change produces a fresh pen bitmap.
        Bitmap pen = BitmapFactory.decodeResource(getResources(), R.drawable.nc_camerax_brush, ops);
        WaterCanvas waterCanvas = this.waterCanvas;
        if (waterCanvas != null) {
            waterCanvas.setPen(PenType.PEN_WATER, pen, getBrushColor());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("casualWaterUtil");
            throw null;
        }
    }

    public final void setBrushColor(int i) {
        this.brushColorDelegate.setValue(this, propertyRefs[0], Integer.valueOf(i));
    }

    /**
     * Like updateBrush, but decodes the eraser drawable at eraserSize and always passes the same
     * fixed color constant instead of the brush color.
     */
    public final void updateEraser() {
        BitmapFactory.Options ops = new BitmapFactory.Options();
        ops.inSampleSize = this.eraserSize;
        Bitmap pen = BitmapFactory.decodeResource(getResources(), R.drawable.nc_camerax_eraser, ops);
        WaterCanvas waterCanvas = this.waterCanvas;
        if (waterCanvas != null) {
            waterCanvas.setPen(PenType.PEN_ERASER, pen, -5392195);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("casualWaterUtil");
            throw null;
        }
    }

    public final int getBrushColor() {
        return ((Number) this.brushColorDelegate.getValue(this, propertyRefs[0])).intValue();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the caller treat any throwable as T, so it is thrown as-is; the
        // declared RuntimeException return only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Rejects a null photo, then stores it as a parcelable argument so it is present when
         * setupView runs.
         */
        public final GraffitiFragment newInstance(Photo photo) {
            Intrinsics.checkNotNullParameter(photo, "photo");
            GraffitiFragment fragment = new GraffitiFragment();
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("Photo", photo)));
            return fragment;
        }

        /**
         * Forwards to the no-argument constructor; the marker parameter is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
