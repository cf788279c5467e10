package app.editor.camera.ui.layout.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LayoutRectF implements Parcelable {

    public float left;
    public float top;
    public float right;
    public float bottom;

    public LayoutRectF(Parcel in) {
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

    public static final Creator<LayoutRectF> CREATOR = new Creator<LayoutRectF>() {
        @Override
        public LayoutRectF createFromParcel(Parcel in) {
            return new LayoutRectF(in);
        }

        @Override
        public LayoutRectF[] newArray(int size) {
            return new LayoutRectF[size];
        }
    };
}
