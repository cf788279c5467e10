package com.account.sdk.core.impl.state;

/**
 * Stand-in for the account SDK's unlock state (closed code): no account is signed in here, so
 * nothing is unlocked or granted.
 */
public final class UnlockState {
    private UnlockState() {
    }

    public static boolean isUnlocked() {
        return false;
    }

    public static boolean isGranted() {
        return false;
    }
}
