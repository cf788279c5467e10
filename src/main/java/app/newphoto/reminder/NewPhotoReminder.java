/*
 * Decides whether to show a new-photo reminder notification under configured rules, and posts it
 * on the main thread. runRules walks the secondary rules and uses matchesRule to gate each one by
 * weekday, or by days since first launch plus the global status. checkPeriods then finds the first
 * time window containing now, and dispatch sends rule type 1 to tryPeriod for a text notification
 * and other types to handleRule, which shows one picture or a list of recent pictures. Counters
 * and markers live in the "sp_name_new_photo" preferences, and isNewDay clears the per-day ones
 * once per calendar date. Each post method raises the message count and moves ScreenshotNotifier's
 * last-screenshot time to now, so later image loads only see newer photos.
 */
package app.newphoto.reminder;

import android.Manifest;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.core.content.ContextCompat;

import com.filter.camera.common.pref.CommonSharedPrefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.photo.notify.GlobalRule;
import app.photo.module.newphoto.notify.NotifyContent;
import app.photo.editor.feature.notify.reminder.HandlerTask;
import app.photo.editor.feature.notify.reminder.GlobalRuleReminder;
import app.photo.notify.SecondaryRule;
import app.notification.ScreenshotNotifier;
import app.core.common.photo.storage.NewPhotoReminderFilter;
import app.ad.core.DateUtils2;
import app.album.common.MediaStoreQueries;
import app.gallery.guide.item.model.AdView;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.text.StringsKt;

import app.cache.util.AppFacade;

public abstract class NewPhotoReminder<T> implements ReminderCallback<T> {
    /**
     * Always -1 here; handleRule and tryPeriod read getType(), so a subclass changes which
     * branches run by overriding getType rather than this field.
     */
    public final int type;

