package app.image.task;

import android.app.Activity;

import org.lorvaria.mediation.core.AdSwitch;

import kotlin.jvm.internal.Intrinsics;

import app.ad.core.api.MediationAdShowListener;
import app.ad.sdk.core.MediationAd;

import app.ads.camera.module.StringDecryptor;
import app.cache.storage.ActivityTracker;

import app.image.core.Logger;

public abstract class ImageTask extends MediationAd<MediationAdShowListener, TimedTask> {

    public ImageTask(TimedTask timedTask) {
        super(timedTask);
        Intrinsics.checkNotNullParameter(timedTask, StringDecryptor.decrypt(""));
    }

    // 默认参数调用：mask 的第 1 位置位时 listener 取 null
    public static void executeDefault(ImageTask task, ResultListener listener, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException(StringDecryptor.decrypt(""));
        } else {
            if ((mask & 1) != 0) {
                listener = null;
            }

            task.execute(listener);
        }
    }

    // 默认参数调用：mask 的第 1 位置位时 listener 取 null
    public static void startDefault(ImageTask task, ResultListener listener, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException(StringDecryptor.decrypt(""));
        } else {
            if ((mask & 1) != 0) {
                listener = null;
            }

            task.start(listener);
        }
    }

    /**
     * 开始
     *
     * @param listener 监听器
     */
    public final void start(final ResultListener listener) {
        Logger.INSTANCE.info(this.tagName(), Intrinsics.stringPlus(this.getAdTag(), StringDecryptor.decrypt("")));
        if (AdSwitch.getState(this.getContext().getSlotId()) == AdSwitch.State.OFF) {
            Logger.warnDefault(Logger.INSTANCE,
                    this.tagName(),
                    Intrinsics.stringPlus(this.getAdTag(), StringDecryptor.decrypt("")),
                    null, 4, null);
            MediationAdShowListener callback = this.getCallback();
            if (callback != null) {
                callback.onAdFailed();
            }

        } else {
            if (this.isAdReady()) {
                executeDefault(this, listener, 0, null);
            } else {
                Logger.warnDefault(Logger.INSTANCE,
                        this.tagName(),
                        Intrinsics.stringPlus(this.getAdTag(), StringDecryptor.decrypt("")),
                        null,
                        4,
                        null);
                MediationAdShowListener callback = this.getCallback();
                if (callback != null) {
                    callback.onAdFailed();
                }
            }

        }
    }

    /**
     * execute
     *
     * @param listener 监听器
     */
    public abstract void execute(ResultListener listener);

    /**
     * tagName
     *
     * @return String
     */
    public abstract String tagName();

    public abstract static class ActivityImageTask extends ImageTask {

        public ActivityImageTask(TimedTask timedTask) {
            super(timedTask);
            Intrinsics.checkNotNullParameter(timedTask, StringDecryptor.decrypt(""));
        }

        // 默认参数调用：mask 的第 2 位置位时 listener 取 null
        public static void startWithDefault(ActivityImageTask task, Activity activity, ResultListener listener, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(StringDecryptor.decrypt(""));
            } else {
                if ((mask & 2) != 0) {
                    listener = null;
                }

                task.startWith(activity, listener);
            }
        }

        /**
         * 在Activity中执行
         *
         * @param activity 活动
         * @param listener 监听器
         */
        public abstract void startWith(Activity activity, ResultListener listener);

        // The GroMore rewarded adapter's generation of this task (RewardAdAdapter): it overrides
        // these and names the first generation's members after them.
        public boolean showCounted;
        public boolean clickCounted;

        public boolean isReady() {
            return isAdReady();
        }

        public void showAd(Activity activity, ResultListener listener) {
            startWith(activity, listener);
        }

        public String getLogTag() {
            return tagName();
        }

        public String getTag() {
            return getAdTag();
        }

        public Double getEcpm() {
            return null;
        }

        public String getAdNetworkPlatformId() {
            return null;
        }

        public void reportShow() {
            showCounted = true;
        }

        public void reportClick() {
            clickCounted = true;
        }

        /** The task's listener, heard as the adapters' show listener; null until one is set. */
        public ads.core.NetworkAdShowListener getAdEventListener() {
            final MediationAdShowListener callback = getCallback();
            if (callback == null) {
                return null;
            }
            return new ads.core.NetworkAdShowListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdImpression() {
                    callback.onAdImpression();
                }

                @Override
                public void onAdClicked() {
                    callback.onAdClicked();
                }

                @Override
                public void onAdDismissed() {
                    callback.onAdDismissed();
                }

                @Override
                public void onAdFailedToShow() {
                    callback.onAdFailed();
                }
            };
        }

        /**
         * 执行
         *
         * @param listener 监听器
         */
        @Override
        public final void execute(ResultListener listener) {
            Activity activity = ActivityTracker.getResumedActivity();

            if (activity == null) {
                Logger.warnDefault(Logger.INSTANCE,
                        this.tagName(),
                        Intrinsics.stringPlus(this.getAdTag(), StringDecryptor.decrypt("")),
                        null, 4, null);
                MediationAdShowListener callback = this.getCallback();
                if (callback != null) {
                    callback.onAdFailed();
                }

            } else {
                startWithDefault(this, activity, listener, 0, null);
            }
        }
    }
}
