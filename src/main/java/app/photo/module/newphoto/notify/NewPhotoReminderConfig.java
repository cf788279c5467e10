/*
 * Holds the new-photo reminder settings in final fields: an enable switch, an optional GlobalRule
 * and two optional lists of SecondaryRule. writeToParcel emits each field in a fixed order, with a
 * 0/1 presence flag before each nullable value. NewPhotoConfigCreator reads the fields back
 * positionally in that same order, so a change to one side must be mirrored on the other. equals
 * and hashCode cover all four fields, and a null field matches only null.
 */
package app.photo.module.newphoto.notify;

import android.os.Parcel;
import android.os.Parcelable;

import app.photo.notify.GlobalRule;
import app.photo.notify.SecondaryRule;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NewPhotoReminderConfig implements Parcelable {
    /**
     * Android looks up this static CREATOR field to unparcel the class; it delegates to
     * NewPhotoConfigCreator.
     */
    public static final Creator<NewPhotoReminderConfig> CREATOR = new NewPhotoConfigCreator();
    public final boolean enable;
    public final List<SecondaryRule> picture;
    public final List<SecondaryRule> operate;
    public final GlobalRule global;

    public NewPhotoReminderConfig(boolean enable,
                       GlobalRule global,
                       List<SecondaryRule> picture,
                       List<SecondaryRule> operate) {
        this.enable = enable;
        this.global = global;
        // The lists are stored by reference, so later changes the caller makes to them show
        // through here and alter equals and hashCode.
        this.picture = picture;
        this.operate = operate;
    }

    /**
     * Each getter in the pairs isEnable/isEnabled, getGlobal/getGlobalRule,
     * getPicture/getBuiltInRules and getOperate/getCustomRules returns the same field.
     */
    public final boolean isEnable() {
        return enable;
    }

    public final List<SecondaryRule> getPicture() {
        return picture;
    }

    public final List<SecondaryRule> getOperate() {
        return operate;
    }

    public final GlobalRule getGlobal() {
        return global;
    }

    /** Whether the reminders are switched on. */
    public final boolean isEnabled() {
        return enable;
    }

    public final GlobalRule getGlobalRule() {
        return global;
    }

    /** The new-photo rules ("picture"). */
    public final List<SecondaryRule> getBuiltInRules() {
        return picture;
    }

    /** The scheduled operate rules ("operate"). */
    public final List<SecondaryRule> getCustomRules() {
        return operate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof NewPhotoReminderConfig)) return false;
        NewPhotoReminderConfig config = (NewPhotoReminderConfig) object;
        if (enable != config.enable) return false;
        // Intrinsics.areEqual is true when both values are null, and otherwise defers to equals on
        // the first value.
        if (!Intrinsics.areEqual(global, config.global)) return false;
        if (!Intrinsics.areEqual(picture, config.picture)) return false;
        if (!Intrinsics.areEqual(operate, config.operate)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // For example, enable true with all three other fields null gives 1, then 31, then 961,
        // then 29791.
        int result = enable ? 1 : 0;
        result = 31 * result + (global != null ? global.hashCode() : 0);
        result = 31 * result + (picture != null ? picture.hashCode() : 0);
        result = 31 * result + (operate != null ? operate.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NewPhotoConfig(" +
                "enable=" + enable +
                ", global=" + global +
                ", picture=" + picture +
                ", operate=" + operate +
                ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // With enable true, global null, picture empty and operate null, the parcel receives the
        // ints 1, 0, 1, 0, 0.
        out.writeInt(enable ? 1 : 0);
        GlobalRule global = this.global;
        // A 0 marks null, and no rule data follows it.
        if (global == null) out.writeInt(0);
        else {
            out.writeInt(1);
            global.writeToParcel(out, flags);
        }
        List<SecondaryRule> list = picture;
        if (list == null) out.writeInt(0);
        else {
            out.writeInt(1);
            // The size precedes the elements so the creator can preallocate and loop exactly that
            // many times.
            out.writeInt(list.size());
            Iterator<SecondaryRule> iterator = list.iterator();
            while (iterator.hasNext()) {
                SecondaryRule item = iterator.next();
                item.writeToParcel(out, flags);
            }
        }
        List<SecondaryRule> list2 = operate;
        if (list2 == null) out.writeInt(0);
        else {
            // Both lists share a type, so swapping their write order would not fail; it would
            // silently exchange picture and operate on read.
            out.writeInt(1);
            out.writeInt(list2.size());
            Iterator<SecondaryRule> iterator2 = list2.iterator();
            while (iterator2.hasNext()) {
                SecondaryRule item = iterator2.next();
                item.writeToParcel(out, flags);
            }
        }
    }

}