    public NewPhotoReminder() {
        this.type = -1;
        // Bound to the main looper so every show* call queued by the post methods runs on the main
        // thread, whatever thread the post method was called on.
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * The first call stores the current time as the first-init mark, so it measures from now;
     * later calls measure against that stored time, which feeds isWithinDailyLimit.
     */
    public final int getDaysSinceFirstInit() {
        long firstInitTime = CommonSharedPrefs.getLong("sp_name_new_photo", AppFacade.getContext(), "sp_key_new_photo_first_init", 0L);
        if (firstInitTime == 0) {
            firstInitTime = System.currentTimeMillis();
            CommonSharedPrefs.putLong("sp_name_new_photo", AppFacade.getContext(), "sp_key_new_photo_first_init", firstInitTime);
        }
        return DateUtils2.daysBetween(System.currentTimeMillis(), firstInitTime);
    }

    /**
     * Returns true only when a notification was posted. The h parameter is only null-checked;
     * posting goes through the main-thread handler field.
     */
    public boolean handleRule(int arg, Handler h, GlobalRule global, SecondaryRule rule) {
        Intrinsics.checkNotNullParameter(h, "h");
        Intrinsics.checkNotNullParameter(global, "global");
        Intrinsics.checkNotNullParameter(rule, "rule");
        
        // 0 is PackageManager.PERMISSION_GRANTED; without read access no media query is made.
        if (ContextCompat.checkSelfPermission(AppFacade.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != 0) {
            return false;
        }
        
        // Images are queried before the code and type checks, so the query runs even for rules
        // rejected below.
        List<AdView> images = loadImages();
        if (images.isEmpty()) {
            return false;
        }
        
        // arg must be listed in the rule's codes; a null list counts as no match.
        List<Integer> codes = rule.getCodes();
        if (!Intrinsics.areEqual(codes != null ? Boolean.valueOf(codes.contains(Integer.valueOf(arg))) : null, Boolean.TRUE)) {
            return false;
        }
        
        List<Integer> types = rule.getTypes();
        Intrinsics.areEqual(types != null ? Boolean.valueOf(types.isEmpty()) : null, Boolean.TRUE);
        
        // Type 3 skips the membership check; any other type, including the default -1, must appear
        // in the rule's types.
        if (getType() != 3) {
            List<Integer> types2 = rule.getTypes();
            if (!Intrinsics.areEqual(types2 != null ? Boolean.valueOf(types2.contains(Integer.valueOf(getType()))) : null, Boolean.TRUE)) {
                return false;
            }
        }
        
        // The list path is taken when types holds 4 or the type is 1; the single-picture path when
        // types holds 5 or the type is 2; otherwise false. Example: type 3 with types [5] passes
        // the check above, has no 4, has 5, so it shows a single picture.
        List<Integer> types3 = rule.getTypes();
        if (!Intrinsics.areEqual(types3 != null ? Boolean.valueOf(types3.contains(Integer.valueOf(4))) : null, Boolean.TRUE) && getType() != 1) {
            List<Integer> types4 = rule.getTypes();
            if (!Intrinsics.areEqual(types4 != null ? Boolean.valueOf(types4.contains(Integer.valueOf(5))) : null, Boolean.TRUE) && getType() != 2) {
                return false;
            }
            
            // Single-picture notification: use the first image that passes the filter
            Iterator<AdView> it = images.iterator();
            AdView pic = null;
            while (it.hasNext()) {
                AdView next = it.next();
                if (NewPhotoReminderFilter.accept(next)) {
                    pic = next;
                    break;
                }
            }
            
            // pickNotify runs only after a picture is found, so a miss here leaves the round-robin
            // notify index unchanged.
            if (pic == null) {
                return false;
            }
            
            NotifyContent notifyPic = pickNotify(global, rule);
            if (notifyPic == null) {
                return false;
            }
            
            postPicNotification(notifyPic, pic);
            return true;
        }
        
        // The list path passes every loaded image, without NewPhotoReminderFilter.
        NotifyContent notifyList = pickNotify(global, rule);
        if (notifyList == null) {
            return false;
        }
        
        postListNotification(notifyList, images);
        return true;
    }

    /**
     * The count and the last-screenshot time (in seconds, matching loadImages) change at once on
     * the calling thread; only the display waits for the main thread.
     */
    public final void postPicNotification(final NotifyContent notify, final AdView pic) {
        incrementMessageCount();
        ScreenshotNotifier.getInstance().setLastScreenshotsTime(System.currentTimeMillis() / 1000);
        handler.post(() -> showPicNotification(pic, notify));
    }

    /**
     * Static, so the posted lambda holds only the picture and the notify content.
     */
    public static final void showPicNotification(final AdView $pic, final NotifyContent $notify) {
        Intrinsics.checkNotNullParameter($pic, "$pic");
        Intrinsics.checkNotNullParameter($notify, "$notify");
        ScreenshotNotifier.getInstance().showBackgroundNotification(AppFacade.getContext(), CollectionsKt.listOf($pic), $notify.getTitle(), $notify.getContent());
    }

    public final void postListNotification(final NotifyContent notify, final List<? extends AdView> images) {
        incrementMessageCount();
        ScreenshotNotifier.getInstance().setLastScreenshotsTime(System.currentTimeMillis() / 1000);
        handler.post(() -> showListNotification(images, notify));
    }

    public static final void showListNotification(final List $images, final NotifyContent $notify) {
        Intrinsics.checkNotNullParameter($images, "$pic");
        Intrinsics.checkNotNullParameter($notify, "$notify");
        ScreenshotNotifier.getInstance().showListNotification(AppFacade.getContext(), $images, $notify.getTitle(), $notify.getContent());
    }

    /**
     * Passes both the rule's title and content and the notify's title and content to the text
     * notification.
     */
    public final void postPeriodNotification(final NotifyContent notify, final String title, final String content) {
        Intrinsics.checkNotNullParameter(notify, "notify");
        ScreenshotNotifier.getInstance().setLastScreenshotsTime(System.currentTimeMillis() / 1000);
        incrementMessageCount();
        handler.post(() -> showTextNotification(title, content, notify));
    }

    public static final void showTextNotification(final String $title, final String $content, final NotifyContent $notify) {
        Intrinsics.checkNotNullParameter($notify, "$notify");
        ScreenshotNotifier.getInstance().showTextNotification(AppFacade.getContext(), $title, $content, $notify.getTitle(), $notify.getContent());
    }

    /**
     * Checks run in order: instance type 1 is refused, then the instance type must be in the
     * rule's types, then arg must be in the codes.
     */
    public boolean tryPeriod(int arg, Handler h, GlobalRule global, SecondaryRule rule, List<String> period) {
        Intrinsics.checkNotNullParameter(h, "h");
        Intrinsics.checkNotNullParameter(global, "global");
        Intrinsics.checkNotNullParameter(rule, "rule");
        Intrinsics.checkNotNullParameter(period, "period");
        
        if (getType() == 1) {
            return false;
        }
        
        List<Integer> types = rule.getTypes();
        if (!Intrinsics.areEqual(types != null ? Boolean.valueOf(types.contains(Integer.valueOf(getType()))) : null, Boolean.TRUE)) {
            return false;
        }
        
        List<Integer> codes = rule.getCodes();
        if (!Intrinsics.areEqual(codes != null ? Boolean.valueOf(codes.contains(Integer.valueOf(arg))) : null, Boolean.TRUE)) {
            return false;
        }
        
        // The "begin-end" key is written before pickNotify, so the period counts as shown even if
        // no notify content exists and nothing is posted. The value is overwritten, so only the
        // latest period is remembered until resetNotifyState clears it.
        String operateShowValue = period.get(0) + "-" + period.get(1);
        CommonSharedPrefs.putString("sp_name_new_photo", AppFacade.getContext(), "sp_key_new_photo_operate_show", operateShowValue);
        
        NotifyContent notify = pickNotify(global, rule);
        if (notify == null) {
            return false;
        }
        
        postPeriodNotification(notify, rule.getTitle(), rule.getContent());
        return true;
    }

    // Parses "HH:mm"; an hour above 24 becomes 24:00, a minute above 59 becomes 0
    public final Pair<Integer, Integer> parseTime(String value) {
        List<String> parts = value != null ? StringsKt.split(StringsKt.trim(value).toString(), new String[]{":"}, false, 0) : null;
        int hour = parseIntOrDefault(parts != null ? CollectionsKt.getOrNull(parts, 0) : null);
        int minute = parseIntOrDefault(parts != null ? CollectionsKt.getOrNull(parts, 1) : null);
        
        // Examples: "25:30" gives (24, 0), "9:75" gives (9, 0), and "x" gives (-999, -999);
        // negative hours and minutes are passed through unchanged.
        if (hour > 24) {
            return new Pair<>(24, 0);
        }
        if (minute > 59) {
            minute = 0;
        }
        return new Pair<>(hour, minute);
    }

    /**
     * Null, empty or non-numeric text all land in the catch and give -999.
     */
    public final int parseIntOrDefault(String text) {
        try {
            return Integer.parseInt(text);
        } catch (Exception e) {
            return -999;
        }
    }

    /**
     * Stops at the first rule that both matches and dispatches successfully. A rule whose window
     * is open but whose dispatch returns false lets the loop go on to the next rule.
     */
    public final void runRules(int arg, Handler h, GlobalRule global, List<SecondaryRule> rule) {
        Intrinsics.checkNotNullParameter(h, "h");
        Intrinsics.checkNotNullParameter(global, "global");
        Intrinsics.checkNotNullParameter(rule, "rule");
        
        for (SecondaryRule r : rule) {
            // The && short-circuits, so periods are only checked for rules that pass matchesRule.
            if (matchesRule(global, r) && checkPeriods(arg, r.getType(), h, global, r)) {
                break;
            }
        }
        
        rule.isEmpty();
    }

    // Dispatches the rule for the first period that contains the current time
    public final boolean checkPeriods(int arg, int ruleType, Handler h, GlobalRule global, SecondaryRule rule) {
        List<List<String>> periods = rule.getPeriods();
        if (periods == null || periods.isEmpty()) {
            return false;
        }
        
        for (List<String> p : periods) {
            if (p.size() >= 2) {
                Pair<Integer, Integer> begin = parseTime(p.get(0));
                Pair<Integer, Integer> end = parseTime(p.get(1));
                
                // Only hours are compared, so a window that wraps past midnight such as
                // "22:00-02:00" is skipped.
                if (end.getFirst() >= begin.getFirst()) {
                    // For rule type 1, a period whose "begin-end" text is inside the stored value
                    // is skipped, so tryPeriod does not fire twice for the same window before the
                    // daily reset.
                    if (ruleType == 1) {
                        String times = CommonSharedPrefs.getString("sp_name_new_photo", AppFacade.getContext(), "sp_key_new_photo_operate_show", "");
                        Intrinsics.checkNotNullExpressionValue(times, "times");
                        if (StringsKt.contains(times, p.get(0) + "-" + p.get(1), false)) {
                            continue;
                        }
                    }
                    
                    long beginMillis = DateUtils2.toMillis(begin.getFirst(), begin.getSecond(), 0);
                    long endMillis = DateUtils2.toMillis(end.getFirst(), end.getSecond(), 0);
                    long timeNow = System.currentTimeMillis();
                    // Now must be strictly after the begin time and strictly before the end time.
                    boolean inPeriod = beginMillis + 1 <= timeNow && timeNow < endMillis;
                    if (inPeriod) {
                        // The first period containing now decides: its dispatch result is returned
                        // even when false, and later periods are not tried.
                        return dispatch(arg, ruleType, h, global, rule, p);
                    }
                }
            }
        }
        return false;
    }

    public final boolean dispatch(int arg, int ruleType, Handler h, GlobalRule global, SecondaryRule rule, List<String> period) {
        // ruleType comes from the rule itself, not from this instance's getType().
        return ruleType == 1 ? tryPeriod(arg, h, global, rule, period) : handleRule(arg, h, global, rule);
    }

    /**
     * Empty weekdays fall back to the daily-limit check, non-empty weekdays require today's
     * weekday, and a null list passes with neither check.
     */
    public final boolean matchesRule(GlobalRule global, SecondaryRule r) {
        Intrinsics.checkNotNullParameter(global, "global");
        Intrinsics.checkNotNullParameter(r, "r");
        
        List<Integer> weekdays = r.getWeekdays();
        if (Intrinsics.areEqual(weekdays != null ? Boolean.valueOf(weekdays.isEmpty()) : null, Boolean.TRUE) && !isWithinDailyLimit(global)) {
            return false;
        }
        
        List<Integer> weekdays2 = r.getWeekdays();
        if (Intrinsics.areEqual(weekdays2 != null ? Boolean.valueOf(!weekdays2.isEmpty()) : null, Boolean.TRUE)) {
            return isTodayAllowed(r);
        }
        return true;
    }

    // Below the largest configured day, only the listed days since first launch qualify
    public final boolean isWithinDailyLimit(GlobalRule global) {
        Intrinsics.checkNotNullParameter(global, "global");
        
        // Calling this also records the first-init time if none is stored yet.
        int daysSinceFirstInit = getDaysSinceFirstInit();
        List<Integer> days = global.getDays();
        if (Intrinsics.areEqual(days != null ? Boolean.valueOf(days.isEmpty()) : null, Boolean.TRUE)) {
            return false;
        }
        
        int maxDays = 0;
        List<Integer> days2 = global.getDays();
        if (days2 != null) {
            Integer currentDay = (Integer) CollectionsKt.maxOrNull(days2);
            if (currentDay != null) {
                maxDays = currentDay.intValue();
            }
        }
        
        // Example: days [0, 1, 3] with 2 days since first init: max 3 > 2 and 2 is not listed, so
        // false. With 5 days the max is passed and only the status decides. Null days give max 0,
        // so only the status decides.
        if (maxDays > daysSinceFirstInit) {
            List<Integer> days3 = global.getDays();
            if (!Intrinsics.areEqual(days3 != null ? Boolean.valueOf(days3.contains(Integer.valueOf(daysSinceFirstInit))) : null, Boolean.TRUE)) {
                return false;
            }
        }
        
        return global.getStatus() == 1;
    }

    public final boolean isTodayAllowed(SecondaryRule r) {
        Intrinsics.checkNotNullParameter(r, "r");
        
        List<Integer> weekdays = r.getWeekdays();
        if (Intrinsics.areEqual(weekdays != null ? Boolean.valueOf(weekdays.isEmpty()) : null, Boolean.TRUE)) {
            return false;
        }
        
        // Calendar field 7 is DAY_OF_WEEK, 1 for Sunday through 7 for Saturday, in the default
        // time zone; a null or empty list gives false.
        int currentDayOfWeek = Calendar.getInstance().get(7);
        List<Integer> weekdays2 = r.getWeekdays();
        return Intrinsics.areEqual(weekdays2 != null ? Boolean.valueOf(weekdays2.contains(Integer.valueOf(currentDayOfWeek))) : null, Boolean.TRUE);
    }

    // Rule notifies are picked at random; global ones are used in turn
    public final NotifyContent pickNotify(GlobalRule global, SecondaryRule rule) {
        Intrinsics.checkNotNullParameter(global, "global");
        Intrinsics.checkNotNullParameter(rule, "rule");
        
        List<NotifyContent> notifies = rule.getNotifies();
        if (Intrinsics.areEqual(notifies != null ? Boolean.valueOf(!notifies.isEmpty()) : null, Boolean.TRUE)) {
            return CollectionsKt.random(rule.getNotifies(), Random.Default);
        }
        
        // Example with three global notifies and a stored index of 3: the index wraps to 0, 1 is
        // stored, and the first notify is returned. resetNotifyState sets the index back to 0 each
        // new day.
        int index = CommonSharedPrefs.getInt("sp_name_new_photo", AppFacade.getContext(), "sp_key_new_photo_notify_index", 0);
        List<NotifyContent> notifies2 = global.getNotifies();
        if (Intrinsics.areEqual(notifies2 != null ? Boolean.valueOf(!notifies2.isEmpty()) : null, Boolean.TRUE)) {
            if (index >= global.getNotifies().size()) {
                index = 0;
            }
            CommonSharedPrefs.putInt("sp_name_new_photo", AppFacade.getContext(), "sp_key_new_photo_notify_index", index + 1);
            return CollectionsKt.getOrNull(global.getNotifies(), index);
        }
        return null;
    }

    public final void scheduleMessage(Handler h, GlobalRule global) {
        Intrinsics.checkNotNullParameter(h, "h");
        Intrinsics.checkNotNullParameter(global, "global");
        
        // A zero or negative delay becomes 30 minutes; 30 gives 30 * 60 * 1000 = 1,800,000 ms.
        int delay = global.getDelayMinutes() > 0 ? global.getDelayMinutes() : 30;
        Message msg = h.obtainMessage();
        msg.what = 1002;
        // Message 1002 carries a new GlobalRuleReminder; what happens next depends on the code
        // that owns h.
        msg.obj = new GlobalRuleReminder();
        h.sendMessageDelayed(msg, delay * 60 * 1000L);
    }

    public final void sendRefreshMessage(Handler h) {
        Intrinsics.checkNotNullParameter(h, "h");
        
        Message msg = h.obtainMessage();
        msg.what = 1007;
        // Message 1007 carries no payload and is queued without delay.
        h.sendMessage(msg);
    }

    /**
     * Clears the per-day state; the notify day and the first-init time are kept.
     */
    public final void resetNotifyState() {
        CommonSharedPrefs.putInt("sp_name_new_photo", AppFacade.getContext(), "sp_key_new_photo_message_count", 0);
        CommonSharedPrefs.putInt("sp_name_new_photo", AppFacade.getContext(), "sp_key_new_photo_notify_index", 0);
        CommonSharedPrefs.putString("sp_name_new_photo", AppFacade.getContext(), "sp_key_new_photo_operate_show", "");
        CommonSharedPrefs.putLong("sp_name_new_photo", AppFacade.getContext(), "sp_key_new_photo_network_last_time", 0L);
    }

    public final boolean isNetworkTimeExpired() {
        // Check-and-set: true at most once per 300000 ms (5 minutes), and a true result stamps the
        // current time. After a reset the stored 0 makes the next call true.
        if (System.currentTimeMillis() - CommonSharedPrefs.getLong("sp_name_new_photo", AppFacade.getContext(), "sp_key_new_photo_network_last_time", 0L) > 300000) {
            CommonSharedPrefs.putLong("sp_name_new_photo", AppFacade.getContext(), "sp_key_new_photo_network_last_time", System.currentTimeMillis());
            return true;
        }
        return false;
    }

    /**
     * The first call on a new date, or on first use, saves the date, resets the per-day state and
     * returns true; later calls on the same date return false.
     */
    public final boolean isNewDay() {
        boolean equal = true;
        if (Intrinsics.areEqual(CommonSharedPrefs.getString("sp_name_new_photo", AppFacade.getContext(), "sp_key_new_photo_notify_day", ""), getToday())) {
            equal = false;
        }
        if (equal) {
            saveNotifyDay();
            resetNotifyState();
        }
        return equal;
    }

    public final String getToday() {
        String formattedDate;
        try {
            Date currentTime = new Date();
            // Formats in the default locale; any exception gives an empty string instead.
            formattedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(currentTime);
            Intrinsics.checkNotNullExpressionValue(formattedDate, "{\n            val currentTime = Date()\n            val formatter = SimpleDateFormat(\"yyyy-MM-dd\", Locale.getDefault())\n            formatter.format(currentTime)\n        }");
        } catch (Exception e) {
            formattedDate = "";
        }
        return formattedDate;
    }

    public final void saveNotifyDay() {
        String todayDate = getToday();
        // An empty date is not saved, so a failed format never overwrites the stored day.
        if (todayDate.length() == 0) {
            return;
        }
        CommonSharedPrefs.putString("sp_name_new_photo", AppFacade.getContext(), "sp_key_new_photo_notify_day", todayDate);
    }

    public final void incrementMessageCount() {
        // Read-then-write on the stored count; resetNotifyState sets it back to 0 each new day.
        int count = getMessageCount();
        CommonSharedPrefs.putInt("sp_name_new_photo", AppFacade.getContext(), "sp_key_new_photo_message_count", count + 1);
    }

    public final int getMessageCount() {
        return CommonSharedPrefs.getInt("sp_name_new_photo", AppFacade.getContext(), "sp_key_new_photo_message_count", 0);
    }

    // Images added since the last notification (or the last minute on first use)
    public final List<AdView> loadImages() {
        // Stored in seconds, the same unit the post methods write.
        long lastImageTime = ScreenshotNotifier.getInstance().getLastScreenshotsTime();
        if (lastImageTime <= 0) {
            // On first use both the stored and the local value become one minute ago, so only the
            // last minute of images is queried.
            ScreenshotNotifier.getInstance().setLastScreenshotsTime((System.currentTimeMillis() / 1000) - 60);
            lastImageTime = (System.currentTimeMillis() / 1000) - 60;
        }
        
        List<AdView> images = MediaStoreQueries.loadImagesSince(AppFacade.getContext(), lastImageTime);
        ArrayList<AdView> filteredImages = new ArrayList<>();
        
        // Entries with a null or empty path are dropped into a new list.
        for (AdView image : images) {
            if (image.getPath() != null && !image.getPath().isEmpty()) {
                filteredImages.add(image);
            }
        }
        
        return filteredImages;
    }

    /**
     * Not final: a subclass override picks the branches. 1 takes only the list path and never the
     * period path, 2 the single-picture path, and 3 skips the type-membership check.
     */
    public int getType() {
        return this.type;
    }

    /**
     * Public and assigned once in the constructor; each post method queues its show call here.
     */
    public Handler handler;
}
