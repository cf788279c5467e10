package app.render.base;

/** A render's life on the GL thread: made, turned, resized, torn down. */
public interface RenderLifecycle {
    void create();

    void destroy();

    void rotate(int degree);

    void resize(int width, int height);
}
