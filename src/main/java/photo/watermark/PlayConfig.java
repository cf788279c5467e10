package photo.watermark;

import java.util.ArrayList;
import java.util.List;

import app.cache7.CacheSync;

/**
 * Cloud settings of the fun effects (age, gender, cartoon, fusion, baby prediction), read from the
 * play_config.prop file of the cloud configuration with the defaults that apply until it arrives:
 * which result mode each effect uses ("select" values), and how many results an unlock grants.
 */
public final class PlayConfig {
    public static final String FILE = "play_config.prop";

    private PlayConfig() {
    }

    private static int get(String key, int defValue) {
        return CacheSync.getStoredInt(FILE, key, defValue);
    }

    public static int getDefaultSelect() {
        return get("default_select", 1);
    }

    public static int getCommonSelect() {
        return get("common_select", 1);
    }

    public static int getGrowOldSelect() {
        return get("grow_old_select", 1);
    }

    public static int getYoungerSelect() {
        return get("younger_select", 1);
    }

    public static int getPhotoAgeSelect() {
        return get("photo_age_select", 1);
    }

    public static int getChangeGenderSelect() {
        return get("change_gender_select", 1);
    }

    public static int getYoungerFusionSelect() {
        return get("younger_fusion_select", 1);
    }

    public static int getFusionOldServeSelect() {
        return get("old_fusion_select", 1);
    }

    public static int getFaceFusionSelect() {
        return get("face_fusion_select", 1);
    }

    /** The cartoon face effects' selects under the names the bridge's cartoon function reads. */
    public static int getFusionCartoonSelect() {
        return getCartoonFaceSelect();
    }

    public static int getFusionTwoDimensionSelect() {
        return get("cartoon_face_two_dimensional_select", 1);
    }

    public static int getCartoonFaceSelect() {
        return get("cartoon_face_select", 1);
    }

    public static int getMultiFaceFusionSelect() {
        return get("multi_face_fusion_select", 1);
    }

    public static int getZalriToSelect() {
        return get("baby_prediction_select", 1);
    }

    /** Results one unlock of face fusion grants. */
    public static int getFusionCount() {
        return get("face_fusion_count", 1);
    }

    public static int getMultiFaceCount() {
        return get("multi_face_fusion_count", 1);
    }

    public static int getOldFusionCount() {
        return get("old_fusion_count", 1);
    }

    public static int getOldFusionV3Count() {
        return get("old_fusion_v3_count", 1);
    }

    public static int getYoungerFusionCount() {
        return get("younger_fusion_count", 1);
    }

    public static int getYoungerFusionV3Count() {
        return get("younger_fusion_v3_count", 1);
    }

    /** Face fusion is free to use, so its guide names the template instead of a count. */
    public static boolean isFaceFusionUnlocked() {
        return get("face_fusion_unlocked", 0) == 1;
    }

    public static boolean isMultiFaceUnlocked() {
        return get("multi_face_fusion_unlocked", 0) == 1;
    }

    /** Seconds a fun effect's saving overlay stays up at least. */
    public static int getLoadingDuration() {
        return get("loading_duration", 3);
    }

    /** Seconds the saving overlay of a fun effect's result stays up at least. */
    public static int getRetryDelay() {
        return get("save_duration", 1);
    }

    /** The ages asked of the server for grow old, one result each, in the order the page lists them. */
    public static List<Integer> getGrowOldValues() {
        return getList("grow_old_coeffs", "50,70,90");
    }

    /** The ages asked of the server for younger. */
    public static List<Integer> getYoungValues() {
        return getList("younger_coeffs", "5,10,15");
    }

    /** The genders asked of the server for change gender: -1 the male face, 1 the female face. */
    public static List<Integer> getChangeGenderValues() {
        return getList("change_gender_coeffs", "-1,1");
    }

    // The fun effects' names for the values above.
    public static List<Integer> getOldValues() {
        return getGrowOldValues();
    }

    public static List<Integer> genderValues() {
        return getChangeGenderValues();
    }

    public static int defaultGender() {
        return getChangeGenderSelect();
    }

    public static int getRequestCount() {
        return getYoungerSelect();
    }

    public static int getFusionMode() {
        return getGrowOldSelect();
    }

    /** Whether the face score page also shows the fortune reading. */
    public static boolean isFaceValueFortune() {
        return get("face_value_fortune", 1) == 1;
    }

    /** Seconds between an effect's request and the fetch of its results, per effect. */
    public static int getDelayGrowOld() {
        return get("delay_grow_old", 2);
    }

    public static int getDelayYounger() {
        return get("delay_younger", 2);
    }

    public static int getDelayChangeGender() {
        return get("delay_change_gender", 2);
    }

    public static int getDelayCartoonFace() {
        return get("delay_cartoon_face", 2);
    }

    public static int getDelayMagicFace3d() {
        return get("delay_cartoon_face_3d", 3);
    }

    /** The statistics key of an effect's result at {@code position}, e.g. "grow_old_2". */
    public static String buildKey(String type, int position) {
        return type + "_" + position;
    }

    private static List<Integer> getList(String key, String defValue) {
        String value = CacheSync.getProperty(FILE, key, defValue);
        List<Integer> list = new ArrayList<>();
        for (String part : (value == null || value.trim().isEmpty() ? defValue : value).split(",")) {
            try {
                list.add(Integer.parseInt(part.trim()));
            } catch (NumberFormatException ignored) {
                // not a number: left out
            }
        }
        return list;
    }

    /** The version of the magic effects' cached results: a new one drops what was cached before. */
    public static int getVersion() {
        return get("magic_cache_version", 1);
    }

    /** The age grade the baby prediction asks for. */
    public static int getTrickLevel() {
        return get("baby_prediction_level", 0);
    }
}
