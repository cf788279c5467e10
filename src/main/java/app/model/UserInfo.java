/*
 * Holds a user's id, name, phone, picture address and follow status, filled from a JSON object or
 * a Parcel and written to a Parcel. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them: three strings, the int, then avatar. Reordering either side shifts
 * every later field.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONObject;

public class UserInfo implements Parcelable {

    public String id;

    public String name;

    public String phone;

    /** Address of the user's picture; null when none is known. */
    public String avatar;

    /**
     * 2 is also the default when the JSON lacks followStatus.
     */
    public int followStatus = 2;

    public UserInfo() {
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public boolean hasId() {
        // An id of "0" counts as absent, as does null or empty.
        return !TextUtils.isEmpty(id) && !TextUtils.equals("0", id);
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {

        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeInt(followStatus);
        dest.writeString(avatar);
    }

    public UserInfo(JSONObject jo) {
        // optString gives an empty string, not null, for missing keys; avatar instead falls back
        // to null.
        id = jo.optString("id");

        name = jo.optString("nm");

        phone = jo.optString("hp");

        followStatus = jo.optInt("followStatus", 2);

        avatar = jo.optString("avatar", null);
    }

    /** Whether the user is known well enough to be shown as an author. */
    public boolean hasAuthor() {
        return hasId() && !TextUtils.isEmpty(name);
    }

    public UserInfo(Parcel source) {
        id = source.readString();

        name = source.readString();

        phone = source.readString();

        followStatus = source.readInt();

        avatar = source.readString();
    }
}
