package app.resource.model;

import android.content.Context;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.resource.CameraEffectDrawables;

/**
 * Builds the fixed catalogue of camera effects, each pairing a localized label with a resource id
 * and an effect type.
 */
public final class CameraEffectCatalog {
    /**
     * Every call reads the labels from the given context, so the list follows that context's
     * current locale. A new list is built on each call rather than cached.
     */
    public static final List<Effect> getEffects(Context context) {
        // Fails at once on a null context, before any resource lookup runs.
        Intrinsics.checkNotNullParameter(context, "context");
        // The size must equal the number of entries filled below. A larger size leaves null slots
        // in the returned list, and a smaller one throws ArrayIndexOutOfBoundsException. Adding an
        // effect means raising this count and using the next free index.
        Effect[] effects = new Effect[18];
        // Index 0 is the normal entry, so the first element of the returned list is the unfiltered
        // option.
        String normalLabel = context.getString(app.resource.EffectLabelStrings.nc_camerax_effect_normal);
        // getString throws Resources.NotFoundException for a missing id, so this check only guards
        // against a null return. The message text is reported if the check fails.
        Intrinsics.checkNotNullExpressionValue(normalLabel, "context.getString(R.string.nc_camerax_effect_normal)");
        // This id comes from a different holder than the label id on the line above. Keep the two
        // in step when renaming or adding an effect.
        int normalResId = CameraEffectDrawables.nc_camerax_effect_normal;
        EffectType normalType = EffectType.NORMAL;
        effects[0] = new Effect(normalLabel, normalResId, normalType);
        String in1977Label = context.getString(app.resource.EffectLabelStrings.nc_camerax_effect_in1977);
        Intrinsics.checkNotNullExpressionValue(in1977Label, "context.getString(R.string.nc_camerax_effect_in1977)");
        int in1977ResId = CameraEffectDrawables.nc_camerax_effect_in1977;
        EffectType in1977Type = EffectType.I_1977;
        effects[1] = new Effect(in1977Label, in1977ResId, in1977Type);
        String amaroLabel = context.getString(app.resource.EffectLabelStrings.nc_camerax_effect_amaro);
        Intrinsics.checkNotNullExpressionValue(amaroLabel, "context.getString(R.string.nc_camerax_effect_amaro)");
        int amaroResId = CameraEffectDrawables.nc_camerax_effect_amaro;
        EffectType amaroType = EffectType.I_AMARO;
        effects[2] = new Effect(amaroLabel, amaroResId, amaroType);
        String brannanLabel = context.getString(app.resource.EffectLabelStrings.nc_camerax_effect_brannan);
        Intrinsics.checkNotNullExpressionValue(brannanLabel, "context.getString(R.string.nc_camerax_effect_brannan)");
        int brannanResId = CameraEffectDrawables.nc_camerax_effect_brannan;
        EffectType brannanType = EffectType.I_BRANNAN;
        effects[3] = new Effect(brannanLabel, brannanResId, brannanType);
        String earlyBirdLabel = context.getString(app.resource.EffectLabelStrings.nc_camerax_effect_early_bird);
        Intrinsics.checkNotNullExpressionValue(earlyBirdLabel, "context.getString(R.string.nc_camerax_effect_early_bird)");
        int earlyBirdResId = CameraEffectDrawables.nc_camerax_effect_early_bird;
        EffectType earlyBirdType = EffectType.I_EARLYBIRD;
        effects[4] = new Effect(earlyBirdLabel, earlyBirdResId, earlyBirdType);
        String hefeLabel = context.getString(app.resource.EffectLabelStrings.nc_camerax_effect_hefe);
        Intrinsics.checkNotNullExpressionValue(hefeLabel, "context.getString(R.string.nc_camerax_effect_hefe)");
        int hefeResId = CameraEffectDrawables.nc_camerax_effect_hefe;
        EffectType hefeType = EffectType.I_HEFE;
        effects[5] = new Effect(hefeLabel, hefeResId, hefeType);
        String hudsonLabel = context.getString(app.resource.EffectLabelStrings.nc_camerax_effect_hudson);
        Intrinsics.checkNotNullExpressionValue(hudsonLabel, "context.getString(R.string.nc_camerax_effect_hudson)");
        int hudsonResId = CameraEffectDrawables.nc_camerax_effect_hudson;
        EffectType hudsonType = EffectType.I_HUDSON;
        effects[6] = new Effect(hudsonLabel, hudsonResId, hudsonType);
        String inkwellLabel = context.getString(app.resource.EffectLabelStrings.nc_camerax_effect_inkwell);
        Intrinsics.checkNotNullExpressionValue(inkwellLabel, "context.getString(R.string.nc_camerax_effect_inkwell)");
        int inkwellResId = CameraEffectDrawables.nc_camerax_effect_inkwell;
        EffectType inkwellType = EffectType.I_INKWELL;
        effects[7] = new Effect(inkwellLabel, inkwellResId, inkwellType);
        String lomoLabel = context.getString(app.resource.EffectLabelStrings.nc_camerax_effect_lomo);
        Intrinsics.checkNotNullExpressionValue(lomoLabel, "context.getString(R.string.nc_camerax_effect_lomo)");
        int lomoResId = CameraEffectDrawables.nc_camerax_effect_lomo;
        EffectType lomoType = EffectType.I_LOMO;
        effects[8] = new Effect(lomoLabel, lomoResId, lomoType);
        String lordKelvinLabel = context.getString(app.resource.EffectLabelStrings.nc_camerax_effect_lord_kelvin);
        Intrinsics.checkNotNullExpressionValue(lordKelvinLabel, "context.getString(R.string.nc_camerax_effect_lord_kelvin)");
        int lordKelvinResId = CameraEffectDrawables.nc_camerax_effect_lord_kelvin;
        EffectType lordKelvinType = EffectType.I_LORDKELVIN;
        effects[9] = new Effect(lordKelvinLabel, lordKelvinResId, lordKelvinType);
        String nashvilleLabel = context.getString(app.resource.EffectLabelStrings.nc_camerax_effect_nashville);
        Intrinsics.checkNotNullExpressionValue(nashvilleLabel, "context.getString(R.string.nc_camerax_effect_nashville)");
        int nashvilleResId = CameraEffectDrawables.nc_camerax_effect_nashville;
        EffectType nashvilleType = EffectType.I_NASHVILLE;
        effects[10] = new Effect(nashvilleLabel, nashvilleResId, nashvilleType);
        // The effect type here is chosen independently of the label and id, so entries can share a
        // type. Check this line when changing which filter an entry applies.
        String riseLabel = context.getString(app.resource.EffectLabelStrings.nc_camerax_effect_rise);
        Intrinsics.checkNotNullExpressionValue(riseLabel, "context.getString(R.string.nc_camerax_effect_rise)");
        int riseResId = CameraEffectDrawables.nc_camerax_effect_rise;
        EffectType riseType = EffectType.I_RISE;
        effects[11] = new Effect(riseLabel, riseResId, riseType);
        String sierraLabel = context.getString(app.resource.EffectLabelStrings.nc_camerax_effect_sierra);
        Intrinsics.checkNotNullExpressionValue(sierraLabel, "context.getString(R.string.nc_camerax_effect_sierra)");
        int sierraResId = CameraEffectDrawables.nc_camerax_effect_sierra;
        EffectType sierraType = EffectType.I_SIERRA;
        effects[12] = new Effect(sierraLabel, sierraResId, sierraType);
        String sutroLabel = context.getString(app.resource.EffectLabelStrings.nc_camerax_effect_sutro);
        Intrinsics.checkNotNullExpressionValue(sutroLabel, "context.getString(R.string.nc_camerax_effect_sutro)");
        int sutroResId = CameraEffectDrawables.nc_camerax_effect_sutro;
        EffectType sutroType = EffectType.I_SUTRO;
        effects[13] = new Effect(sutroLabel, sutroResId, sutroType);
        String toasterLabel = context.getString(app.resource.EffectLabelStrings.nc_camerax_effect_toaster);
        Intrinsics.checkNotNullExpressionValue(toasterLabel, "context.getString(R.string.nc_camerax_effect_toaster)");
        int toasterResId = CameraEffectDrawables.nc_camerax_effect_toaster;
        EffectType toasterType = EffectType.I_TOASTER;
        effects[14] = new Effect(toasterLabel, toasterResId, toasterType);
        String valenciaLabel = context.getString(app.resource.EffectLabelStrings.nc_camerax_effect_valencia);
        Intrinsics.checkNotNullExpressionValue(valenciaLabel, "context.getString(R.string.nc_camerax_effect_valencia)");
        int valenciaResId = CameraEffectDrawables.nc_camerax_effect_valencia;
        EffectType valenciaType = EffectType.I_VALENCIA;
        effects[15] = new Effect(valenciaLabel, valenciaResId, valenciaType);
        String waldenLabel = context.getString(app.resource.EffectLabelStrings.nc_camerax_effect_walden);
        Intrinsics.checkNotNullExpressionValue(waldenLabel, "context.getString(R.string.nc_camerax_effect_walden)");
        int waldenResId = CameraEffectDrawables.nc_camerax_effect_walden;
        EffectType waldenType = EffectType.I_WALDEN;
        effects[16] = new Effect(waldenLabel, waldenResId, waldenType);
        String xproiiLabel = context.getString(app.resource.EffectLabelStrings.nc_camerax_effect_xproii);
        Intrinsics.checkNotNullExpressionValue(xproiiLabel, "context.getString(R.string.nc_camerax_effect_xproii)");
        int xproiiResId = CameraEffectDrawables.nc_camerax_effect_xproii;
        EffectType xproiiType = EffectType.I_XPROII;
        effects[17] = new Effect(xproiiLabel, xproiiResId, xproiiType);
        // The returned list keeps array order, which is the display order of the effects. Callers
        // that store a position depend on each entry keeping its index.
        return CollectionsKt.listOf(effects);
    }
}
