package photo.watermark;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.cache.util.AppFacade;
import com.mmxjandroid.txcameracts.R;

/**
 * Registry-like holder for filter configuration and image processing integration.
 */
public final class FilterRegistry {
    /**
     * Single shared instance, but every field below is static, so values set through any instance
     * are seen by all callers.
     */
    public static final FilterRegistry INSTANCE = new FilterRegistry();
    /** The same registry, as Kotlin callers name it. */
    public static final FilterRegistry Companion = INSTANCE;
    public static final FilterRegistry instance = INSTANCE;

    /** The scan loaders' name for {@link #getTypeCode}. */
    public int getInt(String type) {
        return getTypeCode(type);
    }

    /**
     * Static and unsynchronized; stays null until setImageProcessor is called, and
     * getImageProcessor returns whatever was last assigned.
     */
    public static ImageProcessor imageProcessor;
    public static FusionSettings fusionSettings;
    public static ZalriToConfig zalriToConfig;

    public void setImageProcessor(ImageProcessor processor) {
        imageProcessor = processor;
    }

    /**
     * Writes false under the same preference file and key that shouldShowVipTips reads, so the
     * tips stay hidden from then on.
     */
    public void disableVipTips() {
        CommonSharedPrefs.putBoolean("sp_show_vip_tips", AppFacade.getContext(), "key_show_vip_tips", false);
    }

    public boolean shouldShowVipTips() {
        // Defaults to true, so the tips show until disableVipTips has stored false.
        return CommonSharedPrefs.getBoolean("sp_show_vip_tips", AppFacade.getContext(), "key_show_vip_tips", true);
    }

    /**
     * Null, "face_fusion" and any unlisted type all give 75, so a caller cannot tell an unknown
     * type from face fusion by the result.
     */
    public int getTypeCode(String type) {
        if (type == null) return 75;
        switch (type) {
            case "magic_face":
                return 102;
            case "magic_age":
                return 103;
            case "magic_fusion":
                return 104;
            case "magic_face_value":
                return 105;
            case "magic_gender":
                return 106;
            case "multi_face_fusion":
                return 89;
            case "face_fusion":
                return 75;
            default:
                return 75;
        }
    }

    /**
     * The type argument is ignored; every call returns 86.
     */
    public int getZalriToCode(String type) {
        return 86;
    }

    public FusionSettings getFusionSettings() { return fusionSettings; }

    /** The fun effects' names for a type's select mode (getSelectByType). */
    public int getFilterId(String type) {
        return getSelectByType(type);
    }

    /** The bridge's cartoon function's names: the statistics key of a type, its request select, the fusion host. */
    public String keyOf(String type) {
        return getFilterStyleName(type);
    }

    public int resolveType(String type) {
        return getFilterId(type);
    }

    public static FaceFusionView fusionView;

    public FaceFusionView getFusionView() {
        return fusionView;
    }

    public int withKey(String type) {
        return getSelectByType(type);
    }

    /** The host's settings, when they are an age-step provider. */
    public AdProvider getAdProvider() {
        return fusionSettings instanceof AdProvider ? (AdProvider) fusionSettings : null;
    }
    public void setFusionSettings(FusionSettings settings) { fusionSettings = settings; }

    public ZalriToConfig getZalriToConfig() { return zalriToConfig; }
    public void setZalriToConfig(ZalriToConfig config) { zalriToConfig = config; }

    /**
     * Every branch, including null and unknown types, returns 1, so callers never see a rejected
     * type from this method.
     */
    public int checkTypeValid(String type) {
        // Null is turned into an empty string because switching on a null String throws
        // NullPointerException.
        switch (type == null ? "" : type) {
            case "grow_old":
            case "younger":
            case "photo_age":
            case "face_fusion":
            case "change_gender":
            case "age_set":
                return 1;
            case "old_fusion":
            case "old_fusion_v3":
            case "younger_fusion":
            case "younger_fusion_v3":
            case "multi_face_fusion":
            case "cartoon_face":
            case "baby_prediction":
                return 1;
            default:
                return 1;
        }
    }

