/*
 * Part of the stand-in ad networks (stubs for the closed ad SDKs): shows their full-screen ads in
 * {@link StandInAdActivity} and builds the views of their splash, native and banner ads.
 */
package standin.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class StandInAds {
    /** How long the stand-in "video" of a full-screen ad plays. */
    public static final long VIDEO_MILLIS = 3000L;
    /** How long a stand-in splash ad stays before its time is over. */
    public static final long SPLASH_MILLIS = 5000L;

    static final String EXTRA_SESSION = "standin_ad_session";
    private static final Map<Integer, Session> sessions = new ConcurrentHashMap<>();
    private static final AtomicInteger nextId = new AtomicInteger(1);
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAds() {
    }

    static final class Session {
        final Creative creative;
        final FullScreenListener listener;

        Session(Creative creative, FullScreenListener listener) {
            this.creative = creative;
            this.listener = listener;
        }
    }

    /** Opens the full-screen ad over {@code activity}; the listener hears what happens on it. */
    public static void showFullScreen(Activity activity, Creative creative, FullScreenListener listener) {
        int id = nextId.getAndIncrement();
        sessions.put(id, new Session(creative, listener));
        Intent intent = new Intent(activity, StandInAdActivity.class);
        intent.putExtra(EXTRA_SESSION, id);
        activity.startActivity(intent);
    }

    /**
     * Opens the full-screen ad from a non-activity context (in a new task), for the SDKs whose
     * show() takes no activity.
     */
    public static void showFullScreen(Context context, Creative creative, FullScreenListener listener) {
        if (context instanceof Activity) {
            showFullScreen((Activity) context, creative, listener);
            return;
        }
        int id = nextId.getAndIncrement();
        sessions.put(id, new Session(creative, listener));
        Intent intent = new Intent(context, StandInAdActivity.class);
        intent.putExtra(EXTRA_SESSION, id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    static Session session(int id) {
        return sessions.get(id);
    }

    static void endSession(int id) {
        sessions.remove(id);
    }

    /** Posts {@code runnable} to the main thread, as the SDKs deliver their callbacks. */
    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /**
     * The view of a splash, native, banner or draw ad: its image, title and description. A tap
     * calls {@code onClick}; {@code onShown} runs once when the view is attached to a window.
     */
    public static View adView(Context context, Creative creative, final Runnable onShown, final Runnable onClick) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setContentDescription(creative.title);
        ImageView image = new ImageView(context);
        image.setBackgroundColor(Color.rgb(0xE0, 0xE0, 0xE0));
        image.setContentDescription(creative.imageUrl);
        root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView title = new TextView(context);
        title.setText(creative.title);
        title.setTextColor(Color.rgb(0x21, 0x21, 0x21));
        root.addView(title);
        TextView description = new TextView(context);
        description.setText(creative.description);
        description.setTextColor(Color.rgb(0x42, 0x42, 0x42));
        root.addView(description);
        if (onClick != null) {
            root.setOnClickListener(v -> onClick.run());
        }
        if (onShown != null) {
            root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                private boolean shown;

                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!shown) {
                        shown = true;
                        onShown.run();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return root;
    }
}
