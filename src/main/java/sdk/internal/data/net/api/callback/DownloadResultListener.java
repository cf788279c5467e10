package sdk.internal.data.net.api.callback;

/**
 * Callback for a download result; success carries a status code and the entity, failure only a
 * code.
 */
public interface DownloadResultListener<T> {
    /**
     * 回调信息
     *
     * @param code 状态
     * @param t 实体
     */
    void onSuccess(int code, T t);

    /**
     * 错误信息
     *
     * @param code 状态
     */
    void onError(int code);
}
