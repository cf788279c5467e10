package app.effects.image.filter;

/**
 * The two-input program "TwoInput": the vertex stage of {@link DefaultVertexFilter} (two texture
 * coordinates); the blend filters extend it with their fragment stage.
 */
public class TwoInputShaderFilter extends DefaultVertexFilter {
    @Override
    public String getFilterName() {
        return "TwoInput";
    }
}
