package org.lorvaria.ssplib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.net.HttpResult;
import app.net.HttpSender;

/**
 * Zeus 广告请求处理
 */
public class BaseAdLoader {

    public static final Companion Companion = new Companion(null);
    public static final int ZEUS_UNSPECIFIED_CODE = -1002;
    public Context mContext;
    public String mPlacementId;
    public SspAdConstants.AD_TYPE adType;
    public String mPackageName;
    public SspRequest mSspRequest;
    public SspResponse mSspResponse;
    public app.net.HttpResult<SspResponseData> mZeusNetworkLayer;
    public Handler mHandler;
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
        }
    }
    public BaseAdLoader(Context context, String placementId, SspAdConstants.AD_TYPE adType) {
        this(context, placementId, adType, null,8,null);
    }
    public BaseAdLoader(Context context, String placementId, SspAdConstants.AD_TYPE adType, String packageName, int i, DefaultConstructorMarker constructorMarker) {
        this(context, placementId, adType,((i & 8) != 0 ? null : packageName));
    }

    public BaseAdLoader(Context context, String placementId, SspAdConstants.AD_TYPE adType, String packageName) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(placementId, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(adType, StringDecryptor.decrypt(""));
        mContext = context;
        mPlacementId = placementId;
        this.adType = adType;
        mPackageName = packageName;
        mHandler = new Handler(Looper.getMainLooper());
    }

    final String getZeusErrorMsg(Integer errorCode) {
        if (errorCode != null && errorCode == -1) {
            return StringDecryptor.decrypt("");
        }
        if (errorCode != null && errorCode == -2) {
            return StringDecryptor.decrypt("");
        }
        if (errorCode != null && errorCode == -1002) {
            return StringDecryptor.decrypt("");
        }
        return StringDecryptor.decrypt("");
    }

    public final void loadSspAdOffer(String positionId, IAdLoadListener listener){
        Intrinsics.checkNotNullParameter(positionId, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(listener, StringDecryptor.decrypt(""));
        SspThreadExecutor.SSP_THREAD_POOL_EXECUTOR.execute((Runnable) new Runnable() {
            public void run() {
                SspResponseData responseData;
                if (mSspRequest != null) {
                    // a request is still in progress
                    if (SspSdkKt.DEBUG) {
                        Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    }
                    return;
                }
                if (SspSdkKt.DEBUG) {
                    Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                }
                mSspRequest = new SspRequest(mContext, mPackageName, mPlacementId);
                mSspResponse = new SspResponse(adType, mPlacementId);
                HttpSender<SspResponseData> httpSender = new HttpSender<>(mContext, mSspRequest, mSspResponse, false);
                mZeusNetworkLayer = httpSender.send();
                app.net.HttpResult<SspResponseData> httpResult = mZeusNetworkLayer;
                if (httpResult != null) {
                    responseData = (SspResponseData) httpResult.data;
                } else {
                    responseData = null;
                }
                Ref.ObjectRef<Integer> zeusErrorCode = new Ref.ObjectRef<>();
                HttpResult<SspResponseData> httpResult2 = mZeusNetworkLayer;
                zeusErrorCode.element = httpResult2 != null ? httpResult2.code : null;
                if (zeusErrorCode.element == null) {
                    zeusErrorCode.element = BaseAdLoader.ZEUS_UNSPECIFIED_CODE;
                }
                mHandler.post(new Runnable() {
                    public void run() {
                        if (zeusErrorCode.element != null && zeusErrorCode.element == 0) {
                            if (responseData == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            } else if (responseData.isSucceed()) {
                                if (SspSdkKt.DEBUG) {
                                    Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                                }
                                if (responseData.getSspAdOffer() != null) {
                                    responseData.getSspAdOffer().setMPositionId(positionId);
                                    IAdLoadListener loadListener = listener;
                                    SspAdOffer sspAdOffer = responseData.getSspAdOffer();
                                    Intrinsics.checkNotNullExpressionValue(sspAdOffer, StringDecryptor.decrypt(""));
                                    loadListener.onSspOfferLoaded(sspAdOffer);
                                } else {
                                    listener.onSspOfferFailed(StringDecryptor.decrypt(""), -1003);
                                }
                            } else {
                                if (SspSdkKt.DEBUG) {
                                    Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                                }
                                listener.onSspOfferFailed(responseData.getErrorCodeMsg(), responseData.getErrorCode());
                            }
                        } else {
                            listener.onSspOfferFailed(getZeusErrorMsg((Integer) zeusErrorCode.element), (Integer) zeusErrorCode.element);
                        }
                        resetRequest();
                    }
                });
            }
        });
    }

    final void resetRequest() {
        mSspRequest = null;
    }
}
