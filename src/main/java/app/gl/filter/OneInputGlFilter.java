package app.gl.filter;

/**
 * The one-input filter: draws its input through the program linked under its name, as
 * {@link BaseFilter} does; its subclasses set their uniforms in {@link #onApplyUniforms()}.
 */
public class OneInputGlFilter extends BaseFilter {
}
