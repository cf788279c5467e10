/* Stand-in for the JD (Jad Yun) ad SDK: a loaded self-rendered native ad (none is loaded here: see JadNative). */
package com.jd.ad.sdk.core.an;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.jd.ad.sdk.imp.JadExpressAd;
import com.jd.ad.sdk.jad_bm.jad_na;

import java.util.List;

public class JadNativeAd {
    private final List<JadMaterialData> dataList;
    private final List<jad_na> items;
    private final JadExpressAd.Extra extra;

    public JadNativeAd(List<JadMaterialData> dataList, List<jad_na> items, JadExpressAd.Extra extra) {
        this.dataList = dataList;
        this.items = items;
        this.extra = extra;
    }

    public List<JadMaterialData> getDataList() {
        return dataList;
    }

    public JadExpressAd.Extra getJadExtra() {
        return extra;
    }

    /** The ad items the SDK keeps inside. */
    public List<jad_na> jad_dq() {
        return items;
    }

    /** The network's logo; the stand-in has none. */
    public static Bitmap getLogo() {
        return null;
    }

    public void registerNativeView(Activity activity, ViewGroup container, List<View> otherViews, List<View> clickViews, JadNativeAdInteractionListener listener) {
        if (clickViews == null || listener == null) {
            return;
        }
        for (View view : clickViews) {
            if (view != null) {
                view.setOnClickListener(v -> listener.nativeAdDidClick(this, v));
            }
        }
    }
}