    /**
     * Fusion-style types, plus "age_set" and "baby_prediction", use the common selection; null and
     * every other type use the default.
     */
    public int getResultSelect(String type) {
        if (type == null) return PlayConfig.getDefaultSelect();
        switch (type) {
            case "old_fusion":
            case "old_fusion_v3":
            case "age_set":
            case "younger_fusion":
            case "younger_fusion_v3":
            case "multi_face_fusion":
            case "face_fusion":
            case "baby_prediction":
                return PlayConfig.getCommonSelect();
            default:
                return PlayConfig.getDefaultSelect();
        }
    }

    /**
     * Null and unknown types fall back to the grow-old selection. The v3 variants share their base
     * type's selection, for example "old_fusion_v3" uses the same selection as "old_fusion".
     */
    public int getSelectByType(String type) {
        if (type == null) return PlayConfig.getGrowOldSelect();
        switch (type) {
            case "grow_old":
                return PlayConfig.getGrowOldSelect();
            case "younger":
                return PlayConfig.getYoungerSelect();
            case "photo_age":
                return PlayConfig.getPhotoAgeSelect();
            case "change_gender":
                return PlayConfig.getChangeGenderSelect();
            case "younger_fusion":
                return PlayConfig.getYoungerFusionSelect();
            case "younger_fusion_v3":
                return PlayConfig.getYoungerFusionSelect();
            case "old_fusion":
                return PlayConfig.getFusionOldServeSelect();
            case "old_fusion_v3":
                return PlayConfig.getFusionOldServeSelect();
            case "face_fusion":
                return PlayConfig.getFaceFusionSelect();
            case "cartoon_face":
                return PlayConfig.getCartoonFaceSelect();
            case "multi_face_fusion":
                return PlayConfig.getMultiFaceFusionSelect();
            case "baby_prediction":
                return PlayConfig.getZalriToSelect();
            default:
                return PlayConfig.getGrowOldSelect();
        }
    }

    /** The picture a result view of the picture kind shows for a function type; 0 keeps the layout's. */
    public int getResId(String type) {
        if (type == null) return 0;
        switch (type) {
            case "magic_face_value":
                return R.drawable.result_pic_face_value;
            case "magic_gender":
                return R.drawable.result_pic_gender;
            case "magic_face":
                return R.drawable.result_pic_face;
            default:
                return 0;
        }
    }

    /**
     * The input passes through FeatureTypeMapper first, so the switch matches mapped names, not
     * raw ones. A null mapping or an unknown name gives "age".
     */
    public String getFilterStyleName(String type) {
        String mapped = FeatureTypeMapper.map(type);
        if (mapped == null) return "age";
        switch (mapped) {
            // Several types share a style. "magic_fusion" and "face_fusion" both give "faceswap",
            // "magic_face" and "cartoon_face" both give "cartoon", and "photo_age" gives
            // "face_score" like "magic_face_value".
            case "magic_age":
                return "all_age";
            case "magic_face":
                return "cartoon";
            case "age_set":
                return "age_set";
            case "magic_fusion":
                return "faceswap";
            case "multi_face_fusion":
                return "multi_faceswap";
            case "face_fusion":
                return "faceswap";
            case "magic_face_value":
                return "face_score";
            case "magic_gender":
                return "gender";
            case "grow_old":
                return "old";
            case "photo_age":
                return "face_score";
            case "change_gender":
                return "gender";
            case "younger":
                return "young";
            case "younger_fusion":
                return "young_v2";
            case "younger_fusion_v3":
                return "young_v3";
            case "old_fusion":
                return "old_v2";
            case "old_fusion_v3":
                return "old_v3";
            case "cartoon_face":
                return "cartoon";
            case "magic_3d":
                return "magic_3d";
            case "magic_ac":
                return "magic_ac";
            case "magic_cartoon":
                return "magic_cartoon";
            case "cartoon_face_3d":
                return "cartoon_3d";
            case "cartoon_face_two_dimensional":
                return "two_dimensional";
            case "baby_prediction":
                return "babyborn";
            default:
                return "age";
        }
    }

    /**
     * Returns -1 when there is no header icon, which is the case for null and for any other style.
     * Callers must check for -1 before using the result as a resource id.
     */
    public int getResultHeaderIcon(String filterStyle) {
        if (filterStyle == null) return -1;
        switch (filterStyle) {
            case "magic_face_value":
                return HeaderIcons.ic_header_result_magic_face_value;
            case "magic_gender":
                return HeaderIcons.ic_header_result_magic_gender;
            case "magic_face":
                return HeaderIcons.ic_header_result_magic_face;
            default:
                return -1;
        }
    }

