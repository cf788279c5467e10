/*
 * Opens the order refund screen from any context; when the context is not an Activity, an extra
 * intent flag is added before starting.
 */
package app.share.h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.widget.OrderRefundActivity;

public final class ActivityLauncher {
    public static final void launch(Context context) {
        Intent intent = new Intent(context, OrderRefundActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
    }
}
