package app.cache.storage.feature.helper;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import app.config4.FlagConfig;
import app.edit.result.PhotoEditFragment;
import photo.watermark.ExitDialogHelper;
import photo.watermark.FaceFusionFragment;
import photo.watermark.CarrierInfo;
import photo.watermark.FusionRequestBuilder;
import photo.watermark.FusionTypeKt;
import app.camera.core.fragment.GrowOldPreviewFragment;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fluent holder of screen arguments. Every setter maps a null argument to a default, so
 * buildFragment() never sees null fields, apart from listener.
 */
public final class PhotoEditFragmentBuilder {
    public String imagePath = "";
    public String noWaterMarkPath = "";
    public String keyStr = "";
    public int editMode;
    public boolean isAutoFinish;
    public boolean isAgeMode;
    public String extraType = "";
    public boolean extraArg1;
    public boolean extraArg2;
    public String ageVersion = "";
    public boolean galleryToCamera;
    public int filterId;
    public boolean hasCate;
    public String formSource = "";
    public boolean exchangeGender;
    public String extraId = "";
    /**
     * Defaults to 1, but setFaceCount(null) stores 0, not 1.
     */
    public int faceCount = 1;
    public String beautyGroup = "";
    /**
     * Defaults to "0", but setExtraArg3(null) stores "".
     */
    public String extraArg3 = "0";
    public Function1<? super Boolean, Unit> listener;

    public final PhotoEditFragmentBuilder setImagePath(String str) {
        this.imagePath = str == null ? "" : str;
        return this;
    }

    public final PhotoEditFragmentBuilder setNoWaterMarkPath(String str) {
        this.noWaterMarkPath = str == null ? "" : str;
        return this;
    }

    public final PhotoEditFragmentBuilder setKeyStr(String str) {
        this.keyStr = str == null ? "" : str;
        return this;
    }

    public final PhotoEditFragmentBuilder setEditMode(Integer num) {
        this.editMode = num == null ? 0 : num;
        return this;
    }

    public final PhotoEditFragmentBuilder setAutoFinish(Boolean z) {
        this.isAutoFinish = z == null ? false : z;
        return this;
    }

    public final PhotoEditFragmentBuilder setAgeMode(Boolean z) {
        this.isAgeMode = z == null ? false : z;
        return this;
    }

    public final PhotoEditFragmentBuilder setExtraType(String str) {
        this.extraType = str == null ? "" : str;
        return this;
    }

    public final PhotoEditFragmentBuilder setAgeVersion(String str) {
        this.ageVersion = str == null ? "" : str;
        return this;
    }

    public final PhotoEditFragmentBuilder setListener(Function1<? super Boolean, Unit>   function1) {
        this.listener = function1;
        return this;
    }

    public final PhotoEditFragmentBuilder setGalleryToCamera(Boolean z) {
        this.galleryToCamera = z == null ? false : z;
        return this;
    }

    public final PhotoEditFragmentBuilder setFilterId(Integer num) {
        this.filterId = num == null ? 0 : num;
        return this;
    }

    public final PhotoEditFragmentBuilder setHasCate(Boolean z) {
        this.hasCate = z == null ? false : z;
        return this;
    }

    public final PhotoEditFragmentBuilder setFormSource(String str) {
        this.formSource = str == null ? "" : str;
        return this;
    }

    public final PhotoEditFragmentBuilder setExtraArg1(Boolean z) {
        this.extraArg1 = z == null ? false : z;
        return this;
    }

    public final PhotoEditFragmentBuilder setExtraArg2(Boolean z) {
        this.extraArg2 = z == null ? false : z;
        return this;
    }

    public final PhotoEditFragmentBuilder setExtraId(String str) {
        this.extraId = str == null ? "" : str;
        return this;
    }

    /**
     * Null gives 0 rather than the field's default of 1.
     */
    public final PhotoEditFragmentBuilder setFaceCount(Integer num) {
        this.faceCount = num == null ? 0 : num;
        return this;
    }

    public final PhotoEditFragmentBuilder setBeautyGroup(String str) {
        this.beautyGroup = str == null ? "" : str;
        return this;
    }

