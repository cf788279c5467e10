/*
 * Resolves ad placement names to configuration strings, an ad unit id and a strategy value, by
 * reading keys through the getString inherited from LocalConfig, which is constructed over the
 * name hulk_ads_config.prop. getInstance builds one shared instance lazily, using double-checked
 * locking on the class and holding the application context. getAdPid and getAdStrategy each turn a
 * placement name into a config key with a string switch and return what getString gives for that
 * key, passing an empty string as the default. Names that match no case come back as an empty
 * string. Several placement names share one key, so they always resolve to the same value.
 */
package app.ads.config.store.hulk;

import android.content.Context;
import android.text.TextUtils;

import app.cache.util.config.LocalConfig;
import app.ads.config.store.base.source.AdSettingsSource;

/**
 * Callers that depend on AdSettingsSource ask by ad name only; the mapping from names to stored
 * keys lives entirely in the two switches below, so a new placement needs a case in each method
 * that should answer for it.
 */
public class AdConfig extends LocalConfig implements AdSettingsSource {

    /**
     * volatile makes a fully constructed instance visible to other threads once assigned, which
     * the unlocked first null check in getInstance relies on.
     */
    private static volatile AdConfig instance;

    /**
     * The constructor is public, so code may build instances outside getInstance; each such object
     * is separate from the cached singleton.
     */
    public AdConfig(Context context) {
        // Every instance is bound to the same configuration name, so separate instances read keys
        // from the same named source.
        super(context, "hulk_ads_config.prop");
    }

