package app.core.face.resource.material;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable value identifying one resource; resourceId is required while path may be null.
 */
public final class ResourceKey {
    public final int oneClassifyId;
    public final int topicId;
    public final String resourceId;
    public final String path;

    public ResourceKey(int oneClassifyId, int topicId, String resourceId, String path) {
        Intrinsics.checkNotNullParameter(resourceId, "resourceId");
        this.oneClassifyId = oneClassifyId;
        this.topicId = topicId;
        this.resourceId = resourceId;
        this.path = path;
    }


    /**
     * Compares all four fields; path uses a null-tolerant equality check.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ResourceKey) {
                ResourceKey appContext2 = (ResourceKey) other;
                if (this.oneClassifyId != appContext2.oneClassifyId) {
                    return false;
                }

                if (this.topicId != appContext2.topicId) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.resourceId, appContext2.resourceId)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.path, appContext2.path)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    /**
     * Null path contributes 0; for example ids 1, 2, resource hash 5 and null path give
     * ((1*31+2)*31+5)*31 = 31868.
     */
    public int hashCode() {
        int result = (
            (this.oneClassifyId * 31 + this.topicId) * 31 + this.resourceId.hashCode())
            * 31;
        String pathValue = this.path;
        int pathHash;
        if (pathValue != null) {
            pathHash = pathValue.hashCode();
        } else {
            pathHash = 0;
        }

        return result + pathHash;
    }

    /**
     * The label differs from the class name, so logs show DownLoadMessage.
     */
    public String toString() {
        return
            "DownLoadMessage(oneClassifyId="
                + this.oneClassifyId + ", topicId=" +
                this.topicId + ", resourceId="
                + this.resourceId + ", path=" +
                this.path + ")";
    }
}
