package app.gl.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import static android.opengl.GLES31.GL_FRAMEBUFFER;
import static android.opengl.GLES31.glBindFramebuffer;

/**
 * Binds the given framebuffer when invoked as a Kotlin callback, for example through
 * ColorTileFilter.runGl.
 */
public final class FramebufferBinder implements Function0<Unit> {

    public final int fbo;

    public FramebufferBinder(int fbo) {
        this.fbo = fbo;
    }

    @Override
    public Unit invoke() {
        invokeGl();
        return Unit.INSTANCE;
    }

    public final void invokeGl() {
        // Later GL draws go to this fbo until another framebuffer is bound.
        glBindFramebuffer(GL_FRAMEBUFFER, fbo);
    }
}
