package app.cache.storage;

/**
 * 防抖动
 */
public class Throttle {

    /**
     * Shared by all callers of allowShort and allow, so any duration checks against the same last
     * time.
     */
    public static long lastShort;
    public static long lastLong;

    /** A click is let through unless another came within the last 500 ms (as allowShort). */
    public static boolean isAllowed() {
        return allowShort();
    }

    /** The notice buttons' guard: the same 500 ms window as allowShort. */
    public static boolean isFastClick() {
        return allowShort();
    }

    /** The ad dialog's cancel guard: the same 500 ms window as allowShort. */
    public static boolean isClickAllowed() {
        return allowShort();
    }

    /** The "mine" list's open guard: the same 500 ms window as allowShort. */
    public static boolean isEnabled() {
        return allowShort();
    }

    /** The home cards' guard: the same as allow. */
    public static boolean tryAcquire(long duration) {
        return allow(duration);
    }

    /** The template head list's guard: the same 500 ms window as allowShort. */
    public static boolean allow() {
        return allowShort();
    }

    public static boolean allowShort() {
        return allow(500);
    }


    public static boolean allowLong() {
        long now = System.currentTimeMillis();
        // Math.abs lets a clock moved backwards still pass once the gap exceeds 2000 ms.
        if (Math.abs(now - lastLong) > 2000) {
            lastLong = now;
            return true;
        }
        return false;
    }


    /**
     * Accepts and records the call only when more than duration ms passed since the last accepted
     * one.
     */
    public static boolean allow(long duration) {
        long now = System.currentTimeMillis();
        if (Math.abs(now - lastShort) > duration) {
            lastShort = now;
            return true;
        }
        return false;
    }
}
