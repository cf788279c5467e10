/*
 * A filter whose only custom behaviour is returning Messages.getBloomName() as its shader.
 */
package app.effects.bloom;

import app.cache2.Messages;
import engine.graphics.gl.filter.BaseFilter;

public class BloomTexture extends BaseFilter {
    @Override
    public String shaderName() {
        return Messages.getBloomName();
    }
}
