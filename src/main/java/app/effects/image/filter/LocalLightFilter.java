package app.effects.image.filter;

/**
 * The program the shader manager links under "LocalLight": the one-input stage drawing its
 * texture as it is.
 */
public final class LocalLightFilter extends OneInputShaderProgram {
    @Override
    public String getName() {
        return "LocalLight";
    }
}
