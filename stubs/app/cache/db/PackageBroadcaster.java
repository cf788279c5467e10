/*
 * Stand-in for the closed sign-in SDK's notice of an account change: a broadcast inside the app.
 */
package app.cache.db;

import android.content.Context;
import android.content.Intent;

public final class PackageBroadcaster {
    private PackageBroadcaster() {
    }

    public static void sendBroadcast(Context context, String action) {
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
    }
}
