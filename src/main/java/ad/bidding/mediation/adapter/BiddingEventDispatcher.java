package ad.bidding.mediation.adapter;

import app.ads.util.ThreadPools;
import app.ads.camera.module.StringDecryptor;

public class BiddingEventDispatcher {
    static {
        StringDecryptor.decrypt("");
    }

    public static void dispatch(final BiddingLayerEvent callback) {
        if (null == callback) {
            return;
        }

        ThreadPools.EXECUTOR.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    callback.onRequest();
                    callback.onComplete();
                } catch (Throwable ignore) {
                }
            }
        });
    }
}
