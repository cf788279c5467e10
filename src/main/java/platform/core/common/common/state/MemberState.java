package platform.core.common.common.state;

/**
 * Membership state of the signed-in user at one moment: whether VIP is active and until when.
 */
public final class MemberState {
    public final boolean active;
    public final long expireTime;

    public MemberState(boolean active, long expireTime) {
        this.active = active;
        this.expireTime = expireTime;
    }

    public boolean isActive() {
        return active;
    }

    public long getExpireTime() {
        return expireTime;
    }

    /** True when the user has no running VIP and would have to buy it. */
    public boolean needsPurchase() {
        return !active;
    }

    @Override
    public String toString() {
        return "MemberState(active=" + active + ", expireTime=" + expireTime + ")";
    }
}
