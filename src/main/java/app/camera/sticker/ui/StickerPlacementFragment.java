package app.camera.sticker.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.widget.EffectImageView;

import app.base.BaseBindingFragment;
import app.video.BitmapSource;
import app.camera.databinding.NcCameraxFragmentStickerBinding;
import app.camera.databinding.ItemStickerListBinding;
import app.media.model.Photo;
import app.camerax.sticker.model.Sticker;
import app.camerax.sticker.model.StickersKt;
import app.camera.sticker.view.StickerView;

/**
 * Places stickers over the {@link Photo} passed in the arguments.
 */
public final class StickerPlacementFragment
        extends BaseBindingFragment<NcCameraxFragmentStickerBinding>
        implements BitmapSource {

    /**
     * Kotlin-style companion holder; the fragment is built through COMPANION.newInstance so the
     * "Photo" argument is always set.
     */
    public static final Companion COMPANION = new Companion(null);

    /** Same as COMPANION.newInstance. */
    public static StickerPlacementFragment newInstance(Photo photo) {
        return COMPANION.newInstance(photo);
    }

    /**
     * Only incremented, never decremented, so each new StickerView gets a fresh number even after
     * others are removed; the first sticker gets 1.
     */
    public int stickerCount;

    /**
     * Stickers currently placed on the image.
     */
    public final Lazy<List<StickerView>> stickers$delegate = LazyKt.lazy(StickerListFactory.INSTANCE);

    @Override
    public void setupView(@NotNull NcCameraxFragmentStickerBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // The key must match the one written in newInstance; checkNotNull throws if the argument
        // is missing.
        final Photo photo = (Photo) requireArguments().getParcelable("Photo");
        Intrinsics.checkNotNull(photo);
        binding.effectImage.setImage(photo.getUri());
        RecyclerView recyclerView = binding.recyclerView;

        final Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Wrap every sticker with an unchecked state for the list.
        Iterable<Sticker> theList = StickersKt.getStickers(context);
        // Presized to the sticker count when defaultStickers returns a Collection, otherwise to
        // 10.
        List<InputCallback> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(theList, 10));
        final Iterator<Sticker> iterator = theList.iterator();
        while (iterator.hasNext()) {
            // All rows start unchecked, so no row is highlighted until the first tap.
            list.add(new InputCallback(false, iterator.next()));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        // The adapter and the click actions share this list, and the checked flags are toggled in
        // place.
        recyclerView.setAdapter(new SwatchAdapter(recyclerView, list, this));
    }

    @NotNull
    @Override
    public NcCameraxFragmentStickerBinding inflateBinding(@NotNull LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final NcCameraxFragmentStickerBinding p = NcCameraxFragmentStickerBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(p, "inflate(inflater)");
        return p;
    }

    @Override
    @Nullable
    public Bitmap getBitmap() {
        // requireBinding throws if the view is not created, so call this only while the view
        // exists.
        final EffectImageView image = requireBinding().effectImage;
        Intrinsics.checkNotNullExpressionValue(image, "requireBinding().image");
        image.setDrawingCacheEnabled(true);
        final Bitmap bitmap = Bitmap.createBitmap(image.getDrawingCache());
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(image.drawingCache)");
        try {
            // Draw the sticker layer over the captured image.
            final Bitmap screenshot = image.capture();
            Intrinsics.checkNotNullExpressionValue(screenshot, "image.capture()");
            // The result takes the captured image's size; the drawing-cache copy is drawn on top
            // at the origin.
            final Bitmap recomposedBitmap = Bitmap.createBitmap(
                screenshot.getWidth(),
                screenshot.getHeight(),
                Bitmap.Config.ARGB_8888
            );
            final Canvas canvas = new Canvas(recomposedBitmap);
            canvas.drawBitmap(screenshot, 0f, 0f, null);
            canvas.drawBitmap(bitmap, 0f, 0f, null);
            // Safe to free both sources here because their pixels were already drawn into
            // recomposedBitmap.
            screenshot.recycle();
            bitmap.recycle();
            return recomposedBitmap;
        } catch (Throwable throwable) {
            // Any failure while composing yields null instead of propagating.
            return null;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final StickerPlacementFragment newInstance(@NotNull Photo photo) {
            Intrinsics.checkNotNullParameter(photo, "photo");
            final StickerPlacementFragment fragment = new StickerPlacementFragment();
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("Photo", photo)));
            return fragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Table rows can be checked.
     */
    public static final class InputCallback {
        /**
         * Mutable, and part of equals and hashCode, so an instance's hash changes when it is
         * toggled; don't keep these as hash keys across setChecked.
         */
        public boolean checked;

        @NotNull
        public final Sticker sticker;

        public InputCallback(boolean checked, @NotNull Sticker sticker) {
            Intrinsics.checkNotNullParameter(sticker, "sticker");
            this.checked = checked;
            this.sticker = sticker;
        }

        public final boolean isChecked() {
            return this.checked;
        }

        public final void setChecked(boolean z) {
            this.checked = z;
        }

        @NotNull
        public final Sticker getSticker() {
            return this.sticker;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof InputCallback)) {
                return false;
            }
            InputCallback inputCallback = (InputCallback) obj;
            if (this.checked != inputCallback.checked) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sticker, inputCallback.sticker)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            boolean z = this.checked;
            int using = z ? 1 : 0;
            if (z) {
                using = 1;
            }
            // A checked flag contributes 1, unchecked 0; for example, checked with a sticker hash
            // of 7 gives 31 + 7 = 38.
            return (using * 31) + this.sticker.hashCode();
        }

        @NotNull
        @Override
        public String toString() {
            return "WithCheckState(checked=" + this.checked + ", sticker=" + this.sticker + ')';
        }
    }

    public static final class OnShareListener extends RecyclerView.ViewHolder {

        @NotNull
        public final ItemStickerListBinding binding;

        public OnShareListener(@NotNull ItemStickerListBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        @NotNull
        public final ItemStickerListBinding getBinding() {
            return this.binding;
        }
    }

    public final List<StickerView> getStickers() {
        return stickers$delegate.getValue();
    }

    public final void addSticker(Sticker sticker) {
        stickerCount++;
        // The id is bumped first, so ids start at 1.
        final StickerView stickerView = new StickerView(getActivity(), stickerCount);
        applyBitmap(
                BitmapFactory.decodeResource(getResources(), sticker.getSampleResourceId()),
                stickerView
        );
        getStickers().add(stickerView);
        requireBinding().effectImage.addView(stickerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
    }

    public final void resetEditModes() {
        // With an empty list end is -1 and the loop does nothing.
        for (int index = 0, end = getStickers().size() - 1; index <= end; index++) {
            getStickers().get(index).setStickEditMode(false);
            getStickers().get(index).invalidate();
        }
    }

    public final void applyBitmap(Bitmap bitmap, StickerView stickerView) {
        if (bitmap == null) {
            return;
        }
        stickerView.setBitmap(bitmap);
        bindStickerListener(stickerView);
        // Clear edit mode on every other sticker before enabling it here, so only one sticker is
        // in edit mode at a time.
        resetEditModes();
        stickerView.setStickEditMode(true);
    }

    public final void bindStickerListener(StickerView sticker) {
        sticker.setOnStickerListener((view, type, stickerView) ->
                onStickerEvent(this, view, type, stickerView)
        );
    }

    public static final void addStickerTo(StickerPlacementFragment fragment, Sticker sticker) {
        fragment.addSticker(sticker);
    }

    // Type 1 removes the sticker, type 2 puts it into edit mode.
    public static final void onStickerEvent(
            StickerPlacementFragment fragment, int op, int type, StickerView stickerView
    ) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (type == 1) {
            // Removed from both the view and the list, so later resetEditModes calls no longer
            // touch it.
            fragment.requireBinding().effectImage.removeView(stickerView);
            fragment.getStickers().remove(stickerView);
            return;
        }
        // Other event types are ignored.
        if (type == 2) {
            fragment.resetEditModes();
            stickerView.setStickEditMode(true);
        }
    }
}
