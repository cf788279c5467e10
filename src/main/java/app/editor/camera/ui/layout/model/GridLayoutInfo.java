package app.editor.camera.ui.layout.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GridLayoutInfo implements Parcelable {

    public int status;
    public int mode;
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float padding;
    public float radius;
    public ArrayList<GridLayoutSpec> trackers;
    public ArrayList<LayoutRectF> rects;

    public GridLayoutInfo(Parcel in) {
        status = in.readInt();
        trackers = in.createTypedArrayList(GridLayoutSpec.CREATOR);
        rects = in.createTypedArrayList(LayoutRectF.CREATOR);
        startX = in.readFloat();
        startY = in.readFloat();
        mode = in.readInt();
        endX = in.readFloat();
        endY = in.readFloat();
        padding = in.readFloat();
        radius = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeTypedList(trackers);
        dest.writeTypedList(rects);
        dest.writeFloat(startX);
        dest.writeFloat(startY);
        dest.writeInt(mode);
        dest.writeFloat(endX);
        dest.writeFloat(endY);
        dest.writeFloat(padding);
        dest.writeFloat(radius);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GridLayoutInfo> CREATOR = new Creator<GridLayoutInfo>() {
        @Override
        public GridLayoutInfo createFromParcel(Parcel in) {
            return new GridLayoutInfo(in);
        }

        @Override
        public GridLayoutInfo[] newArray(int size) {
            return new GridLayoutInfo[size];
        }
    };
}
