package org.lorvaria.mediation.baidu.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.SparseArray;

import androidx.annotation.CheckResult;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import app.ads.camera.module.StringDecoder;

import app.cache.util.AppFacade;
import app.analytics.tracking.event.ProductEventBuilder;
import ads.inland.mediation.adapter.base.AdInfo;

@Keep
public class CarrierForDialog extends Activity {
    public static final String ARGS_SESSION_ID = StringDecoder.decode("");
    public static final String ARGS_AD_POSITION_ID = StringDecoder.decode("");
    public static final String ARGS_AD_PLACEMENT_ID = StringDecoder.decode("");
    public static final String ARGS_AD_IDENTITY_HASH_CODE = StringDecoder.decode("");
    @NonNull
    public static final SparseArray<DialogAd> sDialogAds = new SparseArray<>();
    @NonNull
    public static final SparseArray<AdStateChangedListener> sAdStateChangedListeners = new SparseArray<>();
    public int adIdentity;
    @SuppressLint("LongLogTag")
    public static boolean isLogCloudEnabled() {
        final String value = AppFacade.getAssetProperty(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                Boolean.TRUE.toString()
        );
        return Boolean.parseBoolean(value);
    }
    @SuppressLint("LongLogTag")
    @CheckResult
    public static int show(@NonNull Context context, @NonNull DialogAd ad, @Nullable AdInfo info) {
        final Intent intent = new Intent(context, CarrierForDialog.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        final Bundle args = new Bundle();
        String sessionId = null;
        String adPositionId = null;
        String adPlacementId = null;
        if (info != null) {
            sessionId = info.sessionId;
            adPositionId = info.positionId;
            adPlacementId = info.placementId;
            args.putString(ARGS_SESSION_ID, sessionId);
            args.putString(ARGS_AD_POSITION_ID, adPositionId);
            args.putString(ARGS_AD_PLACEMENT_ID, adPlacementId);
        }
        // The ad instance is handed over to the activity through a static registry keyed by its identity hash
        final int identity = System.identityHashCode(ad);
        args.putInt(ARGS_AD_IDENTITY_HASH_CODE, identity);
        sDialogAds.put(identity, ad);
        intent.putExtras(args);
        context.startActivity(intent);
        if (isLogCloudEnabled()) {
            final ProductEventBuilder event = new ProductEventBuilder();
            event.setCategory(StringDecoder.decode(""));
            event.setAction(StringDecoder.decode(""));
            event.setSessionId(sessionId);
            event.setPositionId(adPositionId);
            event.setPlacementId(adPlacementId);
            event.build().send();
        }
        return identity;
    }
    @SuppressLint("LongLogTag")
    public static void onAdStateChanged(@Nullable Integer identity, @NonNull Consumer<AdStateChangedListener> action) {
        if (identity == null) {
            if (isLogCloudEnabled()) {
                final ProductEventBuilder event = new ProductEventBuilder();
                event.setCategory(StringDecoder.decode(""));
                event.setAction(StringDecoder.decode(""));
                event.setReason(StringDecoder.decode(""));
                event.build().send();
            }
        } else {
            final AdStateChangedListener listener = sAdStateChangedListeners.get(identity);
            if (listener == null) {
                if (isLogCloudEnabled()) {
                    final ProductEventBuilder event = new ProductEventBuilder();
                    event.setCategory(StringDecoder.decode(""));
                    event.setAction(StringDecoder.decode(""));
                    event.setReason(StringDecoder.decode(""));
                    event.setIdentity(identity);
                    event.build().send();
                }
            } else {
                action.accept(listener);
            }
        }
    }
    @Override
    @SuppressLint("LongLogTag")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        final Bundle args = intent.getExtras();
        if (args != null) {
            final String sessionId = args.getString(ARGS_SESSION_ID);
            final String adPositionId = args.getString(ARGS_AD_POSITION_ID);
            final String adPlacementId = args.getString(ARGS_AD_PLACEMENT_ID);
            adIdentity = args.getInt(ARGS_AD_IDENTITY_HASH_CODE);
            if (isLogCloudEnabled()) {
                final ProductEventBuilder event = new ProductEventBuilder();
                event.setCategory(StringDecoder.decode(""));
                event.setAction(StringDecoder.decode(""));
                event.setSessionId(sessionId);
                event.setPositionId(adPositionId);
                event.setPlacementId(adPlacementId);
                event.build().send();
            }
            final DialogAd ad = sDialogAds.get(adIdentity);
            if (ad == null) {
                if (isLogCloudEnabled()) {
                    final ProductEventBuilder event = new ProductEventBuilder();
                    event.setCategory(
                            StringDecoder.decode("")
                    );
                    event.setAction(
                            StringDecoder.decode("")
                    );
                    event.setSessionId(sessionId);
                    event.setPositionId(adPositionId);
                    event.setPlacementId(adPlacementId);
                    event.build().send();
                }
                finish();
            } else {
                final AdStateChangedListener listener = new AdStateChangedListener() {
                    private long adExposedTimeMillis = -1L;
                    @Override
                    public void onADExposed() {
                        adExposedTimeMillis = SystemClock.elapsedRealtime();
                        if (isLogCloudEnabled()) {
                            final ProductEventBuilder event = new ProductEventBuilder();
                            event.setCategory(
                                    StringDecoder.decode("")
                            );
                            event.setAction(
                                    StringDecoder.decode("")
                            );
                            event.setSessionId(sessionId);
                            event.setPositionId(adPositionId);
                            event.setPlacementId(adPlacementId);
                            event.build().send();
                        }
                    }
                    @Override
                    public void onADExposureFailed() {
                        if (isLogCloudEnabled()) {
                            final ProductEventBuilder event = new ProductEventBuilder();
                            event.setCategory(
                                    StringDecoder.decode("")
                            );
                            event.setAction(
                                    StringDecoder.decode("")
                            );
                            event.setSessionId(sessionId);
                            event.setPositionId(adPositionId);
                            event.setPlacementId(adPlacementId);
                            event.build().send();
                        }
                        finish();
                    }
                    @Override
                    public void onAdClick() {
                        if (isLogCloudEnabled()) {
                            final ProductEventBuilder event = new ProductEventBuilder();
                            event.setCategory(
                                    StringDecoder.decode("")
                            );
                            event.setAction(
                                    StringDecoder.decode("")
                            );
                            event.setSessionId(sessionId);
                            event.setPositionId(adPositionId);
                            event.setPlacementId(adPlacementId);
                            event.build().send();
                        }
                    }
                    @Override
                    public void onAdClose() {
                        final long duration = adExposedTimeMillis != -1L ? (SystemClock.elapsedRealtime() - adExposedTimeMillis) : -1L;
                        if (isLogCloudEnabled()) {
                            final ProductEventBuilder event = new ProductEventBuilder();
                            event.setCategory(
                                    StringDecoder.decode("")
                            );
                            event.setAction(
                                    StringDecoder.decode("")
                            );
                            event.setSessionId(sessionId);
                            event.setPositionId(adPositionId);
                            event.setPlacementId(adPlacementId);
                            event.setDuration((int) duration);
                            event.build().send();
                        }
                        finish();
                    }
                };
                sAdStateChangedListeners.put(adIdentity, listener);
                ad.show(this);
                if (isLogCloudEnabled()) {
                    final ProductEventBuilder event = new ProductEventBuilder();
                    event.setCategory(
                            StringDecoder.decode("")
                    );
                    event.setAction(
                            StringDecoder.decode("")
                    );
                    event.setSessionId(sessionId);
                    event.setPositionId(adPositionId);
                    event.setPlacementId(adPlacementId);
                    event.build().send();
                }
            }
        } else {
            if (isLogCloudEnabled()) {
                final ProductEventBuilder event = new ProductEventBuilder();
                event.setCategory(StringDecoder.decode(""));
                event.setAction(StringDecoder.decode(
                        ""));
                event.build().send();
            }
        }
    }
    @Override
    public void onDestroy() {
        if (sAdStateChangedListeners.indexOfKey(adIdentity) >= 0) {
            sAdStateChangedListeners.remove(adIdentity);
        }
        if (sDialogAds.indexOfKey(adIdentity) >= 0) {
            sDialogAds.remove(adIdentity);
        }
        super.onDestroy();
    }
    public interface AdStateChangedListener {
        void onADExposed();
        void onADExposureFailed();
        void onAdClick();
        void onAdClose();
    }
    public interface DialogAd {
        void show(@NonNull CarrierForDialog activity);
    }
}