    /**
     * Only the context from the first successful call is used; later calls ignore their argument
     * and return the cached object.
     */
    public static AdConfig getInstance(Context context){
        // The fast path skips the lock once the instance exists, so most calls cost a single
        // volatile read.
        if(instance == null){
            synchronized (AdConfig.class){
                // Re-checking under the lock stops two threads that both saw null on the first
                // check from building two instances; the second thread finds the value the first
                // assigned.
                if(instance == null){
                    // Holding the application context rather than the caller's context keeps the
                    // long-lived singleton from retaining an activity or other short-lived
                    // context.
                    instance = new AdConfig(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Maps a placement name to the config key holding its ad unit id and returns that key's value,
     * or an empty string when no case matches.
     */
    @Override
    public String getAdPid(String adName) {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either returns an
        // empty string before the switch, which would throw NullPointerException on null.
        if(TextUtils.isEmpty(adName)) return "";

        // Stays empty when the name matches no case, so an unknown placement yields an empty id
        // rather than an exception.
        String pid = "";
        // String switches compare with equals, so matching is exact and case-sensitive:
        // "PickU2_ResSave_Rewarded" matches the first case, while "PICKU2_ResSave_Rewarded"
        // matches nothing and returns an empty string.
        switch (adName){
            // Example trace: name "PickU2_ResSave_Rewarded" reads key ressave_rewarded_ad_pid with
            // default "", and that value is returned unchanged.
            case "PickU2_ResSave_Rewarded":
                pid = getString("ressave_rewarded_ad_pid", "");
                break;
            case "PICKU2_AICut_Reward_VC46":
                pid = getString("res_ai_cut_rewarded_ad_pid", "");
                break;
            case "PICKU2_CutPayTemplate_Reward_VC46":
                pid = getString("cut_play_rewarded_ad_pid", "");
                break;
            // The VC8 and VC1 grow-old names differ only in suffix yet read different keys, so
            // each can carry its own id.
            case "PICKU2_GROW_OLD_Reward_VC8":
                pid = getString("bbpt_grow_old_play_rewarded_ad_pid", "");
                break;
            case "PICKU2_GROW_OLD_Reward_VC1":
                pid = getString("bbpt_grow_old_server_play_rewarded_ad_pid", "");
                break;
            case "PICKU2_BECOME_YOUNG_Reward_VC8":
                pid = getString("bbpt_become_young_play_rewarded_ad_pid", "");
                break;
            case "PICKU2_CARTOON_FACE_Reward_VC8":
                pid = getString("bbpt_cartoon_face_play_rewarded_ad_pid", "");
                break;
            case "PICKU2_CHANGE_SEX_Reward_VC8":
                pid = getString("bbpt_change_sex_play_rewarded_ad_pid", "");
                break;
            case "PICKU2_FACE_VALUE_Reward_VC8":
                pid = getString("bbpt_face_value_play_rewarded_ad_pid", "");
                break;
            // The open and results face fusion placements read separate keys, so the entry and
            // result screens can use different ids.
            case "PICKU2_FACE_FUSION_Reward_VC24":
                pid = getString("rg_single_face_fusion_play_open_ad_pid", "");
                break;
            case "PICKU2_FACE_FUSION_RESULTS_Reward_VC24":
                pid = getString("rg_single_face_play_results_ad_pid", "");
                break;
            case "PICKU2_PLAY_STIMULATE_Reward_VC25":
                pid = getString("bbpt_play_stimulate_play_rewarded_ad_pid", "");
                break;
            case "PICKU2_YOUNGER_FUSION_Reward_VC27":
                pid = getString("rg_younger_fusion_play_open_ad_pid", "");
                break;
            case "RG_YOUNGER_FUSION_RESULTS_Reward_VC27":
                pid = getString("rg_younger_fusion_play_results_ad_pid", "");
                break;
            case "PICKU2_OLD_FUSION_Reward_VC27":
                pid = getString("rg_old_fusion_play_open_ad_pid", "");
                break;
            case "PICKU2_OLD_FUSION_RESULTS_Reward_VC27":
                pid = getString("rg_old_fusion_play_results_ad_pid", "");
                break;
            // Four placement names fall through to one key: asking for
            // "PICKU2_ResultTop_Native_VC92" or "PICKU2_HomeFeeds_Native_VC57" returns the same
            // home_feed_native_ad_pid value.
            case "PICKU2_HomeFeeds_Native_VC57"://Home-浏览的列表广告
            case "PICKU2_HomeFeedsTop_Native_VC57"://Home-浏览的列表之上广告(banner)
            case "PICKU2_ResultFeeds_Native_VC92"://Result-浏览的列表广告
            case "PICKU2_ResultTop_Native_VC92"://Result-浏览的列表之上广告(banner)
                pid = getString("home_feed_native_ad_pid", "");
                break;
            // The top and other template feed names read different keys, unlike the home feed
            // names above that share one.
            case "PICKU2_TemplateFeedsTop_Native_VC110"://专属模版界面广告
                pid = getString("home_template_feed_top_native_ad_pid", "");
                break;
            case "PICKU2_TemplateFeeds_Native_VC110"://专属模版界面广告
                pid = getString("home_template_feed_other_native_ad_pid", "");
                break;
            case "CN_Home_Banner_Native"://中间banner广告
                pid = getString("home_cn_banner_native_ad_pid", "");
                break;
            case "PICKU2_LibraryFeedsTop_NativeBanner_250_VC57":
                pid = getString("library_feed_top_native_ad_pid", "");
                break;
            case "PICKU2_DetailsFeedsTop_NativeBanner_250_VC57":
                pid = getString("library_detail_native_ad_pid", "");
                break;
            case "PICKU2_LibraryFeeds_NativeBanner_250_VC57":
                pid = getString("library_feed_other_native_ad_pid", "");
                break;

            // Both edit feed names, top and list, share the gallery_feed key.
            case "PICKU2_EditFeeds_NativeBanner_250_VC57":
            case "PICKU2_EditFeedsTop_NativeBanner_250_VC57":
                pid = getString("gallery_feed_native_ad_pid", "");
                break;

            // Both collage feed names, top and list, share one collage key.
            case "PICKU2_CollageFeeds_NativeBanner_250_VC57":
            case "PICKU2_CollageFeedsTop_NativeBanner_250_VC57":
                pid = getString("collage_feed_native_ad_pid", "");
                break;

            // Interstitial placements tied to finishing an edit each read their own key, so every
            // screen's done action can have a distinct id.
            case "PICKU2_CutFuctionDown_Inter_VC57"://（抠好后，点击）Done 插屏广告
                pid = getString("cutedit_done_inter_ad_pid", "");
                break;
            case "bbpt_Exit_App_Inter_VC16"://点击退出APP弹出的插屏广告
                pid = getString("exit_app_inter_ad_pid", "");
                break;
            case "PICKU2_CollageFuctionDown_Inter_VC57"://拼图编辑（预览部分）点击完成 （插屏广告）
                pid = getString("collage_done_inter_ad_pid", "");
                break;
            case "PICKU2_EditFuctionDown_Inter_VC57"://编辑（预览部分）点击完成 （插屏广告）
                pid = getString("edit_done_inter_ad_pid", "");
                break;
            // The result banner and the remove-watermark dialog banner read separate keys despite
            // the similar names.
            case "PICKU2_Result_NativeBanner_50_VC92":
                pid = getString("compete_banner_ad_pid", "");
                break;
            case "PICKU2_ResultRemoveDialog_NativeBanner_50_VC88":
                pid = getString("compete_remove_water_mark_dialog_banner_ad_pid", "");
                break;
            case "CN_Gallery_Native_Flow_0000"://Gallery广告
                pid = getString("gallery_native_flow_ad_pid", "");
                break;

            case "PICKU2_TemplateDetails_NativeBanner_250_VC104":
                pid = getString("template_detail_native_ad_pid", "");
                break;
            case "BBPT_ALBUM_TOP_SCENES_NATIVE_VC24"://模板 Album Top
                pid = getString("album_top_scenes_native_ad_pid", "");
                break;

            case "BBPT_FACE_FUSION_NATIVE_VC24":
                pid = getString("face_fusion_native_ad_pid", "");
                break;
            case "BBPT_FACE_FUSION_Inter_VC24":
                pid = getString("face_fusion_interstitial_ad_pid", "");
                break;
            case "BBPT_Tricks_save_progress_Inter_VC29"://教程 插屏(进度条)
                pid = getString("tricks_save_progress_interstitial_ad_pid", "");
                break;
            case "PICKU2_TRICKS_CLEAR_WATER_MARK_Reward_VC29"://教程 清除水印 Reward
                pid = getString("tricks_save_clear_water_mark_rewarded_ad_pid", "");
                break;
            case "PICKU2_VIDEO_WALLPAPER_Reward_VC29"://动态壁纸 Reward
                pid = getString("video_wallpaper_rewarded_ad_pid", "");
                break;
            // The multi face fusion open and results names read separate keys, matching the
            // single-face pair above.
            case "PICKU2_MULTI_FACE_FUSION_Reward_VC42":
                pid = getString("rg_many_face_fusion_open_ad_pid", "");
                break;
            case "PICKU2_MULTI_FACE_FUSION_RESULTS_Reward_VC42":
                pid = getString("rg_many_face_fusion_results_ad_pid", "");
                break;
            case "BBPT_MULTI_FACE_FUSION_NATIVE_VC42":
                pid = getString("multi_face_fusion_native_ad_pid", "");
                break;
            case "BBPT_MULTI_FACE_FUSION_Inter_VC42":
                pid = getString("multi_face_fusion_interstitial_ad_pid", "");
                break;
            case "BBPT_TO_ALBUM_PAGE_Inter_VC74":
                pid = getString("to_album_page_interstitial_ad_pid", "");
                break;
            case "XIUYING_FirstRecommendDialog_NativeAD_VC74":
                pid = getString("player_recommend_dialog_native_ad_pid", "");
                break;
            case "MiTian_GalleryFirstInit_NativeAD_VC66":
                pid = getString("gallery_first_init_native_ad_pid", "");
                break;
            case "WALLPAPER_INTERSTITIAL_AD":
                pid = getString("wallpaper_interstitial_ad_pid", "");
                break;
            // Each magic feature has a reward name and a native name, and each name reads its own
            // key.
            case "PICKU2_MAGIC_FACE_Reward_VC93":
                pid = getString("magic_face_reward_video_ad_pid", "");
                break;
            case "XIUYING_MagicFace_NativeAD_VC93":
                pid = getString("magic_face_native_ad_pid", "");
                break;
            case "XIUYING_MagicAge_NativeAD_VC95":
                pid = getString("magic_age_native_ad_pid", "");
                break;
            case "PICKU2_MAGIC_AGE_Reward_VC95":
                pid = getString("magic_age_reward_video_ad_pid", "");
                break;
            case "XIUYING_MagicFusion_NativeAD_VC96":
                pid = getString("magic_fusion_native_ad_pid", "");
                break;
            case "XIUYING_MagicFaceValue_NativeAD_VC96":
                pid = getString("magic_face_value_native_ad_pid", "");
                break;
            case "PICKU2_MAGIC_FUSION_Reward_VC96":
                pid = getString("magic_fusion_reward_video_ad_pid", "");
                break;
            case "PICKU2_MAGIC_FACE_VALUE_Reward_VC96":
                pid = getString("magic_face_value_reward_video_ad_pid", "");
                break;
            case "PICKU2_MAGIC_GENDER_Reward_VC96":
                pid = getString("magic_gender_reward_video_ad_pid", "");
                break;
            case "XIUYING_MagicGender_NativeAD_VC96":
                pid = getString("magic_gender_native_ad_pid", "");
                break;

            // The names from here on have no VC suffix; matching still relies only on the exact
            // string.
            case "splash_to_main_page_interad":
                pid = getString("splash_to_main_inter_ad_pid", "");
                break;
            case "PAY_RETAIN_Reward":
                pid = getString("pay_retain_reward_video_ad_pid", "");
                break;
            case "GUIDE_SELECT_Reward":
                pid = getString("guide_select_reward_video_ad_pid", "");
                break;
            case "LOTTERY_Reward":
                pid = getString("lottery_reward_video_ad_pid", "");
                break;
            case "ROTARY_TABLE_Reward":
                pid = getString("rotary_table_reward_video_ad_pid", "");
                break;
            case "MINOMEX_lottery_NativeAD":
                pid = getString("lottery_native_ad_pid", "");
                break;
            case "MINOMEX_rotary_table_NativeAD":
                pid = getString("rotary_table_native_ad_pid", "");
                break;
            case "exit_retain_interad":
                pid = getString("exit_retain_inter_ad_pid", "");
                break;

            // These reward names each read their own key, one per name.
            case "TEMPLATE_SAVE_Reward":
                pid = getString("template_save_reward_video_ad_pid", "");
                break;
            case "PEOPLE_TAKE_PHOTO_Reward":
                pid = getString("people_take_photo_reward_video_ad_pid", "");
                break;
            case "TEMPLATE_CUT_Reward":
                pid = getString("template_cut_reward_video_ad_pid", "");
                break;
            // The three new-user guide steps read three separate keys, so each step can use its
            // own id.
            case "NEW_GUIDER_FIRST_REWARD":
                pid = getString("new_user_guider_first_reward_video_ad_pid", "");
                break;
            case "NEW_GUIDER_SECOND_REWARD":
                pid = getString("new_user_guider_second_reward_video_ad_pid", "");
                break;
            case "NEW_GUIDER_THIRD_REWARD":
                pid = getString("new_user_guider_third_reward_video_ad_pid", "");
                break;
        }
        // Returns either the stored value or the empty default; callers cannot tell an unmatched
        // name from a matched name with an empty stored value.
        return pid;
    }

    /**
     * Maps a placement name to the key holding its strategy value and returns that value; names
     * with no case here, such as "LOTTERY_Reward", return an empty string even when getAdPid maps
     * them.
     */
    @Override
    public String getAdStrategy(String adName) {
        // Remains empty for any name no case matches.
        String strategy = "";
        // There is no empty-string guard here, so the caller must pass a non-null name; switching
        // on a null String throws NullPointerException, while an empty name simply matches
        // nothing.
        switch (adName){
            // Keys here mostly swap the _pid ending used by getAdPid for _strategy, for example
            // ressave_rewarded_ad_strategy for "PickU2_ResSave_Rewarded".
            case "PickU2_ResSave_Rewarded":
                strategy = getString("ressave_rewarded_ad_strategy","");
                break;
            case "PICKU2_AICut_Reward_VC46":
                strategy = getString("res_ai_cut_rewarded_ad_strategy","");
                break;
            case "PICKU2_CutPayTemplate_Reward_VC46":
                strategy = getString("cut_play_rewarded_ad_strategy","");
                break;
            case "PICKU2_GROW_OLD_Reward_VC8":
                strategy = getString("bbpt_grow_old_play_rewarded_ad_strategy","");
                break;
            case "PICKU2_GROW_OLD_Reward_VC1":
                strategy = getString("bbpt_grow_old_server_play_rewarded_ad_strategy","");
                break;
            case "PICKU2_BECOME_YOUNG_Reward_VC8":
                strategy = getString("bbpt_become_young_play_rewarded_ad_strategy","");
                break;
            case "PICKU2_CARTOON_FACE_Reward_VC8":
                strategy = getString("bbpt_cartoon_face_play_rewarded_ad_strategy","");
                break;
            case "PICKU2_CHANGE_SEX_Reward_VC8":
                strategy = getString("bbpt_change_sex_play_rewarded_ad_strategy","");
                break;
            case "PICKU2_FACE_VALUE_Reward_VC8":
                strategy = getString("bbpt_face_value_play_rewarded_ad_strategy","");
                break;
            // The strategy key for this name uses a bbpt_ prefix, while getAdPid reads an rg_ key
            // for the same name, so the two values live under unrelated key names.
            case "PICKU2_FACE_FUSION_Reward_VC24":
                strategy = getString("bbpt_face_fusion_play_rewarded_ad_strategy","");
                break;
            case "PICKU2_PLAY_STIMULATE_Reward_VC25":
                strategy = getString("bbpt_play_stimulate_play_rewarded_ad_strategy","");
                break;
            case "PICKU2_YOUNGER_FUSION_Reward_VC27":
                strategy = getString("bbpt_younger_fusion_play_rewarded_ad_strategy","");
                break;
            case "PICKU2_OLD_FUSION_Reward_VC27":
                strategy = getString("bbpt_old_fusion_play_rewarded_ad_strategy","");
                break;
            // The same four names that share one id key in getAdPid also share one strategy key.
            case "PICKU2_HomeFeeds_Native_VC57"://Home-浏览的列表广告
            case "PICKU2_HomeFeedsTop_Native_VC57"://Home-浏览的列表之上广告(banner)
            case "PICKU2_ResultFeeds_Native_VC92"://Result-浏览的列表广告
            case "PICKU2_ResultTop_Native_VC92"://Result-浏览的列表之上广告(banner)
                strategy = getString("home_feed_native_ad_strategy", "");
                break;
            // Template feed top and other again read distinct keys, as in getAdPid.
            case "PICKU2_TemplateFeedsTop_Native_VC110":
                strategy = getString("home_template_feed_top_native_ad_strategy", "");
                break;
            case "CN_Home_Banner_Native"://中间banner广告
                strategy = getString("home_cn_banner_native_ad_strategy", "");
                break;
            case "PICKU2_TemplateFeeds_Native_VC110":
                strategy = getString("home_template_feed_other_native_ad_strategy", "");
                break;
            case "PICKU2_LibraryFeedsTop_NativeBanner_250_VC57":
                strategy = getString("library_feed_top_native_ad_strategy", "");
                break;
            case "PICKU2_DetailsFeedsTop_NativeBanner_250_VC57":
                strategy = getString("library_detail_native_ad_strategy", "");
                break;
            case "PICKU2_LibraryFeeds_NativeBanner_250_VC57":
                strategy = getString("library_feed_other_native_ad_strategy", "");
                break;

            // Edit feed names share one strategy key, mirroring their shared id key.
            case "PICKU2_EditFeeds_NativeBanner_250_VC57":
            case "PICKU2_EditFeedsTop_NativeBanner_250_VC57":
                strategy = getString("gallery_feed_native_ad_strategy", "");
                break;

            // Collage feed names share one strategy key as well.
            case "PICKU2_CollageFeeds_NativeBanner_250_VC57":
            case "PICKU2_CollageFeedsTop_NativeBanner_250_VC57":
                strategy = getString("collage_feed_native_ad_strategy", "");
                break;

            case "PICKU2_CutFuctionDown_Inter_VC57"://（抠好后，点击）Done 插屏广告
                strategy = getString("cutedit_done_inter_ad_strategy", "");
                break;
            case "bbpt_Exit_App_Inter_VC16"://点击退出APP弹出的插屏广告
                strategy = getString("exit_app_inter_ad_strategy", "");
                break;
            case "PICKU2_CollageFuctionDown_Inter_VC57"://拼图编辑（预览部分）点击完成 （插屏广告）
                strategy = getString("collage_done_inter_ad_strategy", "");
                break;
            case "PICKU2_EditFuctionDown_Inter_VC57"://编辑（预览部分）点击完成 （插屏广告）
                strategy = getString("edit_done_inter_ad_strategy", "");
                break;
            case "PICKU2_Result_NativeBanner_50_VC92":
                strategy = getString("compete_banner_ad_strategy", "");
                break;
            case "PICKU2_ResultRemoveDialog_NativeBanner_50_VC88":
                // The key is matched exactly as written, including its doubled underscore, so the
                // stored key must be spelled the same way to be found.
                strategy = getString("compete_remove_water_mark_dialog__banner_ad_strategy", "");
                break;
            case "CN_Gallery_Native_Flow_0000"://Gallery广告
                strategy = getString("gallery_native_flow_ad_strategy", "");
                break;

            case "PICKU2_TemplateDetails_NativeBanner_250_VC104":
                strategy = getString("template_detail_native_ad_strategy", "");
                break;
            case "BBPT_ALBUM_TOP_SCENES_NATIVE_VC24"://模板 Album Top
                strategy = getString("album_top_scenes_native_ad_strategy", "");
                break;

            case "BBPT_FACE_FUSION_NATIVE_VC24":
                strategy = getString("face_fusion_native_ad_strategy", "");
                break;
            case "BBPT_FACE_FUSION_Inter_VC24":
                strategy = getString("face_fusion_interstitial_ad_strategy", "");
                break;
            case "BBPT_Tricks_save_progress_Inter_VC29"://教程 插屏(进度条)
                strategy = getString("tricks_save_progress_interstitial_ad_strategy", "");
                break;
            case "PICKU2_TRICKS_CLEAR_WATER_MARK_Reward_VC29"://教程 清除水印 Reward
                strategy = getString("tricks_save_clear_water_mark_rewarded_ad_strategy", "");
                break;
            case "PICKU2_VIDEO_WALLPAPER_Reward_VC29"://动态壁纸 Reward
                strategy = getString("video_wallpaper_rewarded_ad_strategy", "");
                break;
            // Only the open multi face fusion name has a strategy case; the results name returns
            // an empty string here.
            case "PICKU2_MULTI_FACE_FUSION_Reward_VC42":
                strategy = getString("multi_face_fusion_rewarded_ad_strategy", "");
                break;
            case "BBPT_MULTI_FACE_FUSION_NATIVE_VC42":
                strategy = getString("multi_face_fusion_native_ad_strategy", "");
                break;
            case "BBPT_MULTI_FACE_FUSION_Inter_VC42":
                strategy = getString("multi_face_fusion_interstitial_ad_strategy", "");
                break;
            case "BBPT_TO_ALBUM_PAGE_Inter_VC74":
                strategy = getString("to_album_page_interstitial_ad_strategy", "");
                break;
            case "XIUYING_FirstRecommendDialog_NativeAD_VC74":
                strategy = getString("player_recommend_dialog_native_ad_strategy", "");
                break;
            case "MiTian_GalleryFirstInit_NativeAD_VC66":
                strategy = getString("gallery_first_init_native_ad_strategy", "");
                break;
            case "WALLPAPER_INTERSTITIAL_AD":
                strategy = getString("wallpaper_interstitial_ad_strategy", "");
                break;
            case "PICKU2_MAGIC_FACE_Reward_VC93":
                strategy = getString("magic_face_reward_video_ad_strategy", "");
                break;
            // The magic native keys end in _native_strategy without the _ad segment, so they
            // cannot be derived by swapping the suffix of the id key.
            case "XIUYING_MagicFace_NativeAD_VC93":
                strategy = getString("magic_face_reward_native_strategy", "");
                break;
            case "XIUYING_MagicAge_NativeAD_VC95":
                strategy = getString("magic_age_native_strategy", "");
                break;
            case "PICKU2_MAGIC_AGE_Reward_VC95":
                strategy = getString("magic_age_reward_video_ad_strategy", "");
                break;
            case "XIUYING_MagicFusion_NativeAD_VC96":
                strategy = getString("magic_fusion_native_strategy", "");
                break;
            case "XIUYING_MagicFaceValue_NativeAD_VC96":
                strategy = getString("magic_face_value_native_strategy", "");
                break;
            case "PICKU2_MAGIC_FUSION_Reward_VC96":
                strategy = getString("magic_fusion_reward_video_ad_strategy", "");
                break;
            case "PICKU2_MAGIC_FACE_VALUE_Reward_VC96":
                strategy = getString("magic_face_value_reward_video_ad_strategy", "");
                break;
            case "PICKU2_MAGIC_GENDER_Reward_VC96":
                strategy = getString("magic_gender_reward_video_ad_strategy", "");
                break;
            case "XIUYING_MagicGender_NativeAD_VC96":
                strategy = getString("magic_gender_native_strategy", "");
                break;

            case "splash_to_main_page_interad":
                strategy = getString("splash_to_main_inter_ad_pid", "");
                break;
            case "PAY_RETAIN_Reward":
                strategy = getString("pay_retain_reward_video_ad_pid", "");
                break;
        }
        // Returns the stored strategy or the empty default; as with getAdPid, an empty result does
        // not show whether the name matched.
        return strategy;
    }
}
