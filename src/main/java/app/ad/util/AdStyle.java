/*
 * Decides whether an ad may be shown at a numbered slot, and maps each slot number to its string
 * position id. shouldShowAd runs its checks in order and stops at the first that fails: the VIP
 * flag from AdManager, then the id lookup, then PickAdConfig's per-slot switch, and last a minimum
 * interval since the time stored in AdRecordPrefs. This class only reads that stored time and
 * never writes it.
 */
package app.ad.util;

import android.content.Context;
import android.text.TextUtils;

import ad.flow.nativead.AdManager;
import app.ad.core.AdRecordPrefs;

public class AdStyle {

    public static boolean shouldShowAd(Context context, int pos) {
        if (AdManager.getInstance().isVip()) {
            // VIP 没广告
            return false;
        }

        String positionId = getPositionId(pos);
        // getPositionId already returns an empty string for 0, so either test alone rejects slot
        // 0; any slot without a case in getPositionId is rejected the same way.
        if (pos == 0 || TextUtils.isEmpty(positionId)) {
            return false;
        }

        PickAdConfig pickAdConfig = PickAdConfig.getInstance();
        if (!pickAdConfig.isPositionEnabled(pos)) {
            return false;
        }

        // The interval is set per slot by PickAdConfig. The stored time defaults to 0, so a slot
        // with no record passes for any interval up to the current epoch time in milliseconds.
        long intervalMs = pickAdConfig.getIntervalMillis(pos);
        // The preference key is built from the slot number and KEY_PREFIX, so each slot keeps its
        // own last-show time.
        long time = AdRecordPrefs.getLong(context, pos + AdRecordPrefs.KEY_PREFIX, 0);
        // Math.abs makes a stored time in the future count by its distance as well. Example:
        // interval 60000, stored 100000, now 130000 gives a gap of 30000, below 60000, so false;
        // at now 160000 the gap is 60000 and the result is true.
        return Math.abs(System.currentTimeMillis() - time) >= intervalMs;
    }


    /**
     * Maps a slot number to the id string that ExitAppAdHelper passes to AdCache and to event
     * logs. Any number without a case, including 0 and negatives, returns an empty string, which
     * callers treat as no ad. The order of the cases has no effect.
     */
    public static String getPositionId(int pos) {
        switch (pos) {
            case 31: {
                return "PICKU2_HomeTop_NativeBanner_250_VC57";
            }
            case 32: {
                return "PICKU2_HomeFeedsTop_Native_VC57";
            }
            case 33: {
                return "PICKU2_HomeFeeds_Native_VC57";
            }
            case 36: {
                return "PICKU2_LibraryFeedsTop_NativeBanner_250_VC57";
            }
            case 37: {
                return "PICKU2_LibraryFeeds_NativeBanner_250_VC57";
            }
            case 38: {
                return "PICKU2_EditTop_NativeBanner_50_VC57";
            }
            case 39: {
                return "PICKU2_EditFeedsTop_NativeBanner_250_VC57";
            }
            case 40: {
                return "PICKU2_EditFeeds_NativeBanner_250_VC57";
            }
            case 41: {
                return "PICKU2_DetailsFeedsTop_NativeBanner_250_VC57";
            }
            case 42: {
                return "PICKU2_DetailsFeeds_NativeBanner_250_VC57";
            }
            case 43: {
                return "PICKU2_CollageFeedsTop_NativeBanner_250_VC57";
            }
            case 44: {
                return "PICKU2_CollageFeeds_NativeBanner_250_VC57";
            }
            case 48: {
                return "PICKU2_CutFuctionDown_Inter_VC57";
            }
            case 52: {
                return "PICKU2_CollageFuctionDown_Inter_VC57";
            }
            case 54: {
                return "PICKU2_EditFuctionDown_Inter_VC57";
            }
            case 60: {
                return "PICKU2_ResultTop_Native_VC92";
            }
            case 61: {
                return "PICKU2_ResultFeeds_Native_VC92";
            }
            case 62: {
                return "PICKU2_Result_NativeBanner_50_VC92";
            }
            case 63: {
                return "PICKU2_ResultRemoveDialog_NativeBanner_50_VC88";
            }
            case 65: {
                return "CN_Gallery_Native_Flow_0000";
            }
            case 68: {
                return "PICKU2_TemplateDetails_NativeBanner_250_VC104";
            }
            case 69: {
                return "PICKU2_TemplateFeedsTop_Native_VC110";
            }
            case 70: {
                return "PICKU2_TemplateFeeds_Native_VC110";
            }
            case 71: {
                return "CN_Home_Banner_Native";
            }
            case 72: {
                return "bbpt_Exit_App_Inter_VC16";
            }
            case 73: {
                return "PICKU2_Group_CutEditFuction_Inter_VC154";
            }
            case 86: {
                return "BBPT_Tricks_save_progress_Inter_VC29";
            }
            case 74: {
                return "BBPT_ALBUM_TOP_SCENES_NATIVE_VC24";
            }
            case 75: {
                return "BBPT_FACE_FUSION_NATIVE_VC24";
            }
            case 76: {
                return "BBPT_FACE_FUSION_Inter_VC24";
            }
            case 78: {
                return "PICKU2_Share_Inter_VC155";
            }
            case 85: {
                return "PICKU2_CameraDown_Inter_VC155";
            }
            case 89: {
                return "BBPT_MULTI_FACE_FUSION_NATIVE_VC42";
            }
            case 88: {
                return "BBPT_MULTI_FACE_FUSION_Inter_VC42";
            }
            case 93: {
                return "BBPT_TO_ALBUM_PAGE_Inter_VC74";
            }
            // Slots 94 to 97 and 99 share one id; 98 has no case and gets the empty string.
            case 94:
            case 95:
            case 96:
            case 97:
            case 99: {
                return "XIUYING_FirstRecommendDialog_NativeAD_VC74";
            }
            case 100: {
                return "MiTian_GalleryFirstInit_NativeAD_VC66";
            }
            case 101: {
                return "WALLPAPER_INTERSTITIAL_AD";
            }
            case 102: {
                return "XIUYING_MagicFace_NativeAD_VC93";
            }
            case 103: {
                return "XIUYING_MagicAge_NativeAD_VC95";
            }
            case 104: {
                return "XIUYING_MagicFusion_NativeAD_VC96";
            }
            case 105: {
                return "XIUYING_MagicFaceValue_NativeAD_VC96";
            }
            case 106: {
                return "XIUYING_MagicGender_NativeAD_VC96";
            }
            case 107:{
                return "splash_to_main_page_interad";
            }
            case 108:{
                return "MINOMEX_lottery_NativeAD";
            }
            case 109:{
                return "MINOMEX_rotary_table_NativeAD";
            }
            case 110:{
                return "exit_retain_interad";
            }

        }
        return "";
    }
}
