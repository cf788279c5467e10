/*
 * Carries one notification rule made of an int list, three int settings and a list of
 * NotifyContent, and moves it between Android components as a Parcelable. writeToParcel and
 * ParcelCreator.createFromParcel share one field order: the active marker and ints, then
 * continued, topLimit and interval, then the notifies marker and elements. Changing either side
 * alone breaks every read that follows. equals and hashCode cover all five fields. The extra
 * getters return the same fields as the plain ones.
 */
package app.photo.notify;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.photo.module.newphoto.notify.NotifyContent;

public final class GlobalRule implements Parcelable {
    /**
     * Android rebuilds instances from a Parcel through this field, so its reader must mirror
     * writeToParcel step for step.
     */
    public static final Creator<GlobalRule> CREATOR = new ParcelCreator();
    public final List<Integer> active;
    public final int continued;
    public final List<NotifyContent> notifies;
    public final int topLimit;
    public final int interval;

    @Override
    public int describeContents() {
        return 0;
    }

    private static final class ParcelCreator implements Creator<GlobalRule> {
        @Override
        public GlobalRule createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            List<Integer> active;
            List list = null;
            // A leading 0 means active was null. Any other marker is followed by a size and that
            // many ints. An empty list (marker 1, size 0) comes back empty, not null, so null and
            // empty stay distinct across the round trip.
            if (parcel.readInt() == 0) {
                active = null;
            } else {
                int size = parcel.readInt();
                List arrayList = new ArrayList(size);
                for (int i = 0; i != size; i++) {
                    arrayList.add(Integer.valueOf(parcel.readInt()));
                }
                active = arrayList;
            }
            // The three ints come in write order (continued, topLimit, interval) and go to the
            // constructor in that position. All are plain ints, so a swapped read would compile
            // and silently mix the settings.
            int readInt = parcel.readInt();
            int readInt2 = parcel.readInt();
            int readInt3 = parcel.readInt();
            // notifies stays null when its marker is 0; each present element is read by
            // NotifyContent.CREATOR, so NotifyContent's own parcel format must stay in step.
            if (parcel.readInt() != 0) {
                int size2 = parcel.readInt();
                List arrayList2 = new ArrayList(size2);
                for (int i2 = 0; i2 != size2; i2++) {
                    arrayList2.add(NotifyContent.CREATOR.createFromParcel(parcel));
                }
                list = arrayList2;
            }
            // list is still null here unless the notifies marker was non-zero.
            return new GlobalRule(active, readInt, readInt2, readInt3, list);
        }

        @Override
        public GlobalRule[] newArray(int i) {
            return new GlobalRule[i];
        }
    }

    /**
     * Both lists are kept as the very objects passed in. A caller that later changes one of them
     * changes this rule's equals and hashCode results.
     */
    public GlobalRule(List<Integer> list, int i, int i2, int i3, List<NotifyContent> list2) {
        this.active = list;
        this.continued = i;
        this.topLimit = i2;
        this.interval = i3;
        this.notifies = list2;
    }

    public final List<Integer> getActive() {
        return this.active;
    }

    public final List<NotifyContent> getNotifies() {
        return this.notifies;
    }

    public final int getInterval() {
        return this.interval;
    }

    public final int getContinued() {
        return this.continued;
    }

    public final int getTopLimit() {
        return this.topLimit;
    }

    /** Days since the first start on which reminders are sent (see NewPhotoReminder.isWithinDailyLimit). */
    public final List<Integer> getDays() {
        // Returns the same field as getActive, so the two getters cannot disagree.
        return this.active;
    }

    /** 1 when reminders go on every day after the last listed day. */
    public final int getStatus() {
        return this.continued;
    }

    /** Minutes between two scheduled reminder passes. */
    public final int getDelayMinutes() {
        return this.interval;
    }

    /** The most reminders shown in one day. */
    public final int getMaxCount() {
        return this.topLimit;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GlobalRule)) {
            return false;
        }
        GlobalRule globalRule = (GlobalRule) obj;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals. The lists are
        // therefore compared element by element, in order, using NotifyContent's own equals.
        if (!Intrinsics.areEqual(this.active, globalRule.active)) {
            return false;
        }
        if (this.continued != globalRule.continued) {
            return false;
        }
        if (this.topLimit != globalRule.topLimit) {
            return false;
        }
        if (this.interval != globalRule.interval) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notifies, globalRule.notifies)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i;
        List list = this.active;
        int i2 = 0;
        if (list == null) {
            i = 0;
        } else {
            i = list.hashCode();
        }
        // Each field is folded in with a factor of 31, and a null list counts as 0. For example,
        // active null, continued 1, topLimit 2 and interval 3 give ((1*31+2)*31+3)*31 = 31806, to
        // which the notifies hash is added. Larger values wrap silently on int overflow.
        i = ((((((i * 31) + this.continued) * 31) + this.topLimit) * 31) + this.interval) * 31;
        List list2 = this.notifies;
        if (list2 != null) {
            i2 = list2.hashCode();
        }
        return i + i2;
    }

    @Override
    public String toString() {
        return "GlobalRule(active=" + this.active + ", continued=" + this.continued + ", topLimit=" + this.topLimit + ", interval=" + this.interval + ", notifies=" + this.notifies + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Throws at once if parcel is null, naming the parameter "out".
        Intrinsics.checkNotNullParameter(parcel, "out");
        List list = this.active;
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
        parcel.writeInt(this.continued);
        parcel.writeInt(this.topLimit);
        parcel.writeInt(this.interval);
        List<NotifyContent> notifyList = this.notifies;
        // The notifies block is the last thing in the format, so returning right after the 0
        // marker writes nothing more.
        if (notifyList == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(notifyList.size());
        for (NotifyContent notify : notifyList) {
            // The format has no per-element null marker, so a null entry in notifies throws
            // NullPointerException at this call.
            notify.writeToParcel(parcel, i);
        }
    }
}
