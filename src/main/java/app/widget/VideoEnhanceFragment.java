package app.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleKt;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import app.MainThreadToast;
import app.base.BaseBindingFragment;
import app.camera.databinding.VideoEnhanceBinding;
import app.media.model.Media;
import app.media.model.Video;
import kotlin.TuplesKt;

/**
 * Plays a video on a TextureView, looping, with live brightness, contrast, saturation and vignette
 * (a colour filter on the view's layer and a shade over it), a quarter turn, a mirror and a
 * centred square crop. Save writes the frame on screen, with every adjustment, to the gallery as
 * a picture; the video file itself is left as it is.
 */
public final class VideoEnhanceFragment extends BaseBindingFragment<VideoEnhanceBinding>
        implements SeekBar.OnSeekBarChangeListener {
    private static final String KEY_VIDEO = "Video";

    private SimpleExoPlayer player;
    private VignetteView vignette;
    private int rotation;
    private boolean mirrored;
    private boolean squareCrop;

    public static VideoEnhanceFragment newInstance(Video video) {
        VideoEnhanceFragment fragment = new VideoEnhanceFragment();
        fragment.setArguments(BundleKt.bundleOf(TuplesKt.to(KEY_VIDEO, video)));
        return fragment;
    }

    @NonNull
    @Override
    public VideoEnhanceBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return VideoEnhanceBinding.inflate(inflater, container, false);
    }

    @Override
    public void setupView(@NonNull VideoEnhanceBinding binding, @Nullable Bundle savedInstanceState) {
        Video video = requireArguments().getParcelable(KEY_VIDEO);
        vignette = new VignetteView(binding.texture);
        ((ViewGroup) binding.texture.getParent()).addView(vignette, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        player = new SimpleExoPlayer.Builder(requireContext()).build();
        player.setVideoTextureView(binding.texture);
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.setMediaItem(MediaItem.fromUri(video.getUri()));
        player.prepare();
        player.setPlayWhenReady(true);
        binding.picSkBrightness.setOnSeekBarChangeListener(this);
        binding.picSkContrast.setOnSeekBarChangeListener(this);
        binding.picSkSaturation.setOnSeekBarChangeListener(this);
        binding.picSkVignette.setOnSeekBarChangeListener(this);
        binding.rotationButton.setOnClickListener(v -> {
            rotation = (rotation + 90) % 360;
            applyTransform();
        });
        binding.flipButton.setOnClickListener(v -> {
            mirrored = !mirrored;
            applyTransform();
        });
        binding.cropButton.setOnClickListener(v -> {
            squareCrop = !squareCrop;
            applyCrop();
        });
        binding.saveButton.setOnClickListener(v -> saveFrame());
        binding.texture.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> applyTransform());
        applyColours();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        applyColours();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /** Brightness, contrast and saturation as set on the seek bars (100 is unchanged). */
    public ColorMatrix colourMatrix() {
        VideoEnhanceBinding binding = getBinding();
        float brightness = (binding.picSkBrightness.getProgress() - 100) * 1.28f;
        float contrast = binding.picSkContrast.getProgress() / 100f;
        float saturation = binding.picSkSaturation.getProgress() / 100f;
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        float translate = (1f - contrast) * 128f + brightness;
        matrix.postConcat(new ColorMatrix(new float[]{
                contrast, 0, 0, 0, translate,
                0, contrast, 0, 0, translate,
                0, 0, contrast, 0, translate,
                0, 0, 0, 1, 0}));
        return matrix;
    }

    private void applyColours() {
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colourMatrix()));
        getBinding().texture.setLayerPaint(paint);
        vignette.setStrength(getBinding().picSkVignette.getProgress() / 100f);
    }

    /** The quarter turns and mirror of the picture, about the view's centre. */
    private Matrix frameMatrix(float width, float height) {
        Matrix matrix = new Matrix();
        float cx = width / 2f;
        float cy = height / 2f;
        if (mirrored) {
            matrix.postScale(-1f, 1f, cx, cy);
        }
        if (rotation != 0) {
            matrix.postRotate(rotation, cx, cy);
            if (rotation % 180 != 0 && width > 0 && height > 0) {
                float fit = Math.min(width / height, height / width);
                matrix.postScale(fit, fit, cx, cy);
            }
        }
        return matrix;
    }

    private void applyTransform() {
        VideoEnhanceBinding binding = getBinding();
        binding.texture.setTransform(frameMatrix(binding.texture.getWidth(), binding.texture.getHeight()));
        binding.texture.invalidate();
    }

    private void applyCrop() {
        View texture = getBinding().texture;
        if (squareCrop) {
            texture.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    int side = Math.min(view.getWidth(), view.getHeight());
                    int left = (view.getWidth() - side) / 2;
                    int top = (view.getHeight() - side) / 2;
                    outline.setRect(left, top, left + side, top + side);
                }
            });
            texture.setClipToOutline(true);
        } else {
            texture.setClipToOutline(false);
            texture.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        }
        texture.invalidateOutline();
        vignette.setSquare(squareCrop);
    }

    /** The frame on screen with every adjustment, as a bitmap; null when no frame is showing. */
    @Nullable
    public Bitmap renderFrame() {
        VideoEnhanceBinding binding = getBinding();
        Bitmap frame = binding.texture.getBitmap();
        if (frame == null) {
            return null;
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(colourMatrix()));
        canvas.drawBitmap(frame, frameMatrix(width, height), paint);
        vignette.drawShade(canvas, width, height);
        if (!squareCrop) {
            return out;
        }
        int side = Math.min(width, height);
        return Bitmap.createBitmap(out, (width - side) / 2, (height - side) / 2, side, side);
    }

    private void saveFrame() {
        Bitmap bitmap = renderFrame();
        if (bitmap == null) {
            MainThreadToast.showToast("Photo save failure");
            return;
        }
        Media.save(requireContext(), bitmap);
        MainThreadToast.showToast("Photo save succeeded");
    }

    @Override
    public void onStart() {
        super.onStart();
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onDestroyView() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroyView();
    }

    /** A dark edge fading in from the corners, over the video. */
    static final class VignetteView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float strength;
        private boolean square;

        VignetteView(View anchor) {
            super(anchor.getContext());
        }

        void setStrength(float strength) {
            this.strength = strength;
            invalidate();
        }

        void setSquare(boolean square) {
            this.square = square;
            invalidate();
        }

        void drawShade(Canvas canvas, int width, int height) {
            if (strength <= 0f || width == 0 || height == 0) {
                return;
            }
            float cx = width / 2f;
            float cy = height / 2f;
            float radius = (float) Math.hypot(square ? Math.min(cx, cy) : cx, square ? Math.min(cx, cy) : cy);
            int edge = Math.round(255 * strength) << 24;
            paint.setShader(new RadialGradient(cx, cy, radius, new int[]{0, 0, edge},
                    new float[]{0f, 0.55f, 1f}, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, width, height, paint);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            drawShade(canvas, getWidth(), getHeight());
        }
    }
}