    /**
     * Keeps the same type keys as getRewardId but returns the result-screen ids. Only "age_set"
     * looks at isCartoon: it picks the younger-fusion id when true and the old-fusion id when
     * false.
     */
    public String getResultRewardId(String type, boolean isCartoon) {
        if (type == null) return "PICKU2_GROW_OLD_Reward_VC8";
        switch (type) {
            case "magic_face":
                return "PICKU2_MAGIC_FACE_Reward_VC93";
            case "magic_age":
                return "PICKU2_MAGIC_AGE_Reward_VC95";
            case "magic_fusion":
                return "PICKU2_MAGIC_FUSION_Reward_VC96";
            case "magic_face_value":
                return "PICKU2_MAGIC_FACE_VALUE_Reward_VC96";
            case "magic_gender":
                return "PICKU2_MAGIC_GENDER_Reward_VC96";
            case "age_set":
                return isCartoon ? "RG_YOUNGER_FUSION_RESULTS_Reward_VC27" : "PICKU2_OLD_FUSION_RESULTS_Reward_VC27";
            case "cartoon_face":
                return "PICKU2_CARTOON_FACE_Reward_VC8";
            case "cartoon_face_3d":
                return "PICKU2_CARTOON_FACE_Reward_VC8";
            case "grow_old":
                return "PICKU2_GROW_OLD_Reward_VC1";
            case "photo_age":
                return "PICKU2_FACE_VALUE_Reward_VC8";
            case "change_gender":
                return "PICKU2_CHANGE_SEX_Reward_VC8";
            case "younger":
                return "PICKU2_BECOME_YOUNG_Reward_VC8";
            case "younger_fusion":
                return "RG_YOUNGER_FUSION_RESULTS_Reward_VC27";
            case "younger_fusion_v3":
                return "RG_YOUNGER_FUSION_RESULTS_Reward_VC27";
            case "face_fusion":
                return "PICKU2_FACE_FUSION_RESULTS_Reward_VC24";
            case "old_fusion":
                return "PICKU2_OLD_FUSION_RESULTS_Reward_VC27";
            case "old_fusion_v3":
                return "PICKU2_OLD_FUSION_RESULTS_Reward_VC27";
            case "multi_face_fusion":
                return "PICKU2_MULTI_FACE_FUSION_RESULTS_Reward_VC42";
            case "baby_prediction":
                // "baby_prediction" has no id of its own and shares the default grow-old id.
                return "PICKU2_GROW_OLD_Reward_VC8";
            default:
                return "PICKU2_GROW_OLD_Reward_VC8";
        }
    }

    /**
     * "grow_old" gives the VC1 id, while null, unknown types and "baby_prediction" give the VC8
     * grow-old id.
     */
    public String getRewardId(String type) {
        if (type == null) return "PICKU2_GROW_OLD_Reward_VC8";
        switch (type) {
            case "magic_face":
                return "PICKU2_MAGIC_FACE_Reward_VC93";
            case "magic_age":
                return "PICKU2_MAGIC_AGE_Reward_VC95";
            case "magic_fusion":
                return "PICKU2_MAGIC_FUSION_Reward_VC96";
            case "magic_face_value":
                return "PICKU2_MAGIC_FACE_VALUE_Reward_VC96";
            case "magic_gender":
                return "PICKU2_MAGIC_GENDER_Reward_VC96";
            case "age_set":
                return "PICKU2_YOUNGER_FUSION_Reward_VC27";
            case "cartoon_face":
                return "PICKU2_CARTOON_FACE_Reward_VC8";
            case "cartoon_face_3d":
                return "PICKU2_CARTOON_FACE_Reward_VC8";
            case "grow_old":
                return "PICKU2_GROW_OLD_Reward_VC1";
            case "change_gender":
                return "PICKU2_CHANGE_SEX_Reward_VC8";
            case "younger":
                return "PICKU2_BECOME_YOUNG_Reward_VC8";
            case "photo_age":
                return "PICKU2_FACE_VALUE_Reward_VC8";
            case "younger_fusion":
                return "PICKU2_YOUNGER_FUSION_Reward_VC27";
            case "younger_fusion_v3":
                return "PICKU2_YOUNGER_FUSION_Reward_VC27";
            case "old_fusion":
                return "PICKU2_OLD_FUSION_Reward_VC27";
            case "old_fusion_v3":
                return "PICKU2_OLD_FUSION_Reward_VC27";
            case "face_fusion":
                return "PICKU2_FACE_FUSION_Reward_VC24";
            case "multi_face_fusion":
                return "PICKU2_MULTI_FACE_FUSION_Reward_VC42";
            case "baby_prediction":
                return "PICKU2_GROW_OLD_Reward_VC8";
            default:
                return "PICKU2_GROW_OLD_Reward_VC8";
        }
    }

