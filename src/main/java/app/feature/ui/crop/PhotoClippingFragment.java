package app.feature.ui.crop;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.os.BundleKt;

import com.blankj.utilcode.util.ImageUtils;

import app.widget.ClippingImageView;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.base.BaseBindingFragment;
import app.web.util.ViewClickKt;
import app.video.BitmapSource;
import app.camera.databinding.NcCameraxFragmentClippingBinding;
import app.media.model.Photo;
import app.photo.util.PhotoUtils;

/**
 * This is a fragment for cropping, rotating and flipping one photo, and it supplies the result
 * through BitmapSource.
 */
public final class PhotoClippingFragment extends BaseBindingFragment<NcCameraxFragmentClippingBinding> implements BitmapSource {

    /**
     * This is the bundle key shared by newInstance and onViewCreated.
     */
    private static final String PHOTO_KEY = "Photo";

    public static final Companion Companion = new Companion(null);
    /**
     * This holds the current working image, which starts as the decoded, rotated photo. It is
     * replaced by each rotate or flip and is never null once onViewCreated has finished.
     */
    public Bitmap sourceBitmap;

    /** Same as Companion.newInstance. */
    public static PhotoClippingFragment newInstance(Photo photo) {
        return Companion.newInstance(photo);
    }

    // Shows the crop options when the crop tab is checked, the rotation options otherwise.
    public static final void onModeChanged(NcCameraxFragmentClippingBinding binding, RadioGroup group, int checkedId) {
        if (checkedId == binding.buttonCrop.getId()) {
            View layoutCrop = binding.layoutCrop;
            Intrinsics.checkNotNullExpressionValue(layoutCrop, "binding.layoutCrop");
            layoutCrop.setVisibility(View.VISIBLE);
            View layoutRotation = binding.rotationLayout;
            Intrinsics.checkNotNullExpressionValue(layoutRotation, "binding.layoutRotation");
            layoutRotation.setVisibility(View.GONE);
        } else {
            View layoutCrop2 = binding.layoutCrop;
            Intrinsics.checkNotNullExpressionValue(layoutCrop2, "binding.layoutCrop");
            layoutCrop2.setVisibility(View.GONE);
            View layoutRotation2 = binding.rotationLayout;
            Intrinsics.checkNotNullExpressionValue(layoutRotation2, "binding.layoutRotation");
            layoutRotation2.setVisibility(View.VISIBLE);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * This is the only shown way to create the fragment with its required photo argument. A
         * null photo throws at once.
         */
        public final PhotoClippingFragment newInstance(Photo photo) {
            Intrinsics.checkNotNullParameter(photo, "photo");
            PhotoClippingFragment clippingFragment = new PhotoClippingFragment();
            // Writes the photo under the same key that onViewCreated reads. Changing either side
            // alone leaves the argument unreadable.
            clippingFragment.setArguments(BundleKt.bundleOf(TuplesKt.to(PhotoClippingFragment.PHOTO_KEY, photo)));
            return clippingFragment;
        }

        /**
         * This constructor delegates to the no-argument one and ignores its marker.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    @Override // app.video.BitmapSource
    public Bitmap getBitmap() {
        // The crop comes from whatever bitmap the crop view holds now, so it includes the user's
        // rotations and flips. requireBinding throws if the view has not been created or has
        // already been destroyed.
        return requireBinding().clippingImageView.getCroppedBitmap();
    }

    @Override
    public void setupView(NcCameraxFragmentClippingBinding binding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(binding, "binding");

        // The photo must have been supplied through Companion.newInstance under PHOTO_KEY. If it
        // is missing, checkNotNull throws before any decoding starts.
        Photo photo = (Photo) requireArguments().getParcelable(PHOTO_KEY);
        Intrinsics.checkNotNull(photo);
        Bitmap bitmap;
        try {
            // Decodes the photo and rotates it by the amount PhotoUtils reports for the same
            // URI. Any failure in opening, decoding or rotating propagates unchanged and aborts
            // view creation, so the fragment never shows a blank editor.
            bitmap = ImageUtils.rotate(ImageUtils.getBitmap(requireContext().getContentResolver().openInputStream(photo.getUri())), PhotoUtils.getRotationAmount(requireContext(), photo.getUri()), 0.0f, 0.0f, true);
        } catch (Throwable thrown) {
            // rethrow never returns normally. The throw keyword is only there so the compiler
            // treats this branch as ending, which leaves bitmap definitely assigned below.
            throw rethrow(thrown);
        }
        Intrinsics.checkNotNullExpressionValue(bitmap, "rotate(\n            bitmap,\n            PhotoUtils.getRotationAmount(requireContext(), photo.uri),\n            0F,\n            0f,\n            true\n        )");
        this.sourceBitmap = bitmap;
        ClippingImageView cropImageView = binding.clippingImageView;
        Bitmap bitmap2 = this.sourceBitmap;
        // This is always true after the assignment above. The fall-through at the end of the
        // method is kept only for the non-null contract of the field.
        if (bitmap2 != null) {
            cropImageView.setImageBitmap(bitmap2);
            RadioButton radioButton = binding.buttonRatio9x16;
            Intrinsics.checkNotNullExpressionValue(radioButton, "binding.button916");
            // Each ratio button sets a fixed crop mode on the same crop view. The crop mode does
            // not change the stored bitmap, only the crop frame.
            ViewClickKt.setOnClick(radioButton, new Ratio9x16(binding));
            RadioButton radioButton2 = binding.buttonRatio4x3;
            Intrinsics.checkNotNullExpressionValue(radioButton2, "binding.button43");
            ViewClickKt.setOnClick(radioButton2, new Ratio4x3(binding));
            RadioButton radioButton3 = binding.buttonRatio1x1;
            Intrinsics.checkNotNullExpressionValue(radioButton3, "binding.button11");
            ViewClickKt.setOnClick(radioButton3, new Ratio1x1(binding));
            RadioButton radioButton4 = binding.buttonRatio3x4;
            Intrinsics.checkNotNullExpressionValue(radioButton4, "binding.button34");
            ViewClickKt.setOnClick(radioButton4, new Ratio3x4(binding));
            RadioButton radioButton5 = binding.buttonRatio16x9;
            Intrinsics.checkNotNullExpressionValue(radioButton5, "binding.button169");
            ViewClickKt.setOnClick(radioButton5, new Ratio16x9(binding));
            // The listener only switches which option panel is visible. Until the first change,
            // the visibility comes from the layout itself.
            binding.layoutTab.setOnCheckedChangeListener((radioGroup, i) -> onModeChanged(binding, radioGroup, i));
            ImageButton imageButton = binding.rotationLeft;
            Intrinsics.checkNotNullExpressionValue(imageButton, "binding.ratationLeft");
            ViewClickKt.setOnClick(imageButton, new Function0<Unit>() {
                public final void invoke2() {
                    PhotoClippingFragment appContext = PhotoClippingFragment.this;
                    Bitmap bitmap3 = appContext.sourceBitmap;
                    Bitmap bitmap4 = null;
                    if (bitmap3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sourceBitmap");
                        throw null;
                    }
                    // Each rotation replaces sourceBitmap with its result, so presses accumulate.
                    // Four left presses bring the image back to its starting orientation, and one
                    // left then one right cancel out.
                    Bitmap rotateImage = PhotoUtils.rotateImage(bitmap3, -90);
                    Intrinsics.checkNotNullExpressionValue(rotateImage, "rotateImage(sourceBitmap, -90)");
                    // The new bitmap must be stored before it is shown, because the next button
                    // press reads sourceBitmap as its starting point.
                    appContext.sourceBitmap = rotateImage;
                    ClippingImageView cropImageView2 = binding.clippingImageView;
                    Bitmap bitmap5 = PhotoClippingFragment.this.sourceBitmap;
                    if (bitmap5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sourceBitmap");
                    } else {
                        bitmap4 = bitmap5;
                    }
                    // Setting a new bitmap on the crop view makes the crop follow the transformed
                    // image. getCroppedBitmap therefore reflects every rotation and flip done so
                    // far.
                    cropImageView2.setImageBitmap(bitmap4);
                }

                @Override // kotlin.jvm.functions.Function0
                public Unit invoke() {
                    invoke2();
                    return Unit.INSTANCE;
                }
            });
            ImageButton imageButton2 = binding.rotationRight;
            Intrinsics.checkNotNullExpressionValue(imageButton2, "binding.ratationRight");
            ViewClickKt.setOnClick(imageButton2, new Function0<Unit>() {
                public final void invoke2() {
                    PhotoClippingFragment appContext = PhotoClippingFragment.this;
                    Bitmap bitmap3 = appContext.sourceBitmap;
                    Bitmap bitmap4 = null;
                    if (bitmap3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sourceBitmap");
                        throw null;
                    }
                    Bitmap rotateImage = PhotoUtils.rotateImage(bitmap3, 90);
                    Intrinsics.checkNotNullExpressionValue(rotateImage, "rotateImage(sourceBitmap, 90)");
                    appContext.sourceBitmap = rotateImage;
                    ClippingImageView cropImageView2 = binding.clippingImageView;
                    Bitmap bitmap5 = PhotoClippingFragment.this.sourceBitmap;
                    if (bitmap5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sourceBitmap");
                    } else {
                        bitmap4 = bitmap5;
                    }
                    cropImageView2.setImageBitmap(bitmap4);
                }

                @Override // kotlin.jvm.functions.Function0
                public Unit invoke() {
                    invoke2();
                    return Unit.INSTANCE;
                }
            });
            ImageButton imageButton3 = binding.rotationVertical;
            Intrinsics.checkNotNullExpressionValue(imageButton3, "binding.ratationVertical");
            ViewClickKt.setOnClick(imageButton3, new Function0<Unit>() {
                public final void invoke2() {
                    PhotoClippingFragment appContext = PhotoClippingFragment.this;
                    Bitmap bitmap3 = appContext.sourceBitmap;
                    Bitmap bitmap4 = null;
                    if (bitmap3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sourceBitmap");
                        throw null;
                    }
                    // This and the up-down button differ only in which of the two factors is -1.
                    // Pressing the same button twice undoes its effect.
                    Bitmap reverseImage = PhotoUtils.reverseImage(bitmap3, -1, 1);
                    Intrinsics.checkNotNullExpressionValue(reverseImage, "reverseImage(sourceBitmap, -1, 1)");
                    appContext.sourceBitmap = reverseImage;
                    ClippingImageView cropImageView2 = binding.clippingImageView;
                    Bitmap bitmap5 = PhotoClippingFragment.this.sourceBitmap;
                    if (bitmap5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sourceBitmap");
                    } else {
                        bitmap4 = bitmap5;
                    }
                    cropImageView2.setImageBitmap(bitmap4);
                }

                @Override // kotlin.jvm.functions.Function0
                public Unit invoke() {
                    invoke2();
                    return Unit.INSTANCE;
                }
            });
            ImageButton imageButton4 = binding.rotationUpdown;
            Intrinsics.checkNotNullExpressionValue(imageButton4, "binding.ratationUpdown");
            ViewClickKt.setOnClick(imageButton4, new Function0<Unit>() {
                public final void invoke2() {
                    PhotoClippingFragment appContext = PhotoClippingFragment.this;
                    Bitmap bitmap3 = appContext.sourceBitmap;
                    Bitmap bitmap4 = null;
                    if (bitmap3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sourceBitmap");
                        throw null;
                    }
                    Bitmap reverseImage = PhotoUtils.reverseImage(bitmap3, 1, -1);
                    Intrinsics.checkNotNullExpressionValue(reverseImage, "reverseImage(sourceBitmap, 1, -1)");
                    appContext.sourceBitmap = reverseImage;
                    ClippingImageView cropImageView2 = binding.clippingImageView;
                    Bitmap bitmap5 = PhotoClippingFragment.this.sourceBitmap;
                    if (bitmap5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sourceBitmap");
                    } else {
                        bitmap4 = bitmap5;
                    }
                    cropImageView2.setImageBitmap(bitmap4);
                }

                @Override // kotlin.jvm.functions.Function0
                public Unit invoke() {
                    invoke2();
                    return Unit.INSTANCE;
                }
            });
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sourceBitmap");
        throw null;
    }

    @Override
    public NcCameraxFragmentClippingBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The binding is inflated without the parent container, so the layout gets no parent
        // layout parameters at this point.
        NcCameraxFragmentClippingBinding inflate = NcCameraxFragmentClippingBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        return inflate;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each Ratio class holds the binding from onViewCreated and sets a single crop mode on its
     * crop view when clicked.
     */
    static final class Ratio1x1 extends Lambda<Unit> implements Function0<Unit> {
        private final NcCameraxFragmentClippingBinding binding;

        Ratio1x1(NcCameraxFragmentClippingBinding fragmentClippingBinding) {
            super(0);
            this.binding = fragmentClippingBinding;
        }

        public final void invoke2() {
            this.binding.clippingImageView.setCropMode(ClippingImageView.CropMode.RATIO_1_1);
        }

        @Override // kotlin.jvm.functions.Function0
        public Unit invoke() {
            invoke2();
            return Unit.INSTANCE;
        }
    }

    static final class Ratio9x16 extends Lambda<Unit> implements Function0<Unit> {
        private final NcCameraxFragmentClippingBinding binding;

        Ratio9x16(NcCameraxFragmentClippingBinding fragmentClippingBinding) {
            super(0);
            this.binding = fragmentClippingBinding;
        }

        public final void invoke2() {
            this.binding.clippingImageView.setCropMode(ClippingImageView.CropMode.RATIO_9_16);
        }

        @Override // kotlin.jvm.functions.Function0
        public Unit invoke() {
            invoke2();
            return Unit.INSTANCE;
        }
    }

    static final class Ratio16x9 extends Lambda<Unit> implements Function0<Unit> {
        private final NcCameraxFragmentClippingBinding binding;

        Ratio16x9(NcCameraxFragmentClippingBinding fragmentClippingBinding) {
            super(0);
            this.binding = fragmentClippingBinding;
        }

        public final void invoke2() {
            this.binding.clippingImageView.setCropMode(ClippingImageView.CropMode.RATIO_16_9);
        }

        @Override // kotlin.jvm.functions.Function0
        public Unit invoke() {
            invoke2();
            return Unit.INSTANCE;
        }
    }

    static final class Ratio4x3 extends Lambda<Unit> implements Function0<Unit> {
        private final NcCameraxFragmentClippingBinding binding;

        Ratio4x3(NcCameraxFragmentClippingBinding fragmentClippingBinding) {
            super(0);
            this.binding = fragmentClippingBinding;
        }

        public final void invoke2() {
            this.binding.clippingImageView.setCropMode(ClippingImageView.CropMode.RATIO_4_3);
        }

        @Override // kotlin.jvm.functions.Function0
        public Unit invoke() {
            invoke2();
            return Unit.INSTANCE;
        }
    }

    static final class Ratio3x4 extends Lambda<Unit> implements Function0<Unit> {
        private final NcCameraxFragmentClippingBinding binding;

        Ratio3x4(NcCameraxFragmentClippingBinding fragmentClippingBinding) {
            super(0);
            this.binding = fragmentClippingBinding;
        }

        public final void invoke2() {
            this.binding.clippingImageView.setCropMode(ClippingImageView.CropMode.RATIO_3_4);
        }

        @Override // kotlin.jvm.functions.Function0
        public Unit invoke() {
            invoke2();
            return Unit.INSTANCE;
        }
    }
}
