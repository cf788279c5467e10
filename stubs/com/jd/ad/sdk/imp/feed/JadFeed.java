/* Stand-in for the JD (Jad Yun) ad SDK: its feed express ad (see JadExpressAd: a load answers no fill). */
package com.jd.ad.sdk.imp.feed;

import android.content.Context;

import com.jd.ad.sdk.imp.JadExpressAd;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.jad_jw.jad_cp;
import com.jd.ad.sdk.work.JadPlacementParams;

public final class JadFeed extends JadExpressAd {
    /** The SDK's inner ad; null while nothing is loaded. */
    public jad_cp feedImp;

    public JadFeed(Context context, JadPlacementParams params, JadListener listener) {
        super(context, params, listener);
    }
}
