package app.adkit.ads.core.format.reward;

public class RewardAdLoader {
    public interface Callback {
    }
}