    public final PhotoEditFragmentBuilder setExtraArg3(String str) {
        this.extraArg3 = str == null ? "" : str;
        return this;
    }

    public final PhotoEditFragmentBuilder setExchangeGender(Boolean z) {
        this.exchangeGender = z == null ? false : z;
        return this;
    }

    // Maps the age effect and its version to the matching fusion type; two faces turn face fusion into multi face fusion.
    public final String resolveType() {
        // Only the face_fusion branch also writes extraType. The age branches return the new name
        // and leave the field unchanged. The age checks come first, so "younger" with version "3"
        // gives "younger_fusion_v3". Any other version, such as "1", falls through and returns
        // extraType unchanged.
        return (Intrinsics.areEqual(this.extraType, "grow_old") && Intrinsics.areEqual("2", this.ageVersion)) ? "old_fusion" : (Intrinsics.areEqual(this.extraType, "grow_old") && Intrinsics.areEqual("3", this.ageVersion)) ? "old_fusion_v3" : (Intrinsics.areEqual(this.extraType, "younger") && Intrinsics.areEqual("2", this.ageVersion)) ? "younger_fusion" : (Intrinsics.areEqual(this.extraType, "younger") && Intrinsics.areEqual("3", this.ageVersion)) ? "younger_fusion_v3" : (Intrinsics.areEqual(this.extraType, "face_fusion") && this.faceCount == 2) ? (this.extraType = "multi_face_fusion") : this.extraType;
    }

