package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.report.SendCondition;

public class ConfigParcel implements Parcelable {
    public static final Parcelable.Creator<ConfigParcel> CREATOR = new Parcelable.Creator<ConfigParcel>() {
        @Override
        public ConfigParcel createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public ConfigParcel[] newArray(int size) {
            return arrayOf(size);
        }

        public ConfigParcel fromParcel(Parcel parcel) {
            return new ConfigParcel(parcel);
        }

        public ConfigParcel[] arrayOf(int size) {
            return new ConfigParcel[size];
        }
    };
    public SendCondition condition;

    public static ConfigParcel create(SendCondition condition) {
        return new ConfigParcel(condition);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean matches(long value, int first, int second) {
        return this.condition.create(value, first, second);
    }

    public ConfigParcel(SendCondition sendCondition) {
        this.condition = sendCondition;
    }

    public ConfigParcel(Parcel parcel) {
        this.condition = (SendCondition) parcel.readParcelable(SendCondition.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
