/*
 * Reads the effect configuration, stored as ints under one store name, and turns it into flags,
 * unlock counts, server choices, delays and loading times. Every getter goes through the private
 * getInt helper with its own key and fallback, and many raise the result to a floor. The list
 * builders return per-effect values in a fixed order, and getPlayValue picks from them by index to
 * give an effect's value as a string, or "now" when none applies. The only state is the constant
 * store name, so calls can come in any order.
 */
package photo.watermark;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.cache7.CacheSync;

/**
 * 玩法功能配置读取类
 */
public class CacheEntry {
    /**
     * Every lookup in the class reads from this one store, so changing it moves all settings at
     * once.
     */
    private static final String PREFERENCE_NAME = "function_play_type.prop";

    public static boolean isFaceFusionUnlocked() {
        return getInt(PREFERENCE_NAME, "face_fusion_unlock_category", 0) > 0;
    }

    /**
     * Stored values below 1 are raised to 1, so a stored 0 or -3 gives 1; the other unlock counts
     * and select indexes use the same floor.
     */
    public static int getFaceFusionUnlockCount() {
        return Math.max(getInt(PREFERENCE_NAME, "face_fusion_unlock_count", 1), 1);
    }

    public static boolean isMultiFaceFusionUnlocked() {
        return getInt(PREFERENCE_NAME, "multi_face_fusion_unlock_category", 0) > 0;
    }

    public static int getMultiFaceFusionUnlockCount() {
        return Math.max(getInt(PREFERENCE_NAME, "multi_face_fusion_unlock_count", 1), 1);
    }

    /**
     * The index counts from 1 into the effect's list. change_gender skips index 1 instead: 0 gives
     * its first entry and 2 its second.
     */
    public static String getPlayValue(String playType, int index) {
        String playValue = "now";

        // A null or empty type returns here, before the string switch below could throw on null.
        // Index 0 is refused for every type except change_gender, and index 1 is refused for
        // change_gender.
        if (index < 0
                || TextUtils.isEmpty(playType)
                || (index == 0 && !"change_gender".equals(playType))
                || (index == 1 && "change_gender".equals(playType))) {
            return playValue;
        }

        // 0: grow_old, 1: younger, 2: cartoon_face, 3: photo_age, 4: change_gender
        int effectType = -1;
        // An unknown type leaves effectType at -1, which no case below matches, so the result
        // stays "now".
        switch (playType) {
            case "grow_old":
                effectType = 0;
                break;
            case "younger":
                effectType = 1;
                break;
            case "cartoon_face":
                effectType = 2;
                break;
            case "photo_age":
                effectType = 3;
                break;
            case "change_gender":
                effectType = 4;
                break;
        }

        switch (effectType) {
            case 0:
                List<Integer> growOldList = getGrowOldList();
                // An index past the end of the list keeps "now". With the three grow_old entries,
                // index 2 reads get(1), the grow_old_2 value (fallback -4), while index 4 fails
                // this check.
                if (growOldList.size() >= index) {
                    playValue = String.valueOf(growOldList.get(index - 1));
                }
                break;
            case 1:
                List<Integer> youngerList = getYoungValues();
                if (youngerList.size() >= index) {
                    playValue = String.valueOf(youngerList.get(index - 1));
                }
                break;
            case 2:
                // cartoon_face and photo_age ignore the index: any index of 1 or more gives "1"
                // and "" respectively.
                playValue = "1";
                break;
            case 3:
                playValue = "";
                break;
            case 4:
                List<Integer> genderList = getChangeGenderList();
                // Index 0 reads change_gender_man and index 2 reads change_gender_woman. Index 3
                // is past the two-entry list and keeps "now".
                if (genderList.size() >= index) {
                    playValue = index == 0
                            ? String.valueOf(genderList.get(0))
                            : String.valueOf(genderList.get(index - 1));
                }
                break;
        }

        return playValue;
    }

    public static int getFusionAgeOldUnlockCount() {
        return Math.max(getInt(PREFERENCE_NAME, "fusion_age_old_unlock_count", 1), 1);
    }

    public static int getFusionAgeOldSelectIndex() {
        return Math.max(getInt(PREFERENCE_NAME, "fusion_age_old_select_index", 1), 1);
    }

    public static int getFusionAgeYoungerUnlockCount() {
        return Math.max(getInt(PREFERENCE_NAME, "fusion_age_younger_unlock_count", 1), 1);
    }

    public static int getFusionAgeYoungerSelectIndex() {
        return Math.max(getInt(PREFERENCE_NAME, "fusion_age_younger_select_index", 1), 1);
    }

    public static int getFusionYoungerV3UnlockCount() {
        return Math.max(getInt(PREFERENCE_NAME, "fusion_younger_v3_unlock_count", 1), 1);
    }

    public static int getFusionOldV3UnlockCount() {
        return Math.max(getInt(PREFERENCE_NAME, "fusion_old_v3_unlock_count", 1), 1);
    }

    /**
     * Unlike the clamped getters, the serve-select and delay values are returned as stored, with
     * no floor. Their fallbacks differ by key: 0 here, 2 for grow_old.
     */
    public static int getExchangeGenderServeSelect() {
        return getInt(PREFERENCE_NAME, "exchange_gender_serve_select", 0);
    }

