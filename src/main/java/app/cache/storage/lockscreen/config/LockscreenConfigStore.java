/*
 * Loads lock-screen settings from two JSON assets into shared static config objects, and reloads
 * one of them when a matching file change is reported. loadConfig opens an asset through
 * CacheSync, turns it into text with readStream and passes the parsed JSONObject to one of two
 * parsers. parseButtons handles the button file and fills buttonConfig and bannerConfig;
 * parseSchedule handles the banner file and fills scheduleConfig. The three holders are single
 * instances changed in place through setters, so callers can keep one reference and see each later
 * load. Exceptions during a load are swallowed: fields already set before the failure stay set,
 * and the rest keep their earlier values.
 */
package app.cache.storage.lockscreen.config;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.deeplink2.DeepLinkNavigation;

import com.bramerel.edit.free.CameraApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.cache7.CacheSync;

public final class LockscreenConfigStore {
    /**
     * Singleton whose methods write into the static configs below; the static block calls it
     * before any outside code can.
     */
    public static final LockscreenConfigStore INSTANCE = new LockscreenConfigStore();

    /**
     * The mask 15 sets bits 1, 2, 4 and 8, so every argument is replaced by its default. Bit 1
     * makes enable true, not the false passed here, and icon, title and deeplink stay null until a
     * parse succeeds.
     */
    public static final ButtonConfig buttonConfig = new ButtonConfig(false, null, null, null, 15, null);
    /**
     * Mask 3 replaces both arguments, so the banner starts enabled with null contents.
     */
    public static final BannerConfig bannerConfig = new BannerConfig(false, null, 3, null);
    /**
     * Mask 7 gives enable false, delay 10 and null periods. These defaults hold until the banner
     * file parses and contains a "period" array.
     */
    public static final ScheduleConfig scheduleConfig = new ScheduleConfig(false, 0, null, 7, null);

    static {
        kotlin.LazyKt.lazy(() -> DeepLinkNavigation.INSTANCE.build("xapplink://app.example/clean_or_camera?extra_type=1"));
        new Handler(Looper.getMainLooper());

        // Both configs load while the class is initialized, so the first access to LockscreenConfigStore reads
        // both asset files on the calling thread.
        INSTANCE.loadConfig(false);
        // Static fields initialize in textual order, so the three configs above already exist when
        // these loads run; moving the block above them would make the parsers write through null
        // references.
        INSTANCE.loadConfig(true);
    }

    /**
     * One schedule window parsed from an entry of the "period" array. The fields are public and
     * mutable, and equals and hashCode compare all five.
     */
    public static final class Period {
        public int start;
        public int end;
        public int maxCount;
        public int intervalMinutes;
        public List<Integer> ids;

        public Period(int start, int end, int maxCount, int intervalMinutes, List<Integer> ids) {
            this.start = start;
            this.end = end;
            this.maxCount = maxCount;
            this.intervalMinutes = intervalMinutes;
            this.ids = ids;
        }

        public String toString() {
            return "start = " + start + " , end = " + end + " , maxCount = " + maxCount + " , intervalMinutes = " + intervalMinutes + " , ids = " + ids;
        }

        /**
         * Bit mask picks defaults per argument: bit 1 start 0, bit 2 end 0, bit 4 maxCount 3, bit
         * 8 intervalMinutes 3, bit 16 ids null.
         */
        public Period(int start, int end, int maxCount, int intervalMinutes, List list, int extra, kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            this((extra & 1) != 0 ? 0 : start, (extra & 2) == 0 ? end : 0, (extra & 4) != 0 ? 3 : maxCount, (extra & 8) != 0 ? 3 : intervalMinutes, (extra & 16) != 0 ? null : list);
        }

