package app.cache6;

public final class BoolResIds {

    // Resource IDs
    public static final int abc_action_bar_embed_tabs = 2131034112;  // 0x7f050000
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;  // 0x7f050001
    public static final int o_isTablet;  // 0x7f050007

    static {
        o_isTablet = 2131034119;
    }
}
