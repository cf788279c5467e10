/*
 * Collects the options for a face fusion screen through chained setters and packs them into an
 * arguments bundle on a new PhotoGuidePreviewFragment. setProcessor, setPreviewCallback and
 * setSettings do not touch the bundle; they write at once into the shared FilterRegistry, so they
 * take effect before build and outlive this builder. The remaining setters only fill fields, which
 * build copies under the keys FaceFusionFragment.readArguments reads back. The alias setters below
 * forward to the plain setters.
 */
package photo.watermark;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.config4.FlagConfig;

public final class FusionRequestBuilder {
    public String formSource;
    /**
     * No default, so build stores null unless setFunctionType or setExtraType is called.
     */
    public String extraType;
    public boolean extraArg1;
    public boolean extraArg2;
    public String extraId = "";
    public String imagePath = "";
    public boolean extraArg3;
    public boolean hasCate;
    public boolean exchangeGender;
    public int faceCount = 1;
    public String keyStr = "";
    public String age = "";
    public String increase = "0";

    @NonNull
    public final FusionRequestBuilder setProcessor(ImageProcessor p) {
        FilterRegistry.INSTANCE.setImageProcessor(p);
        return this;
    }

    @NonNull
    public final FusionRequestBuilder setPreviewCallback(ZalriToConfig cb) {
        FilterRegistry.INSTANCE.setZalriToConfig(cb);
        return this;
    }

    @NonNull
    public final FusionRequestBuilder setSettings(AdProvider s) {
        FilterRegistry.INSTANCE.setFusionSettings(s);
        return this;
    }

    @NonNull
    public final FusionRequestBuilder setFunctionType(@NonNull String functionType) {
        this.extraType = functionType;
        return this;
    }

    @NonNull
    public final FusionRequestBuilder setKey(@NonNull String key) {
        this.keyStr = key;
        return this;
    }

    @NonNull
    public final FusionRequestBuilder setImage(boolean realImage, @NonNull String path) {
        this.imagePath = path;
        // The only setter for extraArg3; when true the fragment decodes path itself instead of
        // asking the processor.
        this.extraArg3 = realImage;
        return this;
    }

    @NonNull
    public final FusionRequestBuilder setFaceCount(int count) {
        this.faceCount = count;
        return this;
    }

    @NonNull
    public final FusionRequestBuilder setExchangeGender(boolean exchange) {
        this.exchangeGender = exchange;
        return this;
    }

    @NonNull
    public final FusionRequestBuilder setExtraArg1(boolean arg) {
        this.extraArg1 = arg;
        return this;
    }

    @NonNull
    public final FusionRequestBuilder setHasCate(boolean hasCate) {
        this.hasCate = hasCate;
        return this;
    }

    @NonNull
    public final FusionRequestBuilder setExtraArg2(boolean arg) {
        this.extraArg2 = arg;
        return this;
    }

    @NonNull
    public final FusionRequestBuilder setAge(String a) {
        this.age = a;
        return this;
    }

    @NonNull
    public final FusionRequestBuilder setIncrease(String i) {
        this.increase = i;
        return this;
    }

    @NonNull
    public final FusionRequestBuilder setFormSource(String mFromSource) {
        this.formSource = mFromSource;
        return this;
    }

    @NonNull
    public final FusionRequestBuilder setExtraId(@NonNull String mTopicName) {
        this.extraId = mTopicName;
        return this;
    }

    // The builder's setters under the names the fusion arguments holder (app.cache.storage.feature.helper.PhotoEditFragmentBuilder) calls.
    @NonNull
    public final FusionRequestBuilder setExtraType(String type) {
        return setFunctionType(type);
    }

    @NonNull
    public final FusionRequestBuilder setCallback(ImageProcessor p) {
        return setProcessor(p);
    }

    @NonNull
    public final FusionRequestBuilder setFusionType(AdProvider s) {
        return setSettings(s);
    }

    @NonNull
    public final FusionRequestBuilder setKeyStr(String key) {
        return setKey(key);
    }

    @NonNull
    public final FusionRequestBuilder setAlbumFlag(boolean realImage, String path) {
        return setImage(realImage, path);
    }

    @NonNull
    public final FusionRequestBuilder setBeautyGroup(String group) {
        // Fills age, which build stores under "extra_age".
        return setAge(group);
    }

    @NonNull
    public final FusionRequestBuilder setExtraArg3(String arg) {
        // Despite its name this fills increase, stored under "extra_increase"; extraArg3 is
        // changed only by setImage and setAlbumFlag.
        return setIncrease(arg);
    }

    @NonNull
    public final FaceFusionFragment build() {
        // Worked out before extraType is rewritten, since the check needs the caller's string:
        // "younger_fusion" with the flag available gives true, and any type gives false while the
        // flag is unavailable.
        boolean isYounger = FlagConfig.isAvailable() && ("younger".equals(extraType) || "younger_fusion".equals(extraType) || "younger_fusion_v3".equals(extraType));
        extraType = FeatureTypeMapper.map(extraType);
        // Every build returns a new PhotoGuidePreviewFragment, typed as the FaceFusionFragment
        // base.
        PhotoGuidePreviewFragment f = new PhotoGuidePreviewFragment();
        // Key names must stay in step with readArguments, or the fragment silently falls back to
        // its defaults.
        Bundle b = new Bundle();
        b.putString("key_str", keyStr);
        b.putString("form_source", formSource);
        b.putString("extra_type", extraType);
        b.putBoolean("extra_arg1", extraArg1);
        b.putBoolean("extra_arg2", extraArg2);
        b.putBoolean("extra_arg3", extraArg3);
        b.putString("image_path", imagePath);
        b.putBoolean("hasCate", hasCate);
        b.putBoolean("exchange_gender", exchangeGender);
        b.putInt("face_count", faceCount);
        b.putString("extra_id", extraId);
        b.putBoolean("is_younger", isYounger);
        b.putString("extra_age", age);
        b.putString("extra_increase", increase);
        f.setArguments(b);
        return f;
    }
}
