package app.ads.loader;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;

import app.ads.camera.module.StringDecryptor;

import app.ads.mediation.style.AdStyle;
import ads.inland.mediation.adapter.base.AdEventCallback;
import app.ads.mediation.adapter.base.StyledAdInfo;
import ad.mediation.wrapper.AdController;
import app.ads.mediation.adapter.wrapper.TypedAdLoadListener;
import ads.inland.mediation.base.util.AdErrorInfo;
import ads.inland.mediation.adapter.event.BaseFullScreenAdAdapter;
import app.ads.mediation.adapter.event.EventInfoListener;
import app.library.model.Book;
import ads.inland.mediation.adapter.dialog.AdLoadListener;
import ads.inland.mediation.adapter.dialog.DialogAd;
import ads.mediation.sdk.core.nativead.BaseNativeAd;
import ads.mediation.nativead.binder.NativeViewListener;
import ads.splash.base.AbstractSplashAd;
import ads.splash.base.SplashAdListener;

@SuppressLint("LongLogTag")
public class TypedAdLoader {
    static {
        StringDecryptor.decrypt("KR9VPkMiH0ohAgwvTzADFShLPAkGDw==");
    }

    /**
     * Starts an ad load for the given style and returns the adapter that took it, or null when
     * none did. The listener is told onStart before any outcome is reported, unless the adapter
     * calls back synchronously from inside loadAd.
     */
    public static BaseCustomNetWork load(@NonNull final Context context, @NonNull final StyledAdInfo adInfo, @NonNull final TypedAdLoadListener listener) {
        AdStyle style = adInfo.style;
        final AdController controller = new AdController();
        // Stays null for any style not handled below, so AdWorkLoader receives a null callback for
        // those styles.
        AdEventCallback callback = null;
        // Pick the load callback that matches the ad style.
        switch (style) {
            case FIRST:
            case SECOND:
            case THIRD:
                // The first three styles share one native callback; the controller stores the
                // loaded ad before the listener sees it, so listener code can read it from the
                // controller.
                callback = new NativeViewListener() {
                    @Override
                    public final void onLoaded(BaseNativeAd nativeAd, boolean pull) {
                        controller.onNativeLoaded(nativeAd);
                        if (listener != null) {
                            listener.onLoaded(controller, pull);
                        }
                    }

                    @Override
                    public final void onError(AdErrorInfo info, Book book) {
                        if (listener != null) {
                            // Both error paths report to the listener the same way: the book is
                            // dropped and retry is always passed as false, whatever the adapter
                            // supplied.
                            listener.onFailed(info, null, false);
                        }
                    }

                    @Override
                    public final void onFailed(AdErrorInfo info, Book book, boolean retry) {
                        if (listener != null) {
                            listener.onFailed(info, null, false);
                        }
                    }
                };
                break;
            case FOURTH:
                // Event-style ads are stored through onEventLoaded before the listener is told.
                callback = new EventInfoListener() {
                    @Override
                    public final void onLoaded(BaseFullScreenAdAdapter<?> eventInfo, boolean pull) {
                        controller.onEventLoaded(eventInfo);
                        if (listener != null) {
                            listener.onLoaded(controller, pull);
                        }
                    }

                    @Override
                    public final void onError(AdErrorInfo info, Book book) {
                        if (listener != null) {
                            listener.onFailed(info, null, false);
                        }
                    }

                    @Override
                    public final void onFailed(AdErrorInfo info, Book book, boolean retry) {
                        if (listener != null) {
                            listener.onFailed(info, null, false);
                        }
                    }
                };
                break;
            case FIFTH:
                // Dialog-style ads go to onDialogLoaded; failure handling matches the other
                // styles.
                callback = new AdLoadListener() {
                    @Override
                    public final void onLoaded(DialogAd info, boolean pull) {
                        controller.onDialogLoaded(info);
                        if (listener != null) {
                            listener.onLoaded(controller, pull);
                        }
                    }

                    @Override
                    public final void onError(AdErrorInfo info, Book book) {
                        if (listener != null) {
                            listener.onFailed(info, null, false);
                        }
                    }

                    @Override
                    public final void onFailed(AdErrorInfo info, Book book, boolean retry) {
                        if (listener != null) {
                            listener.onFailed(info, null, false);
                        }
                    }
                };
                break;

            case SIXTH:
                // Splash ads go to onSplashLoaded; failure handling matches the other styles.
                callback = new SplashAdListener() {
                    @Override
                    public final void onLoaded(AbstractSplashAd splash, boolean pull) {
                        controller.onSplashLoaded(splash);
                        if (listener != null) {
                            listener.onLoaded(controller, pull);
                        }
                    }

                    @Override
                    public final void onError(AdErrorInfo info, Book book) {
                        if (listener != null) {
                            listener.onFailed(info, null, false);
                        }
                    }

                    @Override
                    public final void onFailed(AdErrorInfo info, Book book, boolean retry) {
                        if (listener != null) {
                            listener.onFailed(info, null, false);
                        }
                    }
                };

                break;
            default:
                break;
        }
        // Null checks on the listener are kept despite @NonNull, since that annotation is not
        // enforced at runtime.
        if (listener != null) {
            listener.onStart(null);
        }
        // The returned adapter is null whenever creation, support or tag checks fail; in those
        // cases failure has already been sent through the callback.
        return AdWorkLoader.load(context, adInfo, callback);
    }
}
