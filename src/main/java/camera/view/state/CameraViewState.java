/*
 * The saved view state for a camera view. It holds camera settings such as zoom, exposure, flash,
 * sizes, filter and several toggles, and writes them to a Parcel after the superclass state.
 * writeToParcel and the Parcel constructor must keep the same field order and types, because
 * Parcel data is read back by position; any mismatch shifts every value that follows.
 */
package camera.view.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class CameraViewState extends View.BaseSavedState {

    public float zoom;
    public float exposure;
    public boolean flashOn;
    public float ratio;

    public int orientation;
    public int cameraId;
    public int width;
    public int height;
    public int filterIndex;
    public boolean gridEnabled;
    public boolean beautyGroup;
    public boolean touchEnabled;

    public CameraViewState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeFloat(this.zoom);
        out.writeFloat(this.exposure);
        // Booleans are stored as a single byte, 1 or 0; reading treats any nonzero byte as true.
        out.writeByte(this.flashOn ? (byte) 1 : (byte) 0);
        out.writeFloat(this.ratio);
        out.writeInt(this.orientation);
        out.writeInt(this.cameraId);
        out.writeInt(this.width);
        out.writeInt(this.height);
        out.writeInt(this.filterIndex);
        out.writeByte(this.gridEnabled ? (byte) 1 : (byte) 0);
        out.writeByte(this.beautyGroup ? (byte) 1 : (byte) 0);
        out.writeByte(this.touchEnabled ? (byte) 1 : (byte) 0);
    }

    public CameraViewState(Parcel in) {
        // super(in) reads the superclass state first, matching super.writeToParcel at the start of
        // writing.
        super(in);
        this.zoom = in.readFloat();
        this.exposure = in.readFloat();
        this.flashOn = in.readByte() != 0;
        this.ratio = in.readFloat();
        this.orientation = in.readInt();
        this.cameraId = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
        this.filterIndex = in.readInt();
        this.gridEnabled = in.readByte() != 0;
        this.beautyGroup = in.readByte() != 0;
        this.touchEnabled = in.readByte() != 0;
    }

    /**
     * Android's Parcelable machinery finds this public static CREATOR field by name to rebuild
     * instances. newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<CameraViewState> CREATOR = new Parcelable.Creator<CameraViewState>() {
        @Override
        public CameraViewState createFromParcel(Parcel source) {
            return new CameraViewState(source);
        }

        @Override
        public CameraViewState[] newArray(int size) {
            return new CameraViewState[size];
        }
    };
}
