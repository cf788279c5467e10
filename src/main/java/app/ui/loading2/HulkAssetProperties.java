package app.ui.loading2;

import android.text.TextUtils;

import app.cache.util.AppFacade;

public class HulkAssetProperties {

    public static int getIntProperty(int type) {
        // Type 1 selects the "i_" key, any other value the "n_" key.
        String string = AppFacade.getAssetProperty("hulk_b_e_c.prop" , ( (type == 1)?"i_e_i_k":"n_e_i_k") , "0");
        int read = 0;
        try {
            read = Integer.parseInt(string);
        } catch (NumberFormatException e) {
        }
        // For type 0 only 0 to 2 are kept; larger values become 0. Unparsable text also yields 0.
        if ((type == 0) && (read > 2)) {
            read = 0;
        }
        return read;
    }

    /**
     * @param type 1 selects the "i_" key, any other value the "n_" key
     * @return the semicolon-separated values, or null when none are set
     */
    public static String[] getStringArrayProperty(int type) {
    	String iPid = AppFacade.getAssetProperty("hulk_b_e_c.prop" , ( (type == 1)?"i_e_e_pid":"n_e_e_pid") , "") ;
        if (TextUtils.isEmpty(iPid)) {
            return null;
        }
        return iPid.split(";");
    }
}