    public ImageProcessor getImageProcessor() {
        return imageProcessor;
    }

    /** The fun effect whose screen is open, null when none. */
    public static volatile String currentType;
    /** How many times each fun effect's screen was opened in this run. */
    public static final java.util.Map<String, Integer> usage = new java.util.concurrent.ConcurrentHashMap<>();

    /** The result pages' loading view opens for the type: it is the effect on screen. */
    public void prepare(String type) {
        recordType(type);
    }

    /** The ad placement of the type's loading view: the same slot as its banner (getTypeCode). */
    public int getStyleId(String type) {
        return getTypeCode(type);
    }

    /** The tip is shown now and is not shown again. */
    public void markVipTipsShown() {
        disableVipTips();
    }

    /** The function as the preview events name it: its style name. */
    public String getFunctionMode(String type) {
        return getFilterStyleName(type);
    }

    /**
     * 1 shows the result picture alone; 2 shows it beside the original with its description, for
     * the types whose result view is of the picture kind (getResId).
     */
    public int getResultDisplayMode(String type) {
        return getResId(type) != 0 ? 2 : 1;
    }

    public int getMode(String type) {
        return getResultDisplayMode(type);
    }

    /** Records the fun effect whose screen is opening. */
    public void recordType(String type) {
        currentType = type;
    }

    public String getCurrentType() {
        return currentType;
    }

    /** Counts one more opening of the effect's screen. */
    public void recordUsage(String type) {
        if (type != null) {
            usage.merge(type, 1, Integer::sum);
        }
    }

    public int getUsage(String type) {
        Integer n = type == null ? null : usage.get(type);
        return n == null ? 0 : n;
    }

    /** A name as the events send it: trimmed and lower-case (FeatureTypeMapper), empty for none. */
    public String resolve(String value) {
        String mapped = FeatureTypeMapper.map(value);
        return mapped == null ? "" : mapped;
    }

    /** How many pictures an effect of the type takes (its cloud "<type>_count", 1 until set). */
    public int getCount(String type) {
        return app.cache7.CacheSync.getStoredInt(PlayConfig.FILE, type + "_count", 1);
    }

    /** The type id of an effect type (its banner slot code, getTypeCode). */
    public int getTypeId(String type) {
        return getTypeCode(type);
    }

    /** The face detector the host installs for the face check; null while none is. */
    public static FaceDataDetector detector;

    public static FaceDataDetector faceDetector() {
        return detector;
    }

    /** The emotion type the face check asks for an effect: the effect's type code (getTypeCode). */
    public static int emotionTypeOf(String effectType) {
        return INSTANCE.getTypeCode(effectType);
    }

    // The watermark filter's generation: the registry as a nullable instance, a type's name and
    // request options, the free uses left and the multi-picture result page.
    public static int freeCount;

    public static FilterRegistry instance() {
        return INSTANCE;
    }

    /** The statistics name of a function type (its style name). */
    public static String name(String type) {
        return INSTANCE.keyOf(type);
    }

    /** The effect request id of a function type (its select mode). */
    public static String options(String type) {
        return String.valueOf(INSTANCE.getSelectByType(type));
    }

    public int getFreeCount() {
        return freeCount;
    }

    public void updateFreeCount(int count) {
        freeCount = count;
    }

    /**
     * The host's page showing the result next to the original; the host that registers it is not
     * in this tree, so nothing opens.
     */
    public void showMultiple(android.app.Activity activity, String resultPath, String originalPath,
            app.aging.filter.TimeEntry entry, String type) {
    }

    /** The statistics name of a function type, as the recognition engine names {@link #keyOf}. */
    public String getValue(String type) {
        return keyOf(type);
    }
}
