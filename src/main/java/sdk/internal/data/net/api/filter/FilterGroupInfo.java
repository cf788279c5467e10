package sdk.internal.data.net.api.filter;

import kotlin.jvm.internal.Intrinsics;

public final class FilterGroupInfo {

    public final int id;

    public final String name;

    public final String desc;

    public final String icon;

    public final String banner;

    public final int filterCount;

    /**
     * All string fields must be non-null; hashCode relies on this and would throw on a null field.
     */
    public FilterGroupInfo(int id, String name, String desc, String icon, String banner, int filterCount){
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(banner, "banner");
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.icon = icon;
        this.banner = banner;
        this.filterCount = filterCount;
    }

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getBanner() {
        return banner;
    }

    public final int getFilterCount() {
        return filterCount;
    }

    public final String getDesc() {
        return desc;
    }

    /**
     * Compares every field, so two groups with the same id but other text are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilterGroupInfo)) {
            return false;
        }
        FilterGroupInfo filterGroup = (FilterGroupInfo)o;
        if (id != filterGroup.id)
            return false;
        if (!Intrinsics.areEqual(name, filterGroup.name))
            return false;
        if (!Intrinsics.areEqual(desc, filterGroup.desc))
            return false;
        if (!Intrinsics.areEqual(icon, filterGroup.icon))
            return false;
        if (!Intrinsics.areEqual(banner, filterGroup.banner))
            return false;
        return (filterCount == filterGroup.filterCount);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination over the same fields equals uses, keeping equal
        // objects at equal hashes.
        return (((((id * 31 + name.hashCode()) * 31 + desc.hashCode()) * 31 + icon.hashCode()) * 31 + banner.hashCode()) * 31 + filterCount);
    }

    @Override
    public String toString() {
        return "FilterGroup(id=" + id + ", name=" + name + ", desc=" + desc + ", icon=" + icon + ", banner=" + banner + ", filterCount=" + filterCount + ')';
    }

}
