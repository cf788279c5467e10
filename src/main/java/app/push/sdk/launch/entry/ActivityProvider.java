package app.push.sdk.launch.entry;

import android.app.Activity;

import com.wasp.sdk.ui.ui.FActivity;

public class ActivityProvider {

    public static Class<? extends Activity> getActivityClass() {
        return FActivity.class;
    }
}
