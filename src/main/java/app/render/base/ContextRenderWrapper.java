package app.render.base;

import app.render.base.context.RenderContext;
import app.render.shader.PassThroughShader;

/**
 * Creation runs the context before the delegate. Destruction runs in the reverse order, so the
 * delegate is torn down while the context still exists.
 */
public class ContextRenderWrapper implements RenderLifecycle {

    public RenderContext context;
    public RenderLifecycle delegate;

    public ContextRenderWrapper(RenderLifecycle delegate) {
        this.delegate = delegate;
        context = new RenderContext();
        // PassThroughShader.setup is called only when a delegate is present.
        if (delegate != null) {
            PassThroughShader.setup(context.getTextureId(), false, true);
        }
    }

    @Override
    public void create() {
        context.create();
        if (delegate != null) {
            delegate.create();
        }
    }

    @Override
    public void destroy() {
        if (delegate != null) {
            delegate.destroy();
        }
        context.destroy();
    }

    @Override
    public void rotate(int degree) {
        // With a delegate, only the delegate turns, by the mapped angle, and the context keeps its
        // rotation.
        if (delegate != null) {
            delegate.rotate(context.mapRotation(degree));
        } else {
            context.rotate(degree);
        }
    }

    public float[] getVertices() {
        return context.getVertices();
    }

    /**
     * Types other than 0, 1 and 2 leave the current mode unchanged.
     */
    public void setMode(int type) {
        if (type == 2) {
            context.setMode(PassThroughShader.getMode2());
        } else if (type == 1) {
            context.setMode(PassThroughShader.getMode1());
        } else if (type == 0) {
            context.setMode(PassThroughShader.getMode0());
        }
    }

    @Override
    public void resize(int width, int height) {
        context.resize(width, height);
        if (delegate != null) {
            delegate.resize(width, height);
        }
    }

    public RenderContext getContext() {
        return context;
    }
}
