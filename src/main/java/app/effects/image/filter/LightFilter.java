package app.effects.image.filter;

/**
 * The program the shader manager links under "Light": the one-input stage drawing its texture
 * as it is.
 */
public final class LightFilter extends AbstractAdLoader {
    @Override
    public String getName() {
        return "Light";
    }
}