    public static int getGrowOldServeSelect() {
        return getInt(PREFERENCE_NAME, "grow_old_serve_select", 2);
    }

    public static int getMagicFaceServeSelect() {
        return getInt(PREFERENCE_NAME, "magic_face_serve_select", 2);
    }

    public static int getFaceValueServeSelect() {
        return getInt(PREFERENCE_NAME, "face_value_serve_select", 0);
    }

    public static int getMultiFusionServeSelect() {
        return getInt(PREFERENCE_NAME, "multi_fusion_serve_select", 2);
    }

    public static int getFaceFusionServeSelect() {
        return getInt(PREFERENCE_NAME, "face_fusion_serve_select", 2);
    }

    /**
     * The values are added in key order 1 to 3, and getPlayValue's index relies on that order.
     */
    public static List<Integer> getGrowOldList() {
        int playValue1 = getInt(PREFERENCE_NAME, "grow_old_1", -2);
        int playValue2 = getInt(PREFERENCE_NAME, "grow_old_2", -4);
        int playValue3 = getInt(PREFERENCE_NAME, "grow_old_3", -6);

        List<Integer> list = new ArrayList<>();
        list.add(playValue1);
        list.add(playValue2);
        list.add(playValue3);
        return list;
    }

    public static List<Integer> getYoungValues() {
        int playValue1 = getInt(PREFERENCE_NAME, "young_1", 2);
        int playValue2 = getInt(PREFERENCE_NAME, "young_2", 4);
        int playValue3 = getInt(PREFERENCE_NAME, "young_3", 6);

        List<Integer> list = new ArrayList<>();
        list.add(playValue1);
        list.add(playValue2);
        list.add(playValue3);
        return list;
    }

    /**
     * Entry 0 is the man value and entry 1 the woman value, and getPlayValue depends on that
     * order.
     */
    public static List<Integer> getChangeGenderList() {
        int playValue1 = getInt(PREFERENCE_NAME, "change_gender_man", 6);
        int playValue2 = getInt(PREFERENCE_NAME, "change_gender_woman", -6);

        List<Integer> list = new ArrayList<>();
        list.add(playValue1);
        list.add(playValue2);
        return list;
    }

    /**
     * Returns a boxed Boolean that is true only when the stored value (fallback 1) is above 0.
     */
    public static Boolean isFaceValueFortune() {
        return getInt(PREFERENCE_NAME, "face_value_has_fortune", 1) > 0;
    }

    public static int getGrowYoungerServeSelect() {
        return getInt(PREFERENCE_NAME, "grow_younger_serve_select", 2);
    }

    public static int getFusionYoungerServeSelect() {
        return getInt(PREFERENCE_NAME, "fusion_younger_serve_select", 0);
    }

    public static int getFusionOldServeSelect() {
        return getInt(PREFERENCE_NAME, "fusion_old_serve_select", 0);
    }

    public static int getDelayChangeGender() {
        return getInt(PREFERENCE_NAME, "delay_change_gender", 5);
    }

    public static int getDelayGrowOld() {
        return getInt(PREFERENCE_NAME, "delay_grow_old", 5);
    }

    public static int getDelayGrowYoung() {
        return getInt(PREFERENCE_NAME, "delay_grow_young", 5);
    }

    public static int getDelayMagicFace() {
        return getInt(PREFERENCE_NAME, "delay_magic_face", 5);
    }

    public static int getDelayMagicFaceTwoDimensional() {
        return getInt(PREFERENCE_NAME, "delay_magic_face_two_dimensional", 5);
    }

    public static int getDelayMagicFace3d() {
        return getInt(PREFERENCE_NAME, "delay_magic_face_3d", 5);
    }

    public static int getDelayFusion() {
        return getInt(PREFERENCE_NAME, "delay_fusion", 5);
    }

    /**
     * The loading minimum times never drop below their fallbacks: a stored 2 returns 4 here, and
     * the save time has a floor of 5.
     */
    public static int getFaceFusionLoadingMinTime() {
        return Math.max(getInt(PREFERENCE_NAME, "face_fusion_loading_min_time", 4), 4);
    }

    public static int getOtherTricksLoadingMinTime() {
        return Math.max(getInt(PREFERENCE_NAME, "other_tricks_loading_min_time", 4), 4);
    }

    public static int getSaveLoadingMinTime() {
        return Math.max(getInt(PREFERENCE_NAME, "save_loading_min_time", 5), 5);
    }

    /**
     * Returns false without reading any stored key, as isBabyPredictEnabled does too.
     */
    public static boolean isGrowYoungEnabled() {
        return false;
    }

    public static boolean isBabyPredictEnabled() {
        return false;
    }

    public static int getBabyPredictAge() {
        // A stored age of 0 or below is replaced by 3.
        int age = getInt(PREFERENCE_NAME, "baby_predict_age", 3);
        return age > 0 ? age : 3;
    }

    public static int getBabyPredictServeSelect() {
        return getInt(PREFERENCE_NAME, "baby_predict_serve_select", 0);
    }

    /**
     * Every getter passes the store name, its own key and its fallback through here to CacheSync.
     */
    private static int getInt(String preferenceName, String key, int defaultValue) {
        return CacheSync.getStoredInt(preferenceName, key, defaultValue);
    }
}