    public final GrowOldPreviewFragment createGrowOld() {
        GrowOldPreviewFragment growOldPreviewFragment = new GrowOldPreviewFragment();
        // "extra_arg3" here is a boolean that is true only when noWaterMarkPath equals
        // "come_from_album"; the extraArg3 string field is not put in this bundle.
        growOldPreviewFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("image_path", this.imagePath), TuplesKt.to("key_str", this.keyStr), TuplesKt.to("form_source", this.formSource), TuplesKt.to("extra_type", this.extraType), TuplesKt.to("extra_arg1", Boolean.valueOf(this.extraArg1)), TuplesKt.to("extra_arg2", Boolean.valueOf(this.extraArg2)), TuplesKt.to("extra_arg3", Boolean.valueOf(Intrinsics.areEqual("come_from_album", this.noWaterMarkPath)))));
        return growOldPreviewFragment;
    }

    public final GrowOldPreviewFragment createYounger() {
        GrowOldPreviewFragment exchangeFragment = new GrowOldPreviewFragment();
        // Same album rule for "extra_arg3" as in createGrowOld(), plus the exchange-related keys
        // and face_count.
        exchangeFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("image_path", this.imagePath), TuplesKt.to("key_str", this.keyStr), TuplesKt.to("form_source", this.formSource), TuplesKt.to("extra_type", this.extraType), TuplesKt.to("extra_arg1", Boolean.valueOf(this.extraArg1)), TuplesKt.to("extra_arg2", Boolean.valueOf(this.extraArg2)), TuplesKt.to("extra_id", this.extraId), TuplesKt.to("hasCate", Boolean.valueOf(this.hasCate)), TuplesKt.to("exchange_gender", Boolean.valueOf(this.exchangeGender)), TuplesKt.to("face_count", Integer.valueOf(this.faceCount)), TuplesKt.to("extra_arg3", Boolean.valueOf(Intrinsics.areEqual("come_from_album", this.noWaterMarkPath)))));
        return exchangeFragment;
    }

    public final FaceFusionFragment createFaceFusion() {
        FusionRequestBuilder fusionRequestBuilder = new FusionRequestBuilder();
        fusionRequestBuilder.setExtraType(this.extraType);
        fusionRequestBuilder.setCallback(new CarrierInfo());
        fusionRequestBuilder.setPreviewCallback(new ExitDialogHelper() {
            @Override
            public void onChanged(boolean z) {
                super.onChanged(z);
                // Goes through the static accessor. The listener is optional and may still be null
                // here, so it is checked before use.
                Function1 listener = PhotoEditFragmentBuilder.getListener(PhotoEditFragmentBuilder.this);
                if (listener != null) {
                    listener.invoke(Boolean.valueOf(z));
                }
            }
        });
        // The fusion type is derived from extraType, so buildFragment() must store resolveType()'s
        // result before this call.
        fusionRequestBuilder.setFusionType(FusionTypeKt.of(this.extraType));
        fusionRequestBuilder.setFormSource(this.formSource);
        fusionRequestBuilder.setExtraArg1(this.extraArg1);
        fusionRequestBuilder.setKeyStr(this.keyStr);
        fusionRequestBuilder.setExtraArg2(this.extraArg2);
        // The album flag is derived from noWaterMarkPath, and imagePath is passed alongside it.
        fusionRequestBuilder.setAlbumFlag(Intrinsics.areEqual("come_from_album", this.noWaterMarkPath), this.imagePath);
        fusionRequestBuilder.setHasCate(this.hasCate);
        fusionRequestBuilder.setExchangeGender(this.exchangeGender);
        fusionRequestBuilder.setExtraId(this.extraId);
        fusionRequestBuilder.setFaceCount(this.faceCount);
        fusionRequestBuilder.setBeautyGroup(this.beautyGroup);
        // Unlike the bundles above, this passes the raw extraArg3 string.
        fusionRequestBuilder.setExtraArg3(this.extraArg3);
        return fusionRequestBuilder.build();
    }

    public final PhotoEditFragment buildFusionFragment() {
        PhotoEditFragment photoEditFragment = new PhotoEditFragment();
        // Only this path uses noWaterMarkPath as a path and passes filterId, galleryToCamera,
        // editMode and isAutoFinish.
        photoEditFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("image_path", this.imagePath), TuplesKt.to("no_water_mark_image_path", this.noWaterMarkPath), TuplesKt.to("key_str", this.keyStr), TuplesKt.to("form_source", this.formSource), TuplesKt.to("filter_id", Integer.valueOf(this.filterId)), TuplesKt.to("gallery_to_camera", Boolean.valueOf(this.galleryToCamera)), TuplesKt.to("EDIT_MODE", Integer.valueOf(this.editMode)), TuplesKt.to("isAutoFinish", Boolean.valueOf(this.isAutoFinish))));
        return photoEditFragment;
    }

    public final boolean isFaceFusionType(String str) {
        // With the flag on, only face_fusion and multi_face_fusion match. The age fusion names
        // then return false, so buildFragment() sends them to createFaceFusion().
        if (FlagConfig.isEnabled()) {
            String faceFusion = "face_fusion";
            String multiFaceFusion = "multi_face_fusion";
            return Intrinsics.areEqual(str, faceFusion) || Intrinsics.areEqual(str, multiFaceFusion);
        }
        String faceFusion2 = "face_fusion";
        String oldFusion = "old_fusion";
        String youngerFusion = "younger_fusion";
        String oldFusionV3 = "old_fusion_v3";
        String youngerFusionV3 = "younger_fusion_v3";
        String multiFaceFusion2 = "multi_face_fusion";
        return Intrinsics.areEqual(str, faceFusion2) || Intrinsics.areEqual(str, oldFusion) || Intrinsics.areEqual(str, youngerFusion) || Intrinsics.areEqual(str, oldFusionV3) || Intrinsics.areEqual(str, youngerFusionV3) || Intrinsics.areEqual(str, multiFaceFusion2);
    }

    /**
     * The non-age path ignores extraType entirely.
     */
    public final Fragment buildFragment() {
        if (!this.isAgeMode) {
            return buildFusionFragment();
        }
        String resolveType = resolveType();
        // Stored back because the builders below read this.extraType, not the local value. For age
        // types, resolveType() does not write the field itself.
        this.extraType = resolveType;
        // This check runs before the fusion-type check, so "photo_age" always opens the grow-old
        // preview.
        if (Intrinsics.areEqual(resolveType, "photo_age")) {
            return createGrowOld();
        }
        // A true result builds the ExchangeFragment; any other type, including unknown ones, goes
        // to face fusion.
        return isFaceFusionType(this.extraType) ? createYounger() : createFaceFusion();
    }

    /**
     * Static accessor used by the anonymous preview callback in createFaceFusion().
     */
    public static final Function1 getListener(PhotoEditFragmentBuilder apiCallback) {
        return apiCallback.listener;
    }
}
