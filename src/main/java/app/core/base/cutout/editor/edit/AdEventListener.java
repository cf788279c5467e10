package app.core.base.cutout.editor.edit;

/** How the page's reward is asked for. */
public enum AdEventListener {
    REWARD_NORMAL
}
