package app.core.common.common;

/**
 * The member's VIP rights as last confirmed by the VIP server: level, expiry and the texts shown
 * for them.
 */
public final class VipInfo {
    public final int level;
    public final long expireTime;
    public final String title;
    public final String subtitle;
    public final String iconUrl;

    public VipInfo(int level, long expireTime, String title, String subtitle, String iconUrl) {
        this.level = level;
        this.expireTime = expireTime;
        this.title = title;
        this.subtitle = subtitle;
        this.iconUrl = iconUrl;
    }

    public int getLevel() {
        return level;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /** True while the level is positive and the expiry lies after {@code now} (milliseconds). */
    public boolean isActive(long now) {
        return level > 0 && expireTime > now;
    }

    @Override
    public String toString() {
        return "VipInfo(level=" + level + ", expireTime=" + expireTime + ", title=" + title
                + ", subtitle=" + subtitle + ", iconUrl=" + iconUrl + ")";
    }
}
