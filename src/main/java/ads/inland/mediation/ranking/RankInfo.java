package ads.inland.mediation.ranking;

/**
 * Priority of an ad source within its unit's strategy: a lower priority is tried first.
 */
public final class RankInfo {
    public final int priority;
    public final int weight;

    public RankInfo(int priority, int weight) {
        this.priority = priority;
        this.weight = weight;
    }

    @Override
    public String toString() {
        return "RankInfo{priority=" + priority + ", weight=" + weight + '}';
    }
}
