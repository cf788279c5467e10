/*
 * Runs the post fragment shader over the 16F-or-8-bit target from TexturedFilter.
 */
package app.gpu.filter.effect;

import app.cache2.Messages;

public class PostProcessStage
    extends TexturedFilter
{
    @Override
    public String getFragmentShader() {
        return Messages.getPostShader();
    }
}
