package sdk.internal.data.net.api.effect.gl;

/**
 * The filter the edit renderer draws the picture through (see filter/SyncState/ToastUtil).
 */
public class ToastUtil extends sdk.internal.data.net.api.filter.SyncState.ToastUtil {
    public ToastUtil(String name, String vertexShader, String fragmentShader) {
        super(name, vertexShader, fragmentShader);
    }
}
