package app.photo.notify;

import app.cache7.CacheSync;
import app.photo.module.newphoto.notify.NewPhotoReminderConfig;
import app.photo.module.newphoto.notify.NotifyContent;
import com.bramerel.edit.free.CameraApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NewPhotoNotifyRuleConfig {

    public NewPhotoReminderConfig config;

    public NewPhotoNotifyRuleConfig() {
        loadConfig();
    }

    /**
     * Reads the bundled rule asset and replaces config. If the asset is absent or fails to parse,
     * config keeps its earlier value, which is null on the first call from the constructor.
     */
    public final void loadConfig() {
        // The app's context must be up before the rule file is read; the cloud copy comes first,
        // the bundled asset after it.
        CameraApp.getGlobalContext();
        InputStream ins = CacheSync.INSTANCE.openStream("new_photo_notify_rule.json");
        try {
            if (ins != null) {
                String filecontet = readStream(ins);
                JSONObject data = new JSONObject(filecontet);
                parseConfig(data);
            }
        } catch (Exception e) {
            // an unreadable rule file leaves the config unset
        } finally {
            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e) {
                    // A failure while closing is rethrown unchecked. The caller sees the
                    // IOException even though loadConfig declares none.
                    throw sneakyThrow(e);
                }
            }
        }
    }

    /**
     * Always assigns a new NewPhotoReminderConfig. global is null without a "global" object, and each rule
     * list is null when its array key is missing rather than empty.
     */
    public final void parseConfig(JSONObject obj){
        // Only the integer 1 enables the config. An absent key reads as 0, so it counts as
        // disabled.
        boolean enable = obj.optInt("enable") == 1;
        GlobalRule global = null;
        JSONObject globalJSON = obj.optJSONObject("global");
        if (globalJSON != null) {
            List<Integer> days = new ArrayList<>();
            JSONArray dayJSON = globalJSON.optJSONArray("day");
            if (dayJSON != null) {
                int len = dayJSON.length();
                if (len > 0) {
                    int index = 0;
                    do {
                        days.add(dayJSON.optInt(index++));
                    } while (index < len);
                }
            }
            // Absent "continued" and "interval" read as 0 through optInt.
            int contiued = globalJSON.optInt("continued");
            int limit = globalJSON.optInt("limit");
            // A missing, zero or negative limit becomes 99. optInt returns 0 for an absent key, so
            // a rule file without "limit" gets 99.
            if(limit<=0) limit = 99;
            int interval = globalJSON.optInt("interval");
            List<NotifyContent> notify = new ArrayList<>();
            JSONArray notifyJSON = globalJSON.optJSONArray("notify");
            if (notifyJSON != null) {
                int len = notifyJSON.length();
                if (len > 0) {
                    int index = 0;
                    do {
                        JSONObject item = notifyJSON.optJSONObject(index++);
                        // A non-object entry still adds a NotifyContent, with null title and description.
                        // This keeps the list the same length as the JSON array.
                        notify.add(new NotifyContent(item == null ? null : item.optString("title"), item == null ? null : item.optString("des")));
                    } while (index < len);
                }
            }
            global = new GlobalRule(days, contiued, limit, interval, notify);
        }
        List<SecondaryRule> picRules = null;
        JSONArray picArrayJSON = obj.optJSONArray("picture");
        if (picArrayJSON != null) {
            // rule type 2: picture rules
            picRules = parseRules(picArrayJSON, 2);
        }
        List<SecondaryRule> operRules = null;
        JSONArray operArrayJSON = obj.optJSONArray("operate");
        if(operArrayJSON!=null){
            // rule type 1: operate rules
            operRules = parseRules(operArrayJSON, 1);
        }
        config = new NewPhotoReminderConfig(enable, global, picRules, operRules);
    }

    /**
     * Builds rules of one type from an array. Entries that are not objects, or that parseRule
     * rejects, are skipped. If an exception is thrown mid-way, the rules parsed so far are
     * returned, so the result is never null.
     */
    public final List<SecondaryRule> parseRules(JSONArray ruleJSONArray, int type){
        List<SecondaryRule> s_rules = new ArrayList<>();
        try{
            int len = ruleJSONArray.length();
            if (len <= 0) {
                return s_rules;
            }
            int index = 0;
            do {
                JSONObject item = ruleJSONArray.optJSONObject(index++);
                if (item == null) {
                    continue;
                }
                SecondaryRule s_rule = parseRule(item, type);
                if (s_rule == null) {
                    continue;
                }
                s_rules.add(s_rule);
            } while (index < len);
        }catch (Exception e){

        }
        return s_rules;
    }

    /**
     * Returns null if any step throws, and parseRules then drops the rule. Missing arrays give
     * empty lists. Missing "link" or "pic" come back from optString as empty strings.
     */
    public final SecondaryRule parseRule(JSONObject obj, int type){
       try{
           List<Integer> days = new ArrayList<>();
           Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
           JSONArray dayJSON = obj.optJSONArray("day");
           if (dayJSON != null) {
               int len = dayJSON.length();
               if (len > 0) {
                   int index = 0;
                   do {
                       String value = dayJSON.optString(index++);
                       if (value == null) {
                           value = "";
                       } else {
                           // Locale.ROOT keeps "MON" or "WIFI" lowercasing the same on every
                           // device locale, so the switch labels match. Under a Turkish locale,
                           // "I" would otherwise become a dotless i.
                           String tmp = value.toLowerCase(Locale.ROOT);
                           value = tmp == null ? "" : tmp;
                       }
                       days.add(parseDay(value));
                   } while (index < len);
               }
           }
           List<List<String>> periods = new ArrayList<>();
           JSONArray periodJSON = obj.optJSONArray("period");
           if (periodJSON != null) {
               List<String> period;
               int len = periodJSON.length();
               if (len > 0) {
                   int index = 0;
                   do {
                       period = new ArrayList<>();
                       // Only entries that are themselves arrays become periods. An inner array
                       // with no elements still adds an empty period.
                       JSONArray innerPeriodJSON = periodJSON.optJSONArray(index++);
                       if (innerPeriodJSON != null) {
                           int innerLen = innerPeriodJSON.length();
                           if (innerLen > 0) {
                               int innerIndex = 0;
                               do {
                                   String value = innerPeriodJSON.optString(innerIndex++);
                                   if (value == null) {
                                       value = "";
                                   }
                                   period.add(value);
                               } while (innerIndex < innerLen);
                           }
                           // Each period keeps its strings in their JSON order, with no parsing or
                           // checks.
                           periods.add(period);
                       }
                   } while (index < len);
               }
           }
           List<String> times = new ArrayList<>();
           JSONArray timeJSON = obj.optJSONArray("time");
           if (timeJSON != null) {
               int len = timeJSON.length();
               if (len > 0) {
                   int index = 0;
                   do {
                       String time = timeJSON.optString(index++);
                       if (time == null) {
                           continue;
                       }
                       times.add(time);
                   } while (index < len);
               }
           }
           List<Integer> networks = new ArrayList<>();
           JSONArray networkJSON = obj.optJSONArray("network");
           if (networkJSON != null) {
               int len = networkJSON.length();
               if (len > 0) {
                   int index = 0;
                   do {
                       String value = networkJSON.optString(index++);
                       if (value == null) {
                           value = "";
                       } else {
                           String tmp = value.toLowerCase(Locale.ROOT);
                           value = tmp == null ? "" : tmp;
                       }
                       networks.add(parseNetwork(value));
                   } while (index < len);
               }
           }
           List<Integer> triggers = new ArrayList<>();
           JSONArray triggerJSON = obj.optJSONArray("trigger");
           if (triggerJSON != null) {
               int len = triggerJSON.length();
               if (len > 0) {
                   int index = 0;
                   do {
                       String value = triggerJSON.optString(index++);
                       if (value == null) {
                           value = "";
                       } else {
                           String tmp = value.toLowerCase(Locale.ROOT);
                           value = tmp == null ? "" : tmp;
                       }
                       triggers.add(parseTrigger(value));
                   } while (index < len);
               }
           }
           List<NotifyContent> notifys = new ArrayList<>();
           JSONArray notifyJSON = obj.optJSONArray("notify");
           if (notifyJSON != null) {
               int len = notifyJSON.length();
               if (len > 0) {
                   int index = 0;
                   do {
                       JSONObject item = notifyJSON.optJSONObject(index++);
                       notifys.add(new NotifyContent(item == null ? null : item.optString("title"), item == null ? null : item.optString("des")));
                   } while (index < len);
               }
           }
           String link = obj.optString("link");
           String pic = obj.optString("pic");
           return new SecondaryRule(type, days, periods, times, networks, triggers, link, pic, notifys);
       }catch (Exception e){
       }
        return null;
    }

    /**
     * Maps a config day to a java.util.Calendar DAY_OF_WEEK value, where SUNDAY is 1 and SATURDAY
     * is 7. Numeric input counts from Monday, so "1" gives 2 (MONDAY) and "7" gives 1 (SUNDAY).
     * Short names, full names and digits land on the same values. Any other text gives -1, which
     * is still added to the list.
     */
    public final int parseDay(String raw){
        switch (raw) {
            case "1":
                return 2;
            case "2":
                return 3;
            case "3":
                return 4;
            case "4":
                return 5;
            case "5":
                return 6;
            case "6":
                return 7;
            case "7":
                return 1;
            case "mon":
                return 2;
            case "tue":
                return 3;
            case "wed":
                return 4;
            case "thu":
                return 5;
            case "fri":
                return 6;
            case "sat":
                return 7;
            case "sun":
                return 1;
            case "monday":
                return 2;
            case "tuesday":
                return 3;
            case "wednesday":
                return 4;
            case "thursday":
                return 5;
            case "friday":
                return 6;
            case "saturday":
                return 7;
            case "sunday":
                return 1;
            default: return -1;
        }
    }

    /**
     * The digits "1" to "5" pass through unchanged. The named forms "system", "schedule" and the
     * three "4g-wifi" variants map onto 1 to 5, so both spellings compare equal. Unknown text
     * gives -1.
     */
    public final int parseTrigger(String raw){
        switch (raw) {
            case "1":
                return 1;
            case "2":
                return 2;
            case "3":
                return 3;
            case "4":
                return 4;
            case "5":
                return 5;
            case "4g-wifi":
                return 3;
            case "4g-wifi-picture":
                return 4;
            case "4g-wifi-portrait":
                return 5;
            case "system":
                return 1;
            case "schedule":
                return 2;
            default: return -1;
        }
    }

    /**
     * The numeric and named forms map crosswise: "1" and "wifi" give 2, while "2", "4g" and
     * "mobile" give 1. Unknown text gives -1.
     */
    public final int parseNetwork(String raw){
        switch (raw) {
            case "1":
                return 2;
            case "2":
                return 1;
            case "4g":
                return 1;
            case "wifi":
                return 2;
            case "mobile":
                return 1;
            default: return -1;
        }
    }

    /**
     * May return null when no rule file was ever loaded.
     */
    /** The rules read, handed to the reminders run after this one. */
    public final NewPhotoReminderConfig getTag() {
        return config;
    }

    public final NewPhotoReminderConfig getConfig() {
        return config;
    }

    /**
     * Lines are joined with no separator. The loop runs only while the reader reports ready.
     */
    public final String readStream(InputStream is) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        while (reader.ready()) {
            String line = reader.readLine();
            sb.append(line);
        }
        String result = sb.toString();
        return result;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
