/*
 * Holds one overlay entry as a value type that can travel in an Intent as a Parcelable: title,
 * content, image URL, deep link, a show-time window, a show date and a notification flag. Equality
 * and hashing use all seven fields, and getId is derived from the hash. isShowTimeValid checks
 * whether the current time falls inside the daily "HH:mm-HH:mm" window in showTime. It also checks
 * that the last display, stored under "lastShowTime", is not already inside that window.
 */
package app.overlay.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.filter.camera.common.pref.CommonSharedPrefs;
import com.bramerel.edit.free.CameraApp;

import java.util.Calendar;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class OverlayInfo implements Parcelable {
    public static final Parcelable.Creator<OverlayInfo> CREATOR;
    public final String title;
    public final String content;
    public final String imgUrl;
    public final String deeplink;
    /**
     * Unlike the other fields, showTime and showDate are not final. hashCode and equals include
     * them, so changing either one while the entry sits in a hash set or map would make it
     * unfindable there.
     */
    public String showTime;
    public String showDate;
    public final boolean withNotification;

    static {
        final class OverlayInfoCreator implements Parcelable.Creator<OverlayInfo> {
            @Override
            public final OverlayInfo createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Fields are read in the same order that writeToParcel writes them, and any
                // nonzero int becomes true. Changing either order without the other mixes up the
                // fields.
                return new OverlayInfo(parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
            }

            @Override
            public final OverlayInfo[] newArray(int i) {
                return new OverlayInfo[i];
            }
        }
        CREATOR = new OverlayInfoCreator();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public OverlayInfo(String str, String str2, String str3, String str4, String str5, String str6, boolean z) {
        this.title = str;
        this.content = str2;
        this.imgUrl = str3;
        this.deeplink = str4;
        this.showTime = str5;
        this.showDate = str6;
        this.withNotification = z;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getImgUrl() {
        return this.imgUrl;
    }

    public final String getDeeplink() {
        return this.deeplink;
    }

    public final String getShowTime() {
        return this.showTime;
    }

    public final String getShowDate() {
        return this.showDate;
    }

    /** Identifies the entry in reports: the same for equal entries. */
    public final String getId() {
        // Because hashCode covers every field, different entries can still share an id when their
        // hashes collide.
        return Integer.toHexString(hashCode());
    }

    public final boolean isWithNotification() {
        return this.withNotification;
    }

    public final boolean isShowTimeValid() {
        boolean z;
        List<String> list = null;
        String str = this.showTime;
        if (str == null) {
            z = true;
        } else {
            z = StringsKt.isBlank(str);
        }
        boolean z2 = false;
        // A null or blank showTime means there is no window, so the entry is never valid.
        if (z) {
            return false;
        }
        String str2 = this.showTime;
        if (str2 != null) {
            // Splitting on "-" gives the start and end, so "09:00-18:30" gives "09:00" and
            // "18:30". A string with no dash gives one part, so get(1) throws, and the catch turns
            // that into false.
            list = StringsKt.split(str2, new String[]{"-"}, false, 0);
        }
        if (list == null) {
            return false;
        }
        try {
            List split = StringsKt.split(list.get(0), new String[]{":"}, false, 0);
            List split2 = StringsKt.split(list.get(1), new String[]{":"}, false, 0);
            // Both ends are set on today's date by changing only hour of day (11) and minute (12);
            // seconds and milliseconds keep their current values.
            Calendar instance = Calendar.getInstance();
            long timeInMillis = instance.getTimeInMillis();
            instance.set(11, Integer.parseInt((String) split.get(0)));
            instance.set(12, Integer.parseInt((String) split.get(1)));
            long timeInMillis2 = instance.getTimeInMillis();
            instance.set(11, Integer.parseInt((String) split2.get(0)));
            instance.set(12, Integer.parseInt((String) split2.get(1)));
            long timeInMillis3 = instance.getTimeInMillis();
            CameraApp.Companion companion = CameraApp.Companion;
            // The last display time comes from the "overlay" preferences through the app instance.
            // It defaults to 0, so an entry never shown before is not blocked.
            long j = CommonSharedPrefs.getLong("overlay", companion.getInstance(), "lastShowTime", 0L);
            // Take the window 09:00-18:30 with the current time 12:00, which is inside it. If
            // lastShowTime is 10:15 today, it is inside too, so the result is false; if it is
            // yesterday or 0, the result is true. A window that ends before it starts, such as
            // 22:00-02:00, can never contain the current time, so it never passes.
            if (timeInMillis2 <= timeInMillis && timeInMillis <= timeInMillis3) {
                z2 = true;
            }
            // Valid only while now is inside the window and the last display was not in this window
            return z2 && !(timeInMillis2 <= j && j <= timeInMillis3);
        } catch (Exception unused) {
            // Non-numeric hours or minutes, missing ":" parts and similar errors all yield false
            // instead of throwing.
            return false;
        }
    }

    @Override
    public int hashCode() {
        String str = this.title;
        int i = 0;
        // A null field hashes to 0. The running total is multiplied by 31 before each next field
        // is added, and the flag adds 1 or 0 last.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.content;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.imgUrl;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.deeplink;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.showTime;
        int hashCode5 = (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.showDate;
        if (str6 != null) {
            i = str6.hashCode();
        }
        int i3 = (hashCode5 + i) * 31;
        boolean z = this.withNotification;
        int i4 = z ? 1 : 0;
        return i3 + i4;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OverlayInfo)) {
            return false;
        }
        OverlayInfo overlayInfo = (OverlayInfo) obj;
        if (!Intrinsics.areEqual(this.title, overlayInfo.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, overlayInfo.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imgUrl, overlayInfo.imgUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deeplink, overlayInfo.deeplink)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showTime, overlayInfo.showTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showDate, overlayInfo.showDate)) {
            return false;
        }
        return this.withNotification == overlayInfo.withNotification;
    }

    @Override
    public String toString() {
        String str = this.title;
        String str2 = this.content;
        String str3 = this.imgUrl;
        String str4 = this.deeplink;
        String str5 = this.showTime;
        String str6 = this.showDate;
        boolean z = this.withNotification;
        // The text labels the deeplink field as deepLink.
        return "OverlayInfo(title=" + str + ", content=" + str2 + ", imgUrl=" + str3 + ", deepLink=" + str4 + ", showTime=" + str5 + ", showDate=" + str6 + ", withNotification=" + z + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order here defines the layout that createFromParcel reads, and the flag is
        // written as 1 or 0.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.title);
        parcel.writeString(this.content);
        parcel.writeString(this.imgUrl);
        parcel.writeString(this.deeplink);
        parcel.writeString(this.showTime);
        parcel.writeString(this.showDate);
        parcel.writeInt(this.withNotification ? 1 : 0);
    }
}
