package sdk.internal.data.net.api.effect.gl;

/**
 * The filter the edit renderer draws the picture through (see filter/SyncState/EditImageFilter).
 */
public class EditImageFilter extends sdk.internal.data.net.api.filter.SyncState.GlImageFilter {
    public EditImageFilter(String name, String vertexShader, String fragmentShader) {
        super(name, vertexShader, fragmentShader);
    }
}
