/*
 * Exposes shader uniforms as a map keyed by string through getAttributes.
 */
package app.gl.render.buffer;

import java.util.Map;

public interface ShaderUniformSource {
    Map<String, ShaderUniform> getAttributes();
}
