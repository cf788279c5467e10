package app.ads.camera.module.cutout.edit;

/** How the page's reward is given. */
public enum RewardMode {
    REWARD_NORMAL
}
