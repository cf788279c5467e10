package ads.inland.mediation.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ad.bidding.mediation.model.AdStyle;
import ads.inland.mediation.base.util.AdErrorInfo;
import ads.inland.mediation.loader.strategy.AdStrategy;
import ads.inland.mediation.page.Page;
import app.ads.util.ErrorCode;

/**
 * Stand-in for the ad server's strategy request of the inland loaders (an ad service, not rebuilt
 * here): every request is answered with no fill, on the main thread.
 */
public class AdRequestHelper {
    public interface Listener {
        void onError(AdErrorInfo error);

        void onResponse(AdStrategy strategy);
    }

    public final Context context;
    public Listener listener;
    public boolean running;

    public AdRequestHelper(Context context) {
        this.context = context;
    }

    public void load(Listener listener) {
        this.listener = listener;
    }

    public void init(Page page, AdStyle style) {
        running = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            running = false;
            if (listener != null) {
                listener.onError(new AdErrorInfo(ErrorCode.NO_FILL.code, ErrorCode.NO_FILL.message));
            }
        });
    }

    public boolean isRunning() {
        return running;
    }
}
