package app.core.main.feature.cutout.edit.reward;

public class RewardHelper {
}
