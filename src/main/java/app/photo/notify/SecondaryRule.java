/*
 * Holds one notification rule with day, period, time, network and trigger lists, a link and pic
 * string and a NotifyContent list, and passes it between Android components as a Parcelable.
 * writeToParcel and createFromParcel walk the fields in one fixed order: type, day, period, time,
 * network, trigger, link, pic, notifies. Each int list and the notifies list carries its own 0/1
 * presence marker and size. time, link and pic rely on Parcel's own null handling. equals and
 * hashCode cover all nine fields. Several getters are second names for the same fields.
 */
package app.photo.notify;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.photo.module.newphoto.notify.NotifyContent;

public final class SecondaryRule implements Parcelable {
    /**
     * Android uses this to rebuild instances, so ParcelCreator must read in exactly the order
     * writeToParcel writes.
     */
    public static final Creator<SecondaryRule> CREATOR = new ParcelCreator();
    public final List<Integer> day;
    public final String link;
    public final List<NotifyContent> notifies;
    public final List<Integer> trigger;
    public final List<List<String>> period;
    public final String pic;
    public final List<Integer> network;
    /**
     * time is the only non-final field. Code in this package can reassign it after construction,
     * which changes what equals, hashCode and writeToParcel see.
     */
    public List<String> time;
    public final int type;

    @Override
    public int describeContents() {
        return 0;
    }

    private static final class ParcelCreator implements Creator<SecondaryRule> {
        @Override
        public SecondaryRule createFromParcel(Parcel parcel) {
            // i serves only as the counter for the notifies loop near the end and must start at 0.
            int i = 0;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // type is the very first int, matching writeToParcel.
            int readInt = parcel.readInt();
            List<Integer> day;
            if (parcel.readInt() == 0) {
                day = null;
            } else {
                int size = parcel.readInt();
                List dayValues = new ArrayList(size);
                for (int i2 = 0; i2 != size; i2++) {
                    dayValues.add(Integer.valueOf(parcel.readInt()));
                }
                day = dayValues;
            }
            List period;
            // period has an outer marker and size. Each inner list is then read by
            // createStringArrayList, which returns null for an inner list that writeStringList
            // wrote as null, so null entries survive.
            if (parcel.readInt() == 0) {
                period = null;
            } else {
                int size2 = parcel.readInt();
                List periodValues = new ArrayList(size2);
                for (int i3 = 0; i3 != size2; i3++) {
                    periodValues.add(parcel.createStringArrayList());
                }
                period = periodValues;
            }
            // time has no marker of its own. writeStringList and createStringArrayList encode a
            // null list themselves, so a null time list comes back null and an empty one comes
            // back empty.
            List time = parcel.createStringArrayList();
            List network;
            // network and then trigger use the same marker, size and ints layout as day.
            if (parcel.readInt() == 0) {
                network = null;
            } else {
                int size3 = parcel.readInt();
                List networkValues = new ArrayList(size3);
                for (int i4 = 0; i4 != size3; i4++) {
                    networkValues.add(Integer.valueOf(parcel.readInt()));
                }
                network = networkValues;
            }
            List trigger;
            if (parcel.readInt() == 0) {
                trigger = null;
            } else {
                int size4 = parcel.readInt();
                List triggerValues = new ArrayList(size4);
                for (int i5 = 0; i5 != size4; i5++) {
                    triggerValues.add(Integer.valueOf(parcel.readInt()));
                }
                trigger = triggerValues;
            }
            // link is read before pic, as written. readString returns null where writeString wrote
            // null.
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            List notifies;
            if (parcel.readInt() == 0) {
                notifies = null;
            } else {
                int size5 = parcel.readInt();
                notifies = new ArrayList(size5);
                // A while loop on the shared counter i, which has not been used before this point.
                while (i < size5) {
                    notifies.add(NotifyContent.CREATOR.createFromParcel(parcel));
                    i++;
                }
            }
            // The constructor arguments follow the read order exactly. day, network and trigger
            // are all int lists, so passing them in the wrong slot would still compile.
            return new SecondaryRule(readInt, day, period, time, network, trigger, readString, readString2, notifies);
        }

        @Override
        public SecondaryRule[] newArray(int i) {
            return new SecondaryRule[i];
        }
    }

    public SecondaryRule(int i, List<Integer> list, List<? extends List<String>> list2, List<String> list3, List<Integer> list4, List<Integer> list5, String str, String str2, List<NotifyContent> list6) {
        this.type = i;
        this.day = list;
        // This cast is unchecked. It lets callers pass a list whose element type is any
        // List<String> subtype and stores that same list object, not a copy.
        this.period = (List<List<String>>) (List) list2;
        this.time = list3;
        this.network = list4;
        this.trigger = list5;
        this.link = str;
        this.pic = str2;
        this.notifies = list6;
    }

    public final int getType() {
        return this.type;
    }

    public final List<String> getTime() {
        return this.time;
    }

    public final List<Integer> getDay() {
        return this.day;
    }

    public final List<NotifyContent> getNotifies() {
        return this.notifies;
    }

    public final List<Integer> getNetwork() {
        return this.network;
    }

    public final List<Integer> getTrigger() {
        return this.trigger;
    }

    public final String getPic() {
        return this.pic;
    }

    public final String getLink() {
        return this.link;
    }

    public final List<List<String>> getPeriod() {
        return this.period;
    }

