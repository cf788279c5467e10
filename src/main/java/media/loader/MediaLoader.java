package media.loader;

import android.content.Context;

/**
 * 素材加载器
 * <p/>
 * 实现类需要确保同一时刻只有一次加载，也就是如果前一次加载没有完毕，
 * 应当忽略后续的加载请求
 */
public interface MediaLoader {

    /**
     * 素材加载器的提供器，通过该提供器获取要使用的加载器
     */
    interface LoaderProvider {
        /**
         * 方法用于提供素材加载器
         */
        MediaLoader provide();
    }

    /**
     * 加载结果的回调，返回成功与否、错误码以及结果对象
     * <p/>
     * 如果成功，错误码为0
     * 如果没有拿到结果，错误码为-1
     */
    interface ResultCallback {
        /**
         * errorCode is 0 on success and -1 when no result was received. object may be null in that
         * case.
         */
        void onResult(boolean success, int errorCode, Object object);
    }

    /**
     * 触发素材加载的方法，结果通过回调返回。当失败返回情况下，errorCode可以用来判断错误码
     *
     * @param context       加载使用的上下文
     * @param loadParameter 加载参数
     * @param callback      加载结果的回调
     */
    void load(Context context, String loadParameter, ResultCallback callback);
}
