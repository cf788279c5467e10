package app.core.base.cutout.editor.edit;

/** How the page's reward is asked for. */
public enum EditorRewardMode {
    REWARD_NORMAL
}
