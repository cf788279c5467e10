package ad.flow.nativead.sdk.core.crypto;

/**
 * 广告位映射接口
 * 定义了广告位名称到广告单元 id 与缓存 key 的映射方法
 */
public interface PlacementMapping {
    /**
     * 广告单元 id
     * @param data 广告位名称
     * @return 该广告位的广告单元 id
     */
    String encrypt(String data);

    /**
     * 缓存 key
     * @param data 广告位名称
     * @return 该广告位的缓存 key
     */
    String decrypt(String data);
}
