package app.internal.data.net.api;

import java.util.concurrent.atomic.AtomicReference;

import sdk.internal.data.net.api.BooleanCheck;

/** The member state the filter rows read (none set: not a member). */
public final class Settings {
    public static final AtomicReference<BooleanCheck> instance = new AtomicReference<>();

    private Settings() {
    }
}
