package org.lorvaria.ssplib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.ads.camera.module.StringDecryptor;

import SyncState.internal.Objects2.ConstructorMarker;
import SyncState.internal.Objects2.Preconditions2;
import SyncState.internal.Objects2.ValueHolder;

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

        public Companion(ConstructorMarker constructorMarker) {
        }
    }
    public BaseAdLoader(Context context, String placementId, SspAdConstants.AD_TYPE adType) {
        this(context, placementId, adType, null,8,null);
    }
    public BaseAdLoader(Context context, String placementId, SspAdConstants.AD_TYPE adType, String packageName, int i, ConstructorMarker constructorMarker) {
        this(context, placementId, adType,((i & 8) != 0 ? null : packageName));
    }

    public BaseAdLoader(Context context, String placementId, SspAdConstants.AD_TYPE adType, String packageName) {
        Preconditions2.checkParameterNotNull((Object) context, StringDecryptor.decrypt(""));
        Preconditions2.checkParameterNotNull((Object) placementId, StringDecryptor.decrypt(""));
        Preconditions2.checkParameterNotNull((Object) adType, StringDecryptor.decrypt(""));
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
        Preconditions2.checkParameterNotNull((Object) positionId, StringDecryptor.decrypt(""));
        Preconditions2.checkParameterNotNull((Object) listener, StringDecryptor.decrypt(""));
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
                ValueHolder<Integer> zeusErrorCode = new ValueHolder<>();
                HttpResult<SspResponseData> httpResult2 = mZeusNetworkLayer;
                zeusErrorCode.value = httpResult2 != null ? httpResult2.errorCode : null;
                if (zeusErrorCode.value == null) {
                    zeusErrorCode.value = BaseAdLoader.ZEUS_UNSPECIFIED_CODE;
                }
                mHandler.post(new Runnable() {
                    public void run() {
                        if (zeusErrorCode.value != null && zeusErrorCode.value == 0) {
                            if (responseData == null) {
                                Preconditions2.scrollCallback();
                                throw null;
                            } else if (responseData.isSucceed()) {
                                if (SspSdkKt.DEBUG) {
                                    Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                                }
                                if (responseData.getSspAdOffer() != null) {
                                    responseData.getSspAdOffer().setMPositionId(positionId);
                                    IAdLoadListener loadListener = listener;
                                    SspAdOffer sspAdOffer = responseData.getSspAdOffer();
                                    Preconditions2.checkExpressionNotNull(sspAdOffer, StringDecryptor.decrypt(""));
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
                            listener.onSspOfferFailed(getZeusErrorMsg((Integer) zeusErrorCode.value), (Integer) zeusErrorCode.value);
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
