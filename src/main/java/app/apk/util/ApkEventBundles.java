package app.apk.util;

import android.os.Bundle;

public class ApkEventBundles {
    public static Bundle buildBundle(String action, String trackId) {
        Bundle bundle = new Bundle();
        bundle.putString("action_s", action);
        bundle.putString("type_s", trackId);
        return bundle;
    }

    /**
     * The action argument goes under type_s, trackId under from_source_s and result under
     * ref_url_s. action_s is always "end".
     */
    public static Bundle buildEndBundle(long id, String action, String trackId, String result, int typeId, String reason) {
        Bundle bundle = new Bundle();
        bundle.putString("action_s", "end");
        bundle.putString("type_s", action);
        bundle.putString("from_source_s", trackId);
        bundle.putString("id_s", String.valueOf(id));
        bundle.putString("ref_url_s", result);
        bundle.putString("result_code_s", String.valueOf(typeId));
        bundle.putString("reason_s", reason);
        return bundle;
    }


    /**
     * The action argument is stored as text_s, not action_s. action_s is always "image_preload".
     */
    public static Bundle buildContainerBundle(long id, String action, int typeId) {
        Bundle bundle = new Bundle();
        bundle.putString("id_s", String.valueOf(id));
        bundle.putString("action_s", "image_preload");
        bundle.putString("result_code_s", String.valueOf(typeId));
        bundle.putString("text_s", action);
        return bundle;
    }

    public static Bundle buildImageLoadBundle(long id, String action, int typeId) {
        Bundle bundle = new Bundle();
        bundle.putString("id_s", String.valueOf(id));
        bundle.putString("action_s", "image_load");
        bundle.putString("result_code_s", String.valueOf(typeId));
        bundle.putString("text_s", action);
        return bundle;
    }

    /**
     * Parameter names differ from keys: typeId goes to result_code_s and reason to file_count_l.
     * needWifi is stored as 1 or 0 under can_updated_l, and total is stored as a long under
     * take_l.
     */
    public static Bundle buildScanEndBundle(String action, int typeId, long total, int num, boolean needWifi, int reason) {
        Bundle bundle = new Bundle();
        bundle.putString("action_s", "end");
        bundle.putString("type_s", action);
        bundle.putString("result_code_s", String.valueOf(typeId));
        bundle.putLong("take_l", total);
        bundle.putInt("apk_count_l", num);
        bundle.putInt("file_count_l", reason);
        bundle.putInt("can_updated_l", needWifi ? 1 : 0);
        return bundle;
    }

    /**
     * The action argument goes under from_source_s and trackId under type_s.
     */
    public static Bundle buildShowBundle(long id, String action, String trackId) {
        Bundle bundle = new Bundle();
        bundle.putString("id_s", String.valueOf(id));
        bundle.putString("action_s", "show");
        bundle.putString("from_source_s", action);
        bundle.putString("type_s", trackId);
        return bundle;
    }

    /**
     * Numeric arguments are stored as strings. container goes to version_code_s, channel to
     * package_name_s and key to install_type_s. result goes to to_destination_s and reason to
     * trigger_s.
     */
    public static Bundle buildClickBundle(long id, String action, String result, String trackId, String reason, int typeId, String style, int container, String channel, int key) {
        Bundle bundle = new Bundle();
        bundle.putString("id_s", String.valueOf(id));
        bundle.putString("action_s", "click");
        bundle.putString("from_source_s", action);
        bundle.putString("type_s", trackId);
        bundle.putString("to_destination_s", result);
        bundle.putString("trigger_s", reason);
        bundle.putString("result_code_s", String.valueOf(typeId));
        bundle.putString("text_s", style);
        bundle.putString("version_code_s", String.valueOf(container));
        bundle.putString("package_name_s", channel);
        bundle.putString("install_type_s", String.valueOf(key));
        return bundle;
    }

    /**
     * typeId is widened to long for cur_version_code_l, so readers must use getLong for both
     * version keys.
     */
    public static Bundle buildVersionBundle(String action, String trackId, String result, long reason, int typeId, String key) {
        Bundle bundle = new Bundle();
        bundle.putString("action_s", action);
        bundle.putString("default_apk_channel_s", trackId);
        bundle.putString("install_source_s", result);
        bundle.putLong("last_version_code_l", reason);
        bundle.putLong("cur_version_code_l", typeId);
        bundle.putString("package_name_s", key);
        return bundle;
    }

    /**
     * key goes to ref_url_s, reason to package_name_s and result to download_location_s. typeId is
     * stored as a string under version_code_s.
     */
    public static Bundle buildStartBundle(long id, String action, String trackId, String result, int typeId, String reason, String key) {
        Bundle bundle = new Bundle();
        bundle.putString("action_s", "start");
        bundle.putString("type_s", action);
        bundle.putString("from_source_s", trackId);
        bundle.putString("id_s", String.valueOf(id));
        bundle.putString("ref_url_s", key);
        bundle.putString("download_location_s", result);
        bundle.putString("version_code_s", String.valueOf(typeId));
        bundle.putString("package_name_s", reason);
        return bundle;
    }
}
