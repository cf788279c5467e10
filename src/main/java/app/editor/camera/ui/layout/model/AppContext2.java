package app.editor.camera.ui.layout.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AppContext2 implements Parcelable {

    public float left;
    public float top;
    public float right;
    public float bottom;

    public AppContext2(Parcel in) {
        left = in.readFloat();
        top = in.readFloat();
        right = in.readFloat();
        bottom = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(left);
        dest.writeFloat(top);
        dest.writeFloat(right);
        dest.writeFloat(bottom);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppContext2> CREATOR = new Creator<AppContext2>() {
        @Override
        public AppContext2 createFromParcel(Parcel in) {
            return new AppContext2(in);
        }

        @Override
        public AppContext2[] newArray(int size) {
            return new AppContext2[size];
        }
    };
}
