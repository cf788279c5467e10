package photo.watermark;

import java.util.Objects;

/**
 * Immutable result for one detected face. Equality compares every field.
 */
public final class FaceInfo {
    public final int ageMax;
    public final int ageMin;
    public final String checksum;
    public final int faceCount;
    public final String gender;
    public final FaceFortune fortune;
    public final int index;
    public final FaceRect location;
    public final String rate;
    public final String resultId;
    public final int score;
    public final String desc;
    public final int flags;

    public FaceInfo(int index, String gender, int ageMin, int ageMax, int score, String desc, FaceRect location, int faceCount, int flags, String checksum, String rate, FaceFortune fortune, String resultId) {
        this.index = index;
        this.gender = gender;
        this.ageMin = ageMin;
        this.ageMax = ageMax;
        this.score = score;
        this.desc = desc;
        this.location = location;
        this.faceCount = faceCount;
        this.flags = flags;
        this.checksum = checksum;
        this.rate = rate;
        this.fortune = fortune;
        this.resultId = resultId;
    }

    public final int getAgeMin() {
        return this.ageMin;
    }

    public final int getScore() {
        return this.score;
    }

    public final FaceFortune getFortune() {
        return this.fortune;
    }

    /**
     * Only the exact lowercase string "male" counts; null or any other casing is false.
     */
    public final boolean isMale() {
        return Objects.equals(this.gender, "male");
    }

    public final String getRate() {
        return this.rate;
    }

    public final String getResultId() {
        return this.resultId;
    }

    public final String getChecksum() {
        return this.checksum;
    }

    public final int getFaceCount() {
        return this.faceCount;
    }

    /** The face's box, as the baby prediction reads it. */
    public final FaceRect getRect() {
        return getLocation();
    }

    /** The face's checksum, as the baby prediction sends it. */
    public final String getTag() {
        return getChecksum();
    }

    public final FaceRect getLocation() {
        return this.location;
    }

    /** The face's box in the picture the server saw. */
    public final FaceRect getCropRect() {
        return this.location;
    }

    /** Width of the picture the face was found in (the 8th constructor argument). */
    public final int getImageWidth() {
        return this.faceCount;
    }

    /** The same width, as the face overlay names it. */
    public final int getSourceWidth() {
        return this.faceCount;
    }

    /** Height of the picture the face was found in (the 9th constructor argument). */
    public final int getImageHeight() {
        return this.flags;
    }

    public final String getDesc() {
        return this.desc;
    }

    /** The face's id in the server's answer (the fun effects' name for index). */
    public final int getId() {
        return this.index;
    }

    /** Whether the face is a man's, as the gender effect asks it. */
    public final boolean isChecked() {
        return isMale();
    }

    /** The checksum of the uploaded picture the face was found in, which the effects' requests name it by. */
    public final String getImagePath() {
        return this.checksum;
    }

    public final String getPath() {
        return this.checksum;
    }

    public final String getGender() {
        return this.gender;
    }

    @Override
    public String toString() {
        // Uses the absolute difference, so the width is positive even if left and right are
        // swapped; a null location throws here.
        return "location width = " + Math.abs(this.location.getLeft() - this.location.getRight());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FaceInfo)) {
            return false;
        }
        FaceInfo faceInfo = (FaceInfo) obj;
        // Keep this field order and set in step with hashCode, so equal objects always hash alike.
        if (this.index != faceInfo.index || !Objects.equals(this.gender, faceInfo.gender)) {
            return false;
        }
        if (this.ageMin != faceInfo.ageMin) {
            return false;
        }
        if (this.ageMax != faceInfo.ageMax) {
            return false;
        }
        if (this.score != faceInfo.score) {
            return false;
        }
        if (!Objects.equals(this.desc, faceInfo.desc)) {
            return false;
        }
        if (!Objects.equals(this.location, faceInfo.location)) {
            return false;
        }
        if (this.faceCount != faceInfo.faceCount) {
            return false;
        }
        if (this.flags != faceInfo.flags) {
            return false;
        }
        if (!Objects.equals(this.checksum, faceInfo.checksum)) {
            return false;
        }
        if (!Objects.equals(this.rate, faceInfo.rate)) {
            return false;
        }
        if (!Objects.equals(this.fortune, faceInfo.fortune)) {
            return false;
        }
        if (!Objects.equals(this.resultId, faceInfo.resultId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier chain in field order. Gender, desc, location, checksum, rate and
        // resultId must be non-null here or this throws, although equals accepts nulls.
        int hashCode = (((((((((((((((((this.index * 31) + this.gender.hashCode()) * 31) + this.ageMin) * 31) + this.ageMax) * 31) + this.score) * 31) + this.desc.hashCode()) * 31) + this.location.hashCode()) * 31) + this.faceCount) * 31) + this.flags) * 31) + this.checksum.hashCode();
        int hashCode2 = ((hashCode * 31) + this.rate.hashCode()) * 31;
        FaceFortune faceFortune = this.fortune;
        // Fortune is the only field hashed null-safely, contributing 0 when absent.
        return ((hashCode2 + (faceFortune == null ? 0 : faceFortune.hashCode())) * 31) + this.resultId.hashCode();
    }

    /** The face's id on the server (its result id). */
    public final String getFaceId() {
        return resultId;
    }
}
