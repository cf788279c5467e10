/*
 * Stand-in for the billing SDK's pay check (a closed SDK, not rebuilt here). Like every billing
 * stand-in it answers unpaid: a paid resource always still needs paying.
 */
package app.billing.sdk.api.impl.check;

public final class PayChecker {
    private PayChecker() {
    }

    /** Whether the resource {@code key} must still be paid for before it is used. */
    public static boolean isPayRequired(String key) {
        return true;
    }
}
