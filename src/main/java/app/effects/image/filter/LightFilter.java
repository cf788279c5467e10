package app.effects.image.filter;

/**
 * The program the shader manager links under "Light": the one-input stage drawing its texture
 * as it is.
 */
public final class LightFilter extends OneInputShaderProgram {
    @Override
    public String getName() {
        return "Light";
    }
}
