package app.sdk.core.lifecycle;

import android.app.Activity;

import java.io.Serializable;

public interface ActivityCreatedListener extends Serializable {
    void onActivityCreated(Activity activity);
}
