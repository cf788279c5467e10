package app.sdk.ads.DownloadTask.DownloadTask.util.DownloadTask.DownloadTask;

public enum AdPriceType {
    /**
     * 价格类型
     * bidding：竞价；
     * waterfall_floor：瀑布流地板价；
     * waterfall_target：瀑布流目标价；
     * weekly_avg_cpm：过去一周平均cmp；
     * unknown_price：暂时未知；
     */
    bidding,
    /**
     * Each value's meaning is in the comment above bidding.
     */
    waterfall_floor,
    waterfall_target,
    weekly_avg_cpm,
    unknown_price,
}
