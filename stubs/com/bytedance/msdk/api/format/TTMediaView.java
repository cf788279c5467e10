/* Stand-in for the GroMore (ByteDance mediation) SDK: the frame a native ad's video plays in. */
package com.bytedance.msdk.api.format;

import android.content.Context;
import android.widget.FrameLayout;

public class TTMediaView extends FrameLayout {
    public TTMediaView(Context context) {
        super(context);
        setId(generateViewId());
    }
}
