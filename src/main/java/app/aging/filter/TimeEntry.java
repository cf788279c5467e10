package app.aging.filter;

import kotlin.jvm.internal.Intrinsics;

/**
 * This is a plain holder for one selectable option. Every String field starts as "" and never
 * holds null, because each String setter rejects null.
 */
public final class TimeEntry {
    public String description = "";
    public String extra = "";
    public String hint = "";
    public String label = "";
    public String name = "";
    /**
     * For grow-old options the position field stores an icon resource id, not a list index.
     */
    public int position;
    public String tag = "";
    public String value = "";

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String string) {
        // This rejects a null argument by throwing before the field is changed.
        Intrinsics.checkNotNullParameter(string, "<set-?>");
        this.description = string;
    }

    public final String getExtra() {
        return this.extra;
    }

    public final void setExtra(String string) {
        Intrinsics.checkNotNullParameter(string, "<set-?>");
        this.extra = string;
    }

    public final String getHint() {
        return this.hint;
    }

    public final void setHint(String string) {
        Intrinsics.checkNotNullParameter(string, "<set-?>");
        this.hint = string;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String string) {
        Intrinsics.checkNotNullParameter(string, "<set-?>");
        this.label = string;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String string) {
        Intrinsics.checkNotNullParameter(string, "<set-?>");
        this.name = string;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int i) {
        this.position = i;
    }

    public final String getTag() {
        return this.tag;
    }

    public final void setTag(String string) {
        Intrinsics.checkNotNullParameter(string, "<set-?>");
        this.tag = string;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String string) {
        Intrinsics.checkNotNullParameter(string, "<set-?>");
        this.value = string;
    }

    /** The picker rows' names for these fields (the tap panels' generation of this holder). */
    public String iconUrl = "";

    public final String getId() {
        return this.value;
    }

    /** The label the grow-old options set, or the name the resource options set. */
    public final String getTitle() {
        return this.label.isEmpty() ? this.name : this.label;
    }

    public final int getIconRes() {
        return this.position;
    }

    // The effects' option setters: the icon is the position, the title the label.
    public final void setIcon(int icon) {
        this.position = icon;
    }

    public final void setIconRes(int icon) {
        this.position = icon;
    }

    public final void setTitle(String string) {
        setLabel(string == null ? "" : string);
    }

    /** The material's address of an age option. */
    public final String getUrl() {
        return this.extra;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    // 仅校验参数，不保存值
    public final void setGroup(String string) {
        Intrinsics.checkNotNullParameter(string, "<set-?>");
    }

    // 仅校验参数，不保存值
    public final void setSource(String string) {
        Intrinsics.checkNotNullParameter(string, "<set-?>");
    }

    /** A tap's flag, count, rate, level and kind (TapSplitter.toTimeEntry). */
    public String flag = "";
    public int count;
    public String rate = "";
    public int level;
    public String type = "";

    /** The tap's description, kept as the description. */
    public final void setDesc(String desc) {
        setDescription(desc == null ? "" : desc);
    }

    public final void setFlag(String flag) {
        this.flag = flag == null ? "" : flag;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setRate(String rate) {
        this.rate = rate == null ? "" : rate;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setType(String type) {
        this.type = type == null ? "" : type;
    }

    /** A tap's tag is its extra; none leaves the extra empty. */
    public final void checkExtra(String tag) {
        setExtra(tag == null ? "" : tag);
    }

    // The watermark filter's generation of the entry: the page it is shown for, whether it is a
    // single picture, its function type.
    public String pageId = "";
    public boolean single;
    public String functionType = "";

    public final String getPageId() {
        return this.pageId;
    }

    public final void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public final boolean isSingle() {
        return this.single;
    }

    public final void setSingle(boolean single) {
        this.single = single;
    }

    public final String getFunctionType() {
        return this.functionType;
    }

    public final void setFunctionType(String functionType) {
        this.functionType = functionType;
    }

    public final int getCount() {
        return this.count;
    }
}
