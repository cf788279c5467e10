/*
 * Value holding an image URL, an integer coeff and a result id, plus a mutable label. Equality,
 * hashing and the text form use only url, coeff and resultId, so changing label never alters an
 * instance's identity in hash collections. getImageUrl and getUrl both return url, and getId and
 * getCoeff both return coeff.
 */
package photo.watermark;

import kotlin.jvm.internal.Intrinsics;

public final class TricksBean {
    public final int coeff;
    public final String resultId;
    public final String url;

    /**
     * coeff is a primitive, so only the two strings are null-checked.
     */
    public TricksBean(String url, int coeff, String resultId) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(resultId, "resultId");
        this.url = url;
        this.coeff = coeff;
        this.resultId = resultId;
    }

    /** The name the result page shows for the picture; empty unless set. */
    public String label = "";

    public final String getImageUrl() {
        return url;
    }

    public final int getId() {
        return coeff;
    }

    public final String getLabel() {
        return label;
    }

    public final int getCoeff() {
        return this.coeff;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getResultId() {
        return this.resultId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TricksBean) {
            TricksBean other = (TricksBean) obj;
            if (!Intrinsics.areEqual(this.url, other.url)) {
                return false;
            }
            if (this.coeff != other.coeff) {
                return false;
            }
            if (!Intrinsics.areEqual(this.resultId, other.resultId)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = this.url.hashCode();
        // Combines url, coeff and resultId in that order: with url hash 0, coeff 5 and resultId
        // hash 0 the result is 31*(31*0+5)+0 = 155.
        return (31 * ((31 * result) + this.coeff)) + this.resultId.hashCode();
    }

    @Override
    public String toString() {
        return "TricksBean(url=" + this.url + ", coeff=" + this.coeff + ", resultId=" + this.resultId + ")";
    }
}
