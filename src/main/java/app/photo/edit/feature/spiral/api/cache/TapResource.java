package app.photo.edit.feature.spiral.api.cache;

/**
 * One tap of the tap feature's server list, as TapSplitter turns it into a TimeEntry: its kind
 * (0, 1 or other), value, name, description, flag, count, tag, rate and level.
 */
public class TapResource {
    public int type;
    public String value = "";
    public String name = "";
    public String desc = "";
    public String flag = "";
    public int count;
    public String tag = "";
    public String rate = "";
    public int level;

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getFlag() {
        return flag;
    }

    public int getCount() {
        return count;
    }

    public String getTag() {
        return tag;
    }

    public String getRate() {
        return rate;
    }

    public int getLevel() {
        return level;
    }
}
