package app.effects.image.filter;

/**
 * The one-input program (the stage of {@link OneInputShaderProgram}, name "OneInput") that the effect
 * filters extend; a subclass names its program by overriding either getName or getFilterName.
 */
public class OneInputFilter extends OneInputShaderProgram {
    @Override
    public String getName() {
        return getFilterName();
    }

    @Override
    public String getFilterName() {
        return super.getName();
    }
}
