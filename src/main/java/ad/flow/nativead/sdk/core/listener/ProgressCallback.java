package ad.flow.nativead.sdk.core.listener;

/**
 * 回调方法接口
 */
public interface ProgressCallback {
    /**
     * 进度回调
     *
     * @param percent 进度值
     */
    void onProgress(int percent);
}
