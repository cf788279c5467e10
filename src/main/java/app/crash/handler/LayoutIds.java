/*
 * Holds int constants named after layouts, mostly notification templates; being compile-time
 * constants, they are inlined into any class that reads them. Values rise strictly down the list,
 * and the notification_template entries from big_media through part_time are consecutive, each one
 * above the last.
 */
package app.crash.handler;

public final class LayoutIds {
    public static final int layout_fragment_privacy = 2131559461;
    public static final int notification_action = 2131559585;
    public static final int notification_action_tombstone = 2131559586;
    public static final int notification_media_action = 2131559588;
    public static final int notification_media_cancel_action = 2131559589;
    public static final int notification_template_big_media = 2131559593;
    public static final int notification_template_big_media_custom = 2131559594;
    public static final int notification_template_big_media_narrow = 2131559595;
    public static final int notification_template_big_media_narrow_custom = 2131559596;
    public static final int notification_template_custom_big = 2131559597;
    public static final int notification_template_icon_group = 2131559598;
    public static final int notification_template_lines_media = 2131559599;
    public static final int notification_template_media = 2131559600;
    public static final int notification_template_media_custom = 2131559601;
    public static final int notification_template_part_chronometer = 2131559602;
    public static final int notification_template_part_time = 2131559603;
}