    /** The periods ("HH:mm" begin and end) in which the rule may fire. */
    public final List<List<String>> getPeriods() {
        return this.period;
    }

    /** Calendar.DAY_OF_WEEK values on which the rule may fire; empty for the global day rule. */
    public final List<Integer> getWeekdays() {
        return this.day;
    }

    /** The network states (1 mobile, 2 wifi) under which the rule fires. */
    public final List<Integer> getCodes() {
        return this.network;
    }

    /** Same as getCodes: the network states a scheduled rule fires under. */
    public final List<Integer> getTargetIds() {
        return this.network;
    }

    /** The triggers (reminder types 1-3, 4 list of new photos, 5 single new photo) the rule serves. */
    public final List<Integer> getTypes() {
        return this.trigger;
    }

    /** The times ("HH:mm") a scheduled rule fires at. */
    public final List<String> getTimes() {
        return this.time;
    }

    /** The page an operate notification opens. */
    public final String getTitle() {
        return this.link;
    }

    /** The picture an operate notification shows. */
    public final String getContent() {
        return this.pic;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SecondaryRule)) {
            return false;
        }
        SecondaryRule secondaryRule = (SecondaryRule) obj;
        if (this.type != secondaryRule.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.day, secondaryRule.day)) {
            return false;
        }
        // period is compared as nested lists, so both the order of the periods and the order of
        // strings inside each one matter.
        if (!Intrinsics.areEqual(this.period, secondaryRule.period)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.time, secondaryRule.time)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.network, secondaryRule.network)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trigger, secondaryRule.trigger)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, secondaryRule.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pic, secondaryRule.pic)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notifies, secondaryRule.notifies)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i;
        // The hash starts as type*31. Each later field's hash (0 when null) is added and the sum
        // is multiplied by 31, and notifies is added last without a multiply. For example, type 1
        // and day [5] give 31, then List.hashCode([5]) = 36, then (31+36)*31 = 2077. Six more
        // multiplications follow, and the int wraps on overflow.
        int i2 = this.type * 31;
        List list = this.day;
        int i3 = 0;
        if (list == null) {
            i = 0;
        } else {
            i = list.hashCode();
        }
        i2 = (i2 + i) * 31;
        List list2 = this.period;
        if (list2 == null) {
            i = 0;
        } else {
            i = list2.hashCode();
        }
        i2 = (i2 + i) * 31;
        List list3 = this.time;
        if (list3 == null) {
            i = 0;
        } else {
            i = list3.hashCode();
        }
        i2 = (i2 + i) * 31;
        list2 = this.network;
        if (list2 == null) {
            i = 0;
        } else {
            i = list2.hashCode();
        }
        i2 = (i2 + i) * 31;
        list2 = this.trigger;
        if (list2 == null) {
            i = 0;
        } else {
            i = list2.hashCode();
        }
        i2 = (i2 + i) * 31;
        String str = this.link;
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        // From here the running total switches variables. i takes the total after link, i2 is
        // reused for pic's hash, and then i2 takes the total again, keeping the same field order.
        i = (i2 + i) * 31;
        str = this.pic;
        if (str == null) {
            i2 = 0;
        } else {
            i2 = str.hashCode();
        }
        i2 = (i + i2) * 31;
        List list4 = this.notifies;
        if (list4 != null) {
            i3 = list4.hashCode();
        }
        return i2 + i3;
    }

    @Override
    public String toString() {
        return "SecondaryRule(type=" + this.type + ", day=" + this.day + ", period=" + this.period + ", time=" + this.time + ", network=" + this.network + ", trigger=" + this.trigger + ", link=" + this.link + ", pic=" + this.pic + ", notifies=" + this.notifies + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Fails at once on a null parcel, naming the parameter "out".
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.type);
        List list = this.day;
        if (list == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            Iterator it = list.iterator();
            while (it.hasNext()) {
                parcel.writeInt(((Number) it.next()).intValue());
            }
        }
        List list2 = this.period;
        if (list2 == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(list2.size());
            Iterator it2 = list2.iterator();
            while (it2.hasNext()) {
                // Each inner period list is written with writeStringList, which also encodes a
                // null inner list so the reader gets null back.
                parcel.writeStringList((List) it2.next());
            }
        }
        // time is written without a 0/1 marker, because writeStringList records a null list
        // itself. This matches the plain createStringArrayList call in the reader.
        parcel.writeStringList(this.time);
        list = this.network;
        if (list == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            Iterator it3 = list.iterator();
            while (it3.hasNext()) {
                parcel.writeInt(((Number) it3.next()).intValue());
            }
        }
        list = this.trigger;
        if (list == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            Iterator it4 = list.iterator();
            while (it4.hasNext()) {
                parcel.writeInt(((Number) it4.next()).intValue());
            }
        }
        // writeString accepts null, so link and pic need no marker, unlike the lists.
        parcel.writeString(this.link);
        parcel.writeString(this.pic);
        List<NotifyContent> list3 = this.notifies;
        if (list3 == null) {
            parcel.writeInt(0);
            // notifies closes the format, so nothing is written after a 0 marker.
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(list3.size());
        for (NotifyContent notify : list3) {
            // A null element in notifies throws NullPointerException here, since each entry is
            // written with no per-element null marker.
            notify.writeToParcel(parcel, i);
        }
    }
}
