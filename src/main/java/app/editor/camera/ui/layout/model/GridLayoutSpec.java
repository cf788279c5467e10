package app.editor.camera.ui.layout.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads.camera.module.puzzle.layout.Orientation;

public class GridLayoutSpec implements Parcelable {

    public int index;
    public int orientation;
    public int gap;
    public int rows;
    public int columns;
    public int margin;

    public GridLayoutSpec() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeInt(orientation);
        dest.writeInt(gap);
        dest.writeInt(rows);
        dest.writeInt(columns);
        dest.writeInt(margin);
    }

    public Orientation.Direction getOrientation() {
        if (orientation == 0) {
            return Orientation.Direction. HORIZONTAL;
        } else {
            return Orientation.Direction.VERTICAL;
        }
    }

    public GridLayoutSpec(Parcel in) {
        index = in.readInt();
        orientation = in.readInt();
        gap = in.readInt();
        rows = in.readInt();
        columns = in.readInt();
        margin = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GridLayoutSpec> CREATOR = new Creator<GridLayoutSpec>() {
        @Override
        public GridLayoutSpec createFromParcel(Parcel in) {
            return new GridLayoutSpec(in);
        }

        @Override
        public GridLayoutSpec[] newArray(int size) {
            return new GridLayoutSpec[size];
        }
    };
}