        /**
         * Mask 31 takes every default, giving start 0, end 0, maxCount 3, intervalMinutes 3 and
         * ids null.
         */
        public Period() {
            this(0, 0, 0, 0, null, 31, null);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Period)) {
                return false;
            }
            Period pe = (Period) obj;
            if (pe.start != this.start) {
                return false;
            }
            if (pe.end != this.end) {
                return false;
            }
            if (pe.maxCount != this.maxCount) {
                return false;
            }
            if (pe.intervalMinutes != this.intervalMinutes) {
                return false;
            }
            // areEqual treats two null lists as equal and otherwise defers to List.equals, which
            // compares elements in order.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.ids, pe.ids)) {
                return false;
            }
            return true;
        }

        /**
         * Standard 31-multiplier hash over the same fields equals uses, with a null ids list
         * counting as 0.
         */
        public int hashCode() {
            int result = this.start;
            result = result * 31 + this.end;
            result = result * 31 + this.maxCount;
            result = result * 31 + this.intervalMinutes;
            List<Integer> list = this.ids;
            result = result * 31 + (list == null ? 0 : list.hashCode());
            return result;
        }
    }

    /**
     * The suffix match is case-sensitive. The two suffixes differ, so at most one reload runs per
     * call. Null or empty paths do nothing.
     */
    public final void onFileChanged(String str) {
        if (!TextUtils.isEmpty(str) && kotlin.text.StringsKt.endsWith(str, "lock_screen_button.json", false)) {
            this.loadConfig(false);
        }
        if (!TextUtils.isEmpty(str) && kotlin.text.StringsKt.endsWith(str, "lock_screen_banner.json", false)) {
            this.loadConfig(true);
        }
    }

    /** The cloud dispatcher's name for onFileChanged. */
    public final void update(String path) {
        onFileChanged(path);
    }

    /**
     * z true reads lock_screen_banner.json into scheduleConfig; z false reads
     * lock_screen_button.json into buttonConfig and bannerConfig. CameraApp.Companion.initialize()
     * runs before every open.
     */
    public final void loadConfig(boolean z) {
        CameraApp.Companion.initialize();
        InputStream inputStream = null;
        try {
            if (z) {
                inputStream = CacheSync.INSTANCE.openAsset("lock_screen_banner.json");
            } else {
                inputStream = CacheSync.INSTANCE.openAsset("lock_screen_button.json");
            }
            // A missing asset returns early, so the current config stays as it is.
            if (inputStream == null) {
                return;
            }
            String readStream = this.readStream(inputStream);
            if (readStream == null) {
                return;
            }
            // Empty or malformed text makes JSONObject throw. The catch below swallows it, so
            // nothing is written.
            JSONObject jSONObject = new JSONObject(readStream);
            if (z) {
                this.parseSchedule(jSONObject);
            } else {
                this.parseButtons(jSONObject);
            }
        } catch (Exception unused) {
            // a missing or malformed file keeps the previous config
        } finally {
            // The stream is closed on every path, including the early returns inside the try, and
            // a failing close is ignored.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

    /**
     * Button settings read from "part_one" of the button file. The shared buttonConfig instance is
     * updated field by field through the setters.
     */
    public static final class ButtonConfig {
        public boolean enable;
        public String icon;
        public String title;
        public String deeplink;

        public ButtonConfig(boolean z, String str, String str2, String str3) {
            this.enable = z;
            this.icon = str;
            this.title = str2;
            this.deeplink = str3;
        }

        public String toString() {
            return "enable = " + this.enable + " -- icon = " + this.icon + " -- title = " + this.title + " -- deeplink = " + this.deeplink;
        }

        /**
         * Bit 1 defaults enable to true; bits 2, 4 and 8 default icon, title and deeplink to null.
         */
        public ButtonConfig(boolean z, String str, String str2, String str3, int i, kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            this((i & 1) != 0 ? true : z, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : str2, (i & 8) != 0 ? null : str3);
        }

        public ButtonConfig() {
            this(false, null, null, null, 15, null);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ButtonConfig)) {
                return false;
            }
            ButtonConfig bu = (ButtonConfig) obj;
            if (bu.enable != this.enable) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.icon, bu.icon)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, bu.title)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.deeplink, bu.deeplink)) {
                return false;
            }
            return true;
        }

        /**
         * Folds enable as 0 or 1, then icon, title and deeplink, each multiplied by 31, with null
         * strings adding 0.
         */
        public int hashCode() {
            int result = this.enable ? 1 : 0;
            int i = (result != 0 ? 1 : 0) * 31;
            String str = this.icon;
            result = i + (str == null ? 0 : str.hashCode());
            result = result * 31;
            String str2 = this.title;
            result += (str2 == null ? 0 : str2.hashCode());
            result = result * 31;
            String str3 = this.deeplink;
            result += (str3 == null ? 0 : str3.hashCode());
            return result;
        }

        public final void setEnable(boolean z) {
            this.enable = z;
        }

        public final void setIcon(String str) {
            this.icon = str;
        }

        public final void setTitle(String str) {
            this.title = str;
        }

        public final void setDeeplink(String str) {
            this.deeplink = str;
        }
    }

    /**
     * "part_one" and "part_two" are handled independently; a missing part leaves its config
     * untouched. part_one is applied first, so an exception while reading part_two still leaves
     * the new button values in place.
     */
    public final void parseButtons(JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        JSONObject optJSONObject = jSONObject.optJSONObject("part_one");
        JSONObject optJSONObject2 = jSONObject.optJSONObject("part_two");
        if (optJSONObject != null) {
            boolean z = true;
            // Only an explicit 0 disables; a missing key or any other number counts as enabled.
            if (optJSONObject.optInt("enable", 1) == 0) {
                z = false;
            }
            // optString returns "" for a missing key, so none of these strings is null and the
            // length check below cannot fail on null.
            String optString = optJSONObject.optString("icon");
            String optString2 = optJSONObject.optString("title");
            String optString3 = optJSONObject.optString("deeplink");
            // Titles are cut to their first 5 characters, for example "Camera Pro" becomes
            // "Camer".
            if (optString2.length() > 5) {
                optString2 = optString2.substring(0, 5);
            }
            buttonConfig.setEnable(z);
            buttonConfig.setIcon(optString);
            buttonConfig.setTitle(optString2);
            buttonConfig.setDeeplink(optString3);
        }
        if (optJSONObject2 != null) {
            boolean z2 = true;
            if (optJSONObject2.optInt("enable", 1) == 0) {
                z2 = false;
            }
            // A missing "content" array leaves playList empty, and enable is still applied.
            JSONArray contents = optJSONObject2.optJSONArray("content");
            List playList = new ArrayList();
            if (!(contents == null)) {
                int i = 0;
                int length = contents.length();
                if (length > 0) {
                    do {
                        int i2 = i + 1;
                        // A non-object element yields null here and the next call throws.
                        // loadConfig catches it before bannerConfig is touched.
                        JSONObject jSONObject2 = contents.optJSONObject(i);
                        String icon = jSONObject2.optString("icon");
                        String deeplink = jSONObject2.optString("deeplink");
                        String title = jSONObject2.optString("title");
                        playList.add(new PlaylistItem(icon, title, deeplink));
                        i = i2;
                    } while (i < length);
                }
            }
            // The list is replaced as a whole rather than merged, so items from an earlier load
            // are dropped.
            bannerConfig.setEnable(z2);
            bannerConfig.setContents(playList);
        }
    }

    /**
     * Reads the top-level "enable", "delay" and "period" keys of the banner file into
     * scheduleConfig.
     */
    public final void parseSchedule(JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Unlike the button flags, only the exact value 1 enables; a missing key defaults to 0, so
        // the schedule is off.
        boolean enable = jSONObject.optInt("enable", 0) == 1;
        int delay = jSONObject.optInt("delay", 10);
        JSONArray periodsJson = jSONObject.optJSONArray("period");
        List periods = new ArrayList();
        // Without a "period" array nothing is written, so enable and delay also keep their
        // previous values. An empty array still applies them, with an empty period list.
        if (!(periodsJson == null)) {
            int i = 0;
            int length = periodsJson.length();
            if (length > 0) {
                do {
                    int i2 = i + 1;
                    JSONObject jSONObject2 = periodsJson.optJSONObject(i);
                    int start = jSONObject2.optInt("start");
                    int end = jSONObject2.optInt("end");
                    // "max_count" defaults to 3. "start", "end" and "interval" default to 0 when
                    // absent.
                    int maxCount = jSONObject2.optInt("max_count", 3);
                    int interval = jSONObject2.optInt("interval");
                    JSONArray jSONArray = jSONObject2.optJSONArray("ids");
                    List ids = new ArrayList();
                    if (!(jSONArray == null)) {
                        int j = 0;
                        int length2 = jSONArray.length();
                        if (length2 > 0) {
                            do {
                                int k = j + 1;
                                // Each id sits in its own object, for example [{"id":4},{"id":9}]
                                // gives [4, 9]; a missing "id" adds 0.
                                int id = jSONArray.optJSONObject(j).optInt("id", 0);
                                ids.add(id);
                                j = k;
                            } while (j < length2);
                        }
                    }
                    // For example {"start":8,"end":22,"ids":[{"id":4}]} yields Period(8, 22, 3, 0,
                    // [4]).
                    Period period = new Period(start, end, maxCount, interval, ids);
                    periods.add(period);
                    i = i2;
                } while (i < length);
            }
            // The setters run only after every period has parsed, so a failing entry leaves the
            // whole previous schedule in place.
            scheduleConfig.setEnable(enable);
            scheduleConfig.setDelay(delay);
            scheduleConfig.setPeriods(periods);
        }
    }

    /**
     * Decodes with the platform default charset, which is UTF-8 on Android, and never returns
     * null; an empty stream gives "".
     */
    public final String readStream(InputStream inputStream) throws IOException {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        // Lines are appended with no separator. Line breaks between JSON tokens are only
        // whitespace, so dropping them keeps the text parseable.
        while (bufferedReader.ready()) {
            stringBuilder.append(bufferedReader.readLine());
        }
        String sb = stringBuilder.toString();
        return sb;
    }

    /**
     * Schedule settings from the banner file: an on/off flag, a delay defaulting to 10 and the
     * list of periods.
     */
    public static final class ScheduleConfig {
        public boolean enable;
        public int delay;
        public List<Period> periods;

        public ScheduleConfig(boolean enable, int delay, List<Period> periods) {
            this.enable = enable;
            this.delay = delay;
            this.periods = periods;
        }

        public String toString() {
            return "enable = " + this.enable + " --  delay = " + this.delay + " --  periods = " + this.periods;
        }

        /**
         * Bit 1 defaults enable to false, bit 2 delay to 10 and bit 4 periods to null.
         */
        public ScheduleConfig(boolean enable, int delay, List list, int extra, kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            this((extra & 1) != 0 ? false : enable, (extra & 2) != 0 ? 10 : delay, (extra & 4) != 0 ? null : list);
        }

        public ScheduleConfig() {
            this(false, 0, null, 7, null);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ScheduleConfig)) {
                return false;
            }
            ScheduleConfig sg = (ScheduleConfig) obj;
            if (sg.enable != this.enable) {
                return false;
            }
            if (sg.delay != this.delay) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.periods, sg.periods)) {
                return false;
            }
            return true;
        }

        /**
         * Folds enable as 0 or 1 times 31, adds delay and multiplies by 31 again, then adds the
         * periods hash, or 0 for null.
         */
        public int hashCode() {
            int result = this.enable ? 1 : 0;
            result = (result != 0 ? 1 : 0) * 31;
            result = (result + this.delay) * 31;
            List<Period> list = this.periods;
            result += (list == null ? 0 : list.hashCode());
            return result;
        }

        public final void setEnable(boolean z) {
            this.enable = z;
        }

        public final void setDelay(int i) {
            this.delay = i;
        }

        public final void setPeriods(List<Period> list) {
            this.periods = list;
        }
    }

    /**
     * Banner flag and item list from "part_two" of the button file; parseButtons replaces contents
     * with a new list on each successful parse.
     */
    public static final class BannerConfig {
        public boolean enable;
        public List<PlaylistItem> contents;

        public BannerConfig(boolean z, List<PlaylistItem> list) {
            this.enable = z;
            this.contents = list;
        }

        public String toString() {
            return "enable = " + this.enable + " -- contents = " + this.contents;
        }

        /**
         * Bit 1 defaults enable to true and bit 2 defaults contents to null.
         */
        public BannerConfig(boolean z, List list, int i, kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            this((i & 1) != 0 ? true : z, (i & 2) != 0 ? null : list);
        }

        public BannerConfig() {
            this(false, null, 3, null);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BannerConfig)) {
                return false;
            }
            BannerConfig bn = (BannerConfig) obj;
            if (bn.enable != this.enable) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.contents, bn.contents)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int result = this.enable ? 1 : 0;
            int i = (result != 0 ? 1 : 0) * 31;
            List<PlaylistItem> list = this.contents;
            result = i + (list == null ? 0 : list.hashCode());
            return result;
        }

        public final void setEnable(boolean z) {
            this.enable = z;
        }

        public final void setContents(List<PlaylistItem> list) {
            this.contents = list;
        }
    }

    /**
     * One banner entry. title is final while icon and deeplink can be reassigned, and parseButtons
     * passes the three values in constructor order icon, title, deeplink.
     */
    public static final class PlaylistItem {
        public String icon;
        public final String title;
        public String deeplink;

        public PlaylistItem(String str, String str2, String str3) {
            this.icon = str;
            this.title = str2;
            this.deeplink = str3;
        }

        public String toString() {
            return "icon = " + this.icon + ", title = " + this.title + " , deeplink = " + this.deeplink;
        }

        /**
         * Each of bits 1, 2 and 4 nulls icon, title and deeplink respectively; the no-argument
         * constructor sets all three.
         */
        public PlaylistItem(String str, String str2, String str3, int i, kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3);
        }

        public PlaylistItem() {
            this(null, null, null, 7, null);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PlaylistItem)) {
                return false;
            }
            PlaylistItem li = (PlaylistItem) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.icon, li.icon)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, li.title)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.deeplink, li.deeplink)) {
                return false;
            }
            return true;
        }

        /**
         * Combines icon, title and deeplink with the 31 multiplier, counting null strings as 0,
         * matching the fields equals compares.
         */
        public int hashCode() {
            String str = this.icon;
            int result = (str == null ? 0 : str.hashCode()) * 31;
            String str2 = this.title;
            result += (str2 == null ? 0 : str2.hashCode());
            result = result * 31;
            String str3 = this.deeplink;
            result += (str3 == null ? 0 : str3.hashCode());
            return result;
        }
    }
}
