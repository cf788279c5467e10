/*
 * Holds a mutable title and subtitle for a tab, and its toString formats the title through a
 * decoded pattern. It implements Parcelable with a creator that pairs with writeToParcel.
 */
package app.config.loader.model.label;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public final class TabLabel implements Parcelable {

    public String title;
    public String subtitle;

    @Override
    public String toString() {
        return String.format(StringDecryptor.decode("EQtNPU1b"), title);
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setSubtitle(String str) {
        this.subtitle = str;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public TabLabel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNull(parcel, StringDecryptor.decode("Dh9N"));
        // Writes only a single marker int, so on the receiving side title and subtitle start as
        // null in the instance built by the no-argument constructor.
        parcel.writeInt(1);
    }

    public static final Creator<TabLabel> CREATOR = new TabLabelCreator();

    private static final class TabLabelCreator implements Creator<TabLabel> {
        @Override
        public final TabLabel[] newArray(int i) {
            return new TabLabel[i];
        }

        @Override
        public final TabLabel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNull(parcel, StringDecryptor.decode("EQtLNggN"));
            // Consumes the marker so the parcel position matches what writeToParcel wrote.
            parcel.readInt();
            return new TabLabel();
        }
    }
}
