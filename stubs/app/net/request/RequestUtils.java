/*
 * Stand-in for the closed sign-in SDK's helpers: which login types its setup switches on (none
 * here, with no account server), and closing a cursor quietly.
 */
package app.net.request;

import android.database.Cursor;

public final class RequestUtils {
    private RequestUtils() {
    }

    public static boolean isEnabled(int loginType) {
        return false;
    }

    public static void closeQuietly(Cursor cursor) {
        if (cursor == null) {
            return;
        }
        try {
            cursor.close();
        } catch (Exception e) {
            // already closed
        }
    }
}
