/*
 * Immutable value holding an effect's name, a drawable sample resource id and an EffectType, which
 * Android can pass through a Parcel. writeToParcel writes the name, then the id, then the type's
 * constant name. The nested creator reads them back in that same order and rebuilds the type with
 * valueOf. equals and hashCode both use all three fields, so equal effects hash alike.
 */
package app.resource.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

import kotlin.jvm.internal.Intrinsics;

public final class Effect implements Parcelable {
    /**
     * Android's Parcel machinery finds this static CREATOR field by name to rebuild Effect
     * instances and arrays.
     */
    public static final Parcelable.Creator<Effect> CREATOR = new EffectCreator();

    public final String name;
    public final int sampleResourceId;
    public final EffectType type;

    /**
     * Name and type are rejected with an exception when null; sampleResourceId is stored without
     * any check.
     */
    public Effect(String name, @DrawableRes int sampleResourceId, EffectType type) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        this.name = name;
        this.sampleResourceId = sampleResourceId;
        this.type = type;
    }

    public final String getName() {
        return this.name;
    }

    public final int getSampleResourceId() {
        return this.sampleResourceId;
    }

    public final EffectType getType() {
        return this.type;
    }

    @Override // Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.name);
        out.writeInt(this.sampleResourceId);
        // Stores the constant's name, not its ordinal, so reading depends on valueOf finding that
        // exact name; an unknown name makes valueOf throw IllegalArgumentException.
        out.writeString(this.type.name());
    }

    public String toString() {
        return "Effect(name=" + this.name + ", sampleResourceId=" + this.sampleResourceId + ", type=" + this.type + ')';
    }

    private static final class EffectCreator implements Parcelable.Creator<Effect> {
        @Override
        public final Effect createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads must follow the write order (string, int, string); a null name read here fails
            // the constructor's null check.
            return new Effect(parcel.readString(), parcel.readInt(), EffectType.valueOf(parcel.readString()));
        }

        @Override
        public final Effect[] newArray(int size) {
            return new Effect[size];
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Effect other)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (this.sampleResourceId != other.sampleResourceId) {
            return false;
        }
        return this.type == other.type;
    }

    @Override
    public int hashCode() {
        // Combines fields as 31 * (31 * name.hashCode() + sampleResourceId) + type.hashCode(); for
        // example, name hash 1 and id 2 give 31 * 33 + type hash.
        int result = this.name.hashCode();
        return (31 * ((31 * result) + this.sampleResourceId)) + this.type.hashCode();
    }
}
