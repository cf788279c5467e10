package ad.interstitial;

import androidx.annotation.NonNull;

/**
 * The reward a reward ad grants: its name and amount.
 */
public final class RewardItem {
    @NonNull public final String name;
    public final int amount;

    public RewardItem(@NonNull String name, int amount) {
        this.name = name;
        this.amount = amount;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public int getAmount() {
        return amount;
    }

    @Override
    public String toString() {
        return "RewardItem{name=" + name + ", amount=" + amount + '}';
    }
}
