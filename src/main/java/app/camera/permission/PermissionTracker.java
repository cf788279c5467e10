package app.camera.permission;

import android.content.Context;
import app.ads.camera.module.bridge.ConfigHost;

/**
 * 定义基本配置的工具类
 */

public class PermissionTracker {

    /**
     * A single static Builder holds the configuration for the whole process, and it is created
     * lazily by getBuilder.
     */
    public static Builder builder;

    /**
     * getHost creates a Builder if none exists, so it never fails on a missing builder, but it
     * returns null until setHost has been called.
     */
    public static ConfigHost getHost() {
        return PermissionTracker.getBuilder().host;
    }

    /**
     * Both a missing builder and a builder with no host throw the same message, so callers cannot
     * tell which of the two failed.
     */
    public static void checkConfig() throws Exception {
        if (builder != null) {
            if (builder.host == null) {
                throw new Exception("config must not be null");
            }

        } else {
            throw new Exception("config must not be null");
        }
    }

    public static synchronized Builder getBuilder() {
        if (builder == null) {
            builder = new Builder();
        }
        return builder;
    }

    /**
     * The context argument is not used. This path checks without the lock first, then locks and
     * checks again, so only one Builder is ever created even when threads race. The field is not
     * volatile, though.
     */
    public static Builder getBuilder(Context context) {
        if (builder == null) {
            synchronized (PermissionTracker.class) {
                if (builder == null) {
                    builder = new Builder();
                }
            }
        }
        return builder;
    }


    public static final PermissionTracker INSTANCE = new PermissionTracker();

    /**
     * The tracker of the permission pages. Events go to the configured host and are dropped while
     * no host is set.
     */
    public static PermissionTracker getInstance() {
        return INSTANCE;
    }

    /** A permission event: the permission, the action on it, where it was asked from, a label. */
    public void track(String permission, String action, String fromType, String label) {
        ConfigHost host = getHost();
        if (host != null) {
            host.reportQuadEvent(permission, action, fromType, label);
        }
    }

    /** A page event with the source it came from. */
    public void track(String event, String fromType) {
        ConfigHost host = getHost();
        if (host != null) {
            host.reportSourceEvent(event, null, null, fromType);
        }
    }

    /** The permission page was shown. */
    public void record(String event, String fromType) {
        track(event, fromType);
    }

    /** The user was sent to a permission screen. */
    public void trackAccess(String event, String fromType) {
        track(event, fromType);
    }

    /** The user confirmed going on to a permission screen. */
    public void trackDone(String event, String fromType) {
        track(event, fromType);
    }

    public static class Builder {

        public ConfigHost host;

        public Builder setHost(ConfigHost host) {
            this.host = host;
            return this;
        }

        /**
         * build keeps the values it has and only checks them, throwing if no host has been set.
         */
        public void build() throws Exception {
            PermissionTracker.checkConfig();
        }
    }

}
