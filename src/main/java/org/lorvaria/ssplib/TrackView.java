package org.lorvaria.ssplib;

import static org.lorvaria.ssplib.SspSdkKt.DEBUG;

import android.content.Context;
import android.os.Message;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public final class TrackView extends FrameLayout implements SspHandler.IHandler{


    /**
     * message that triggers the next impress check
     *
     */
    public final int MSG_CHECK_IMPRESS_STATUS = 1;

    public final Context mContext;

    public final ViewGroup mAdContainer;

    public final SspAdOffer mSspAdOffer;

    public final SspHandler mHandler;

    public ImpressMonitor impressMonitor = null;

    public TrackView(Context context, ViewGroup adContainer, SspAdOffer sspAdOffer) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(adContainer, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(sspAdOffer, StringDecryptor.decrypt(""));
        this.mContext = context;
        this.mAdContainer = adContainer;
        this.mSspAdOffer = sspAdOffer;
        this.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        mHandler = new SspHandler(new WeakReference<SspHandler.IHandler>(this));
    }

    public final void setImpressMonitor(ImpressMonitor impressMonitor) {
        this.impressMonitor = impressMonitor;
    }

    public final SspHandler getMHandler$ssplib_1_6_6_glide4xRelease() {
        return mHandler;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (DEBUG)
            Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        performImpressCheck();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (DEBUG)
            Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        mHandler.removeMessages(MSG_CHECK_IMPRESS_STATUS);
    }

    private void performImpressCheck() {

        if (mSspAdOffer.getMImpressioned$ssplib_1_6_6_glide4xRelease()) {
            if (DEBUG)
                Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            return;
        }
        Integer impressMills = null;
        if (null != impressMonitor) {
            impressMills = impressMonitor.getVideoDisplayProgressMills();
        }
        if (null == impressMills) {
            Intrinsics.throwNpe();
            throw null;
        }
        boolean viewImpressed = ViewImpressChecker.INSTANCE.isViewImpressed(mContext, mAdContainer, mSspAdOffer, impressMills);
        if (viewImpressed) {
            if (null != impressMonitor) {
                impressMonitor.reportImpress();
            }
            if (DEBUG)
                Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        } else {
            if (DEBUG)
                Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            if (mHandler.hasMessages(MSG_CHECK_IMPRESS_STATUS))
                mHandler.removeMessages(MSG_CHECK_IMPRESS_STATUS);
            mHandler.sendEmptyMessageDelayed(MSG_CHECK_IMPRESS_STATUS, TimeUnit.SECONDS.toMillis(1L));
        }
    }

    @Override
    public void handleMessage(Message msg) {
        Intrinsics.checkNotNullParameter(msg, StringDecryptor.decrypt(""));
        if (msg.what == MSG_CHECK_IMPRESS_STATUS) {
            if (DEBUG)
                Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            performImpressCheck();
        }
    }


    public interface ImpressMonitor {

        int getVideoDisplayProgressMills();

        void reportImpress();

    }


}
