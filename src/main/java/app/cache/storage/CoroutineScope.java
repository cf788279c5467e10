/*
 * Immutable refund record holding an order id, a result flag, a timestamp and a signature string.
 * The two boolean getters read the same field. equals, hashCode and toString all cover all four
 * fields, so two records with identical fields compare equal and hash alike.
 */
package app.cache.storage;

import kotlin.jvm.internal.Intrinsics;

public final class CoroutineScope {
    /** The server accepted the refund request. */
    public final boolean isSuccess() {
        return refundResult;
    }

    public final boolean isRefundResult() {
        return refundResult;
    }

    @Override
    public boolean equals(Object object) {
        // Identity is checked first, so a record always equals itself without comparing fields.
        if (this != object) {
            if (object instanceof CoroutineScope) {
                CoroutineScope other = (CoroutineScope)object;
                if (Intrinsics.areEqual(this.orderId, other.orderId) && this.refundResult == other.refundResult && this.timestamp == other.timestamp && Intrinsics.areEqual(this.signature, other.signature)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // The flag adds 1 when true and 0 when false. For example, records that differ only in
        // refundResult get hash values that differ by a multiple of 31 cubed.
        int result = 31 * this.orderId.hashCode() + (this.refundResult ? 1 : 0);
        result = 31 * result + Long.hashCode(this.timestamp);
        return 31 * result + this.signature.hashCode();
    }

    public String toString() {
        return "Refund(orderId=" + this.orderId + ", refundResult=" + this.refundResult + ", timestamp=" + this.timestamp + ", signature=" + this.signature + ")";
    }

    public CoroutineScope(String orderId, boolean refundResult, long timestamp, String signature) {
        // Both strings are required non-null, so equals and hashCode can dereference them without
        // null checks.
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(signature, "signature");
        this.orderId = orderId;
        this.refundResult = refundResult;
        this.timestamp = timestamp;
        this.signature = signature;
    }
    public final String orderId;
    public final boolean refundResult;
    public final long timestamp;
    public final String signature;
}
