/*
 * Part of the stand-in ad networks (stubs for the closed ad SDKs): the page on which their
 * interstitial, full-screen video and rewarded ads are shown. A tap on the ad is a click; after
 * {@link StandInAds#VIDEO_MILLIS} the "video" is complete; the close button or back closes it.
 */
package standin.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class StandInAdActivity extends Activity {
    private int sessionId;
    private StandInAds.Session session;
    private boolean closed;
    private final Runnable complete = () -> {
        if (session != null && !closed) {
            session.listener.onVideoComplete();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionId = getIntent().getIntExtra(StandInAds.EXTRA_SESSION, 0);
        session = StandInAds.session(sessionId);
        if (session == null) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        View ad = StandInAds.adView(this, session.creative, null, () -> session.listener.onClicked());
        root.addView(ad, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(this);
        close.setText("Close");
        close.setContentDescription("close");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        close.setPadding(24, 12, 24, 12);
        close.setOnClickListener(v -> close());
        root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
        session.listener.onShown();
        StandInAds.MAIN.postDelayed(complete, StandInAds.VIDEO_MILLIS);
    }

    @Override
    public void onBackPressed() {
        close();
    }

    private void close() {
        if (closed) {
            return;
        }
        closed = true;
        StandInAds.MAIN.removeCallbacks(complete);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StandInAds.MAIN.removeCallbacks(complete);
        if (session != null) {
            closed = true;
            session.listener.onClosed();
            StandInAds.endSession(sessionId);
            session = null;
        }
    }
}
