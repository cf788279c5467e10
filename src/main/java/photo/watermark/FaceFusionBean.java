/*
 * Immutable value holding three non-null strings. The constructor rejects a null in any of them.
 * Equality, hashing and the text form all cover the same three fields in the same order, so two
 * instances built from equal strings are interchangeable as hash keys.
 */
package photo.watermark;

import kotlin.jvm.internal.Intrinsics;

public final class FaceFusionBean {
    public final String mid;
    public final String url;
    public final String resultId;

    public FaceFusionBean(String mid, String url, String resultId) {
        // Each check throws before any field is assigned, so no partly filled instance is ever
        // created.
        Intrinsics.checkNotNullParameter(mid, "mid");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(resultId, "resultId");
        this.mid = mid;
        this.url = url;
        this.resultId = resultId;
    }

    public final String getResultId() {
        return resultId;
    }

    public final String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FaceFusionBean) {
            FaceFusionBean other = (FaceFusionBean) obj;
            if (!Intrinsics.areEqual(this.mid, other.mid)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.url, other.url)) {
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
        // Standard 31-based combine of mid, url and resultId in that order: with field hashes 1, 2
        // and 3 the result is 31*(31*1+2)+3 = 1026.
        int result = this.mid.hashCode();
        return (31 * ((31 * result) + this.url.hashCode())) + this.resultId.hashCode();
    }

    @Override
    public String toString() {
        return "FaceFusionBean(mid=" + this.mid + ", url=" + this.url + ", resultId=" + this.resultId + ")";
    }
}
