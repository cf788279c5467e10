package ads.inland.mediation.interstitial;

public class RewardInfo {
    public String type;

    public String getType() {
        return type;
    }
}
