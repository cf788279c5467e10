package app.cache8;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Sends the crash handler's statistics events as a broadcast inside the app. */
public final class BroadcastDispatcher {
    public static final String ACTION_EVENT = "app.cache8.action.CRASH_EVENT";
    public static final String EXTRA_EVENT_ID = "event_id";

    private BroadcastDispatcher() {
    }

    public static void send(int eventId, Bundle params) {
        CrashHandler handler = CrashHandler.instance;
        if (handler == null) return;
        Context context = handler.context;
        Intent intent = new Intent(ACTION_EVENT).setPackage(context.getPackageName());
        intent.putExtra(EXTRA_EVENT_ID, eventId);
        if (params != null) intent.putExtras(params);
        context.sendBroadcast(intent);
    }
}
