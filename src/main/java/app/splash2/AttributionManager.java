/*
 * Settles whether the user counts as NATURAL or UNNATURAL, saves that in the "UserAttribution"
 * preferences, reports it, and passes it to waiting callbacks. query first adds an optional
 * callback. It then resolves the type from a feature-switch and channel shortcut, the stored
 * "CurUserAttr" value, or the install-referrer factory with a default fallback. If the result is
 * neither 0 nor 1, it posts message 100, and the main-thread handler calls query again after 500
 * ms. In the stored and derived paths, the "AttrState" flag stops a second report.
 * attrStartTimeMillis supplies the duration that each report sends.
 */
package app.splash2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.base.util.stats.flags.FeatureSwitch;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.common.ActionHandler.VipEquityPresenter.InstallReferrerStore;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import AppContext.AppContext2.analytics.AnalyticsInstallProperties;
import app.cache.util.AppFacade;
import app.analytics.tracking.event.ProductEventBuilder;

public final class AttributionManager {
    public static final AttributionManager INSTANCE = new AttributionManager();
    /**
     * Runs on the main looper, so retries always reach query on the main thread, whichever thread
     * posted them.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper(), AttributionManager::handleMessage);
    /**
     * The list is built on the first getListeners call, and that same list object is the lock for
     * every add, remove and flush.
     */
    public static final Lazy listenersLazy = LazyKt.lazy(ListenersFactory.INSTANCE);
    /**
     * Volatile so the double-checked initialisation in getPrefs publishes the finished instance to
     * other threads.
     */
    public static volatile SharedPreferences prefs;
    /**
     * Stays null until a query runs while AttrState is false, or the switch path runs;
     * reportAttribution throws if it is still null.
     */
    public static Long attrStartTimeMillis;

    // Retries the query on the main thread
    public static final boolean handleMessage(Message msg) {
        // Only code 100 triggers a retry, and every message is marked handled. The retry passes no
        // listener, so it only settles callbacks that were already registered.
        if (msg.what == 100) {
            INSTANCE.query(AppFacade.getApplication(), null);
        }
        return true;
    }

    // Public method to query the attribution state
    public final void query(Context context, Function1<? super AttributionType, Unit> listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The timer starts only on the first query before any attribution is settled. The stored
        // and derived branches report only while AttrState is false, and that is exactly when this
        // line has set the start time.
        if (!getAttrState(context) && attrStartTimeMillis == null) {
            attrStartTimeMillis = elapsedRealtime();
        }

        // Adding under the list lock keeps the add from racing with a flush on another thread.
        synchronized (getListeners()) {
            if (listener != null) {
                INSTANCE.getListeners().add((Function1<AttributionType, Unit>) listener);
            }
        }

        // With the switch on, channel "100000" is always attributed as unnatural
        if (FeatureSwitch.isEnabled() && Intrinsics.areEqual(AppFacade.getChannel(), "100000")) {
            // This path restarts the timer, so the reported duration is close to zero. It reports
            // on every call regardless of AttrState, and it does not write CurUserAttr.
            attrStartTimeMillis = elapsedRealtime();
            setAttrState(context, true);
            reportAttribution(AttributionType.UNNATURAL);
            synchronized (getListeners()) {
                // Each callback is invoked and then removed, so it fires at most once. The lock is
                // held during the callbacks, so other threads that touch the list wait.
                for (Iterator<Function1<AttributionType, Unit>> iterator = INSTANCE.getListeners().iterator(); iterator.hasNext();) {
                    iterator.next().invoke(AttributionType.UNNATURAL);
                    iterator.remove();
                }

            }
            return;
        }

        // A stored type wins. Otherwise the type is derived and is not saved here. For example,
        // with no stored value and factory ONE, attrValue is 1 and the NATURAL branch runs.
        AttributionType storedType = getAttributionType(context);
        int attrValue = storedType != null
                ? storedType.getValue()
                : getAttributionValue(context);

        if (attrValue == AttributionType.UNNATURAL.getValue()) {
            // AttrState is set before the report, so later queries flush callbacks without
            // reporting again.
            if (!getAttrState(context)) {
                setAttrState(context, true);
                reportAttribution(AttributionType.UNNATURAL);
            }
            synchronized (getListeners()) {
                for (Iterator<Function1<AttributionType, Unit>> iterator = INSTANCE.getListeners().iterator(); iterator.hasNext();) {
                    iterator.next().invoke(AttributionType.UNNATURAL);
                    iterator.remove();
                }

            }
        } else if (attrValue == AttributionType.NATURAL.getValue()) {
            if (!getAttrState(context)) {
                setAttrState(context, true);
                reportAttribution(AttributionType.NATURAL);
            }
            synchronized (getListeners()) {
                for (Iterator<Function1<AttributionType, Unit>> iterator = INSTANCE.getListeners().iterator(); iterator.hasNext();) {
                    iterator.next().invoke(AttributionType.NATURAL);
                    iterator.remove();
                }

            }
        } else {
            // An unresolved value gets no report and no flush. Each such call posts its own
            // delayed retry, and the callbacks wait in the list until a later query resolves.
            handler.sendEmptyMessageDelayed(100, 500L);
        }
    }

