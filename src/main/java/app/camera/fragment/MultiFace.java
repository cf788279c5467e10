/*
 * Immutable value describing one detected face by an id, a gender code and a face id, with
 * equality, hashing and text form built from all three fields.
 */
package app.camera.fragment;

import kotlin.jvm.internal.Intrinsics;

public final class MultiFace {
    public final String id;
    public final int gender;
    public final String faceId;
    
    public MultiFace(String id, int gender, String faceId) {
        // Null id or faceId fails here with an exception, so later hashCode calls can dereference
        // them safely.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(faceId, "faceId");
        this.id = id;
        this.gender = gender;
        this.faceId = faceId;
    }

    public final String getFaceId() {
        return faceId;
    }

    public final boolean isMale() {
        // Only code 1 counts as male; any other value returns false.
        return gender == 1;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Two faces are equal only when id, gender and faceId all match.
        if (!(o instanceof MultiFace)) return false;
        MultiFace multiFace = (MultiFace) o;
        if (!Intrinsics.areEqual(id, multiFace.id)) return false;
        if (gender != multiFace.gender) return false;
        if (!Intrinsics.areEqual(faceId, multiFace.faceId)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals with the usual multiplier of 31, so equal faces
        // always hash alike.
        int result = id.hashCode();
        result = 31 * result + gender;
        result = 31 * result + faceId.hashCode();
        return result;
    }
    
    @Override
    public String toString() {
        return "MultiFace(id=" + this.id + ", gender=" + this.gender + ", faceId=" + this.faceId + ")";
    }
}
