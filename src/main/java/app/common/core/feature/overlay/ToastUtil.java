package app.common.core.feature.overlay;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.filter.camera.common.pref.CommonSharedPrefs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.ads.camera.api.DeviceChecker;
import app.cache.util.AppFacade;
import app.overlay.data.OverlayConfig;
import app.overlay.data.OverlayInfo;
import app.overlay.data.OverlayNotifier;

/**
 * The overlay of the cloud file "overlay.prop": decides which entry is due (switch o_e, its date,
 * its time window, not shown today), shows it after the configured delay as the overlay page or,
 * for entries "with notification", as a notification that opens the page, and records what was
 * shown.
 */
public final class ToastUtil {
    public static final ToastUtil INSTANCE = new ToastUtil();

    /** Preferences of the overlay (the page itself writes "lastShowTime" there). */
    public static final String PREFS = "overlay";
    public static final String KEY_LAST_SHOW_DATE = "lastShowDate";
    public static final String KEY_SHOW_COUNT = "showCount";
    public static final String KEY_SHOWN_PREFIX = "shown_";
    public static final String CHANNEL_ID = "overlay";
    public static final int NOTIFICATION_ID = 0x0F1A;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    private ToastUtil() {
    }

    @NonNull
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** Records that {@code info} was shown now. */
    public void recordShown(@NonNull OverlayInfo info) {
        Context context = AppFacade.getContext();
        String today = today();
        CommonSharedPrefs.putString(PREFS, context, KEY_SHOWN_PREFIX + info.getId(), today);
        CommonSharedPrefs.putString(PREFS, context, KEY_LAST_SHOW_DATE, today);
        CommonSharedPrefs.putInt(PREFS, context, KEY_SHOW_COUNT,
                CommonSharedPrefs.getInt(PREFS, context, KEY_SHOW_COUNT, 0) + 1);
    }

    public boolean wasShownToday(@NonNull OverlayInfo info) {
        return today().equals(CommonSharedPrefs.getString(PREFS, AppFacade.getContext(),
                KEY_SHOWN_PREFIX + info.getId(), null));
    }

    /** Whether the entry is for today: no date set, or its date (list) names today. */
    public boolean isForToday(@NonNull OverlayInfo info) {
        String dates = info.getShowDate();
        return TextUtils.isEmpty(dates) || dates.trim().isEmpty() || dates.contains(today());
    }

    /** The entry due now, or null: the switch is on, the user gets ads/promotions, and an entry fits. */
    @Nullable
    public OverlayInfo findDue() {
        if (!OverlayConfig.isEnabled() || DeviceChecker.isVip()) {
            return null;
        }
        List<OverlayInfo> list = OverlayConfig.getOverlayList();
        if (list == null) {
            return null;
        }
        for (OverlayInfo info : list) {
            if (isForToday(info) && info.isShowTimeValid() && !wasShownToday(info)) {
                return info;
            }
        }
        return null;
    }

    /** "1" when the app was installed today, else "0", as the overlay's reports tell it. */
    @NonNull
    public static String installDayFlag(@NonNull Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String installDay = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(info.firstInstallTime));
            return today().equals(installDay) ? "1" : "0";
        } catch (Exception e) {
            return "0";
        }
    }

    /** Shows the entry due now; returns whether one was shown. */
    public boolean showIfDue(@NonNull Context context) {
        OverlayInfo info = findDue();
        if (info == null) {
            return false;
        }
        String installDay = installDayFlag(context);
        if (info.isWithNotification()) {
            notify(context, info, installDay);
        } else {
            OverlayNotifier.showOverlay(context, info, installDay);
        }
        return true;
    }

    /** After o_delay seconds, shows the entry due then; a new call replaces a pending one. */
    public void schedule(@NonNull Context context) {
        final Context appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        cancel();
        if (!OverlayConfig.isEnabled()) {
            return;
        }
        pending = () -> {
            pending = null;
            showIfDue(appContext);
        };
        handler.postDelayed(pending, Math.max(0, OverlayConfig.getDelay()) * 1000L);
    }

    public void cancel() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }

    private void notify(@NonNull Context context, @NonNull OverlayInfo info, @NonNull String installDay) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon;
        PendingIntent intent = OverlayNotifier.createPendingIntent(context, info, installDay);
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.sym_def_app_icon)
                .setContentTitle(info.getTitle())
                .setContentText(info.getContent())
                .setAutoCancel(true)
                .setContentIntent(intent);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
