package app.ads.camera.module.cutout.edit;

/** The reward the page's unlock asks for. */
public enum RewardType {
    REWARD_NORMAL
}