    // Enum to represent attribution types
    public enum AttributionType {
        /**
         * 0 and 1 are the values stored under CurUserAttr and sent as the attribution string.
         */
        UNNATURAL(0),
        NATURAL(1);

        public final int value;

        AttributionType(int value) {
            this.value = value;
        }
        public final int getValue() {
            return value;
        }
    }

    // Sets the attribution type in preferences
    public final void setAttributionType(Context context, AttributionType attr) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attr, "attr");
        SharedPreferences.Editor editor = getPrefs(context).edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        // apply updates the in-memory preferences at once, so getAttributionType sees the new
        // value right away; the disk write happens in the background.
        editor.putInt("CurUserAttr", attr.getValue());
        editor.apply();
    }

    // The stored attribution type, or null while it is not known
    public final AttributionType getAttribution(Context context) {
        return getAttributionType(context);
    }

    // Applies the delivery strategy for the attribution the splash settled on: it is stored, so
    // routing and later launches read it
    public final void applyAttribution(Context context, AttributionType attr) {
        setAttributionType(context, attr);
    }

    // Same as removeListener
    public final void unregister(Function1<? super AttributionType, Unit> listener) {
        removeListener(listener);
    }

    // Until the start flow has settled an attribution (which it does only after the privacy
    // consent), screens opened from outside the app, such as the editor, stay closed
    public final boolean isRestricted(Context context) {
        // True while CurUserAttr is missing or holds anything other than 0 or 1.
        return getAttributionType(context) == null;
    }

    // Removes a listener from the attribution manager
    public final void removeListener(Function1<? super AttributionType, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        synchronized (getListeners()) {
            // Does nothing if the callback is not registered or has already been flushed.
            INSTANCE.getListeners().remove(listener);
        }
    }

    // Gets the attribution type from preferences
    public final AttributionType getAttributionType(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // -1 marks a missing value, and every value other than 0 or 1 maps to null.
        int value = getPrefs(context).getInt("CurUserAttr", -1);
        if (value == AttributionType.NATURAL.getValue()) {
            return AttributionType.NATURAL;
        } else if (value == AttributionType.UNNATURAL.getValue()) {
            return AttributionType.UNNATURAL;
        } else {
            return null;
        }
    }

    // Checks the state of the attribution
    public final boolean getAttrState(Context context) {
        // Defaults to false, so nothing counts as reported until setAttrState(true) runs.
        return getPrefs(context).getBoolean("AttrState", false);
    }

    // Retrieves the shared preferences
    public final SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            synchronized (this) {
                if (prefs == null) {
                    // The application context keeps an Activity from being held. Whichever caller
                    // arrives first opens the file, and later contexts are ignored.
                    prefs = context.getApplicationContext().getSharedPreferences("UserAttribution", android.content.Context.MODE_PRIVATE);
                }
            }
        }
        return prefs;
    }

    // Retrieves the elapsed time since boot
    public final long elapsedRealtime() {
        // Monotonic and counting deep sleep, so measured durations are not affected by changes to
        // the wall clock.
        return SystemClock.elapsedRealtime();
    }

    // Determines the attribution type based on the picture data
    public final AttributionType attributionFromPicture(Context context) {
        // ONE maps to NATURAL; TWO and THREE give null so the caller falls back to the default
        // type; any other constant throws.
        switch (InstallReferrerStore.INSTANCE.getFactory(context)) {
            case ONE:
                return AttributionType.NATURAL;
            case TWO:
            case THREE:
                return null;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    // Sets the attribution state in preferences
    public final void setAttrState(Context context, boolean state) {
        SharedPreferences.Editor editor2 = getPrefs(context).edit();
        Intrinsics.checkNotNullExpressionValue(editor2, "editor");
        // Written with apply, so the flag is visible in memory at once and saved to disk later.
        editor2.putBoolean("AttrState", state);
        editor2.apply();
    }

    // Reports attribution to the event tracker
    @SuppressLint("RestrictedApi")
    public final void reportAttribution(AttributionType attribution) {
        long endTimeMillis = elapsedRealtime();
        // Precondition: query must have started the timer before a report is sent.
        if (attrStartTimeMillis == null) {
            throw new IllegalStateException("attrStartTimeMillis is null.".toString());
        }
        // For example, a start of 10000 and an end of 10750 gives 750 ms; the int cast below
        // truncates durations above about 24.8 days.
        long duration = endTimeMillis - attrStartTimeMillis;
        ProductEventBuilder event = new ProductEventBuilder();
        event.setSource("UserAttribution");
        event.setPrice((int) duration);
        event.setAttribution(String.valueOf(attribution.getValue()));
        event.build().send();
        // An empty string is the fallback when the property is missing.
        String strServerType = AnalyticsInstallProperties.getProperty("T_MEDIA", "");
        // Only the server type and the attribution value "0" or "1" carry data; every other
        // argument is passed as null, along with a fixed 32762.
        EventTrackerKt.logPositionDetailDefaults(strServerType, null, String.valueOf(attribution.getValue()),
                null, null, null,
                null, null,null,
                null,null,
                null,null,null,null,32762,null);
    }

    // Lazily initialized list of attribution listeners
    public final List<Function1<AttributionType, Unit>> getListeners() {
        // Unchecked cast of the lazy value, which is always the ArrayList made by
        // ListenersFactory.
        return (List<Function1<AttributionType, Unit>>) listenersLazy.getValue();
    }

    // Checks if the user is unnatural
    public final boolean isUnnatural(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // False both when the type is unknown and when it is NATURAL.
        return getAttributionType(context) == AttributionType.UNNATURAL;
    }

    // Gets the attribution value based on picture data
    public final int getAttributionValue(Context context) {
        AttributionType attrType = attributionFromPicture(context);
        // If getDefaultType returns anything other than 0 or 1, query keeps scheduling retries.
        return attrType != null ? attrType.getValue() : AnalyticsInstallProperties.getDefaultType();
    }

    /**
     * Supplies an empty, unsynchronised ArrayList, which is why every access to it is wrapped in
     * synchronized.
     */
    public static final class ListenersFactory extends Lambda<List<? extends Function1<? super AttributionType, ? extends Unit>>> implements Function0<List<? extends Function1<? super AttributionType, ? extends Unit>>> {
        public static final ListenersFactory INSTANCE = new ListenersFactory();

        public ListenersFactory() {
            super(0);
        }

        @Override
        public final List<Function1<AttributionType, Unit>> invoke() {
            return new ArrayList();
        }
    }
}
