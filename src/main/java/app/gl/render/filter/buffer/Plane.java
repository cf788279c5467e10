package app.gl.render.filter.buffer;

/**
 * A 1x1 plane mesh drawn with the default shader, since all three shader arguments are left at
 * their defaults.
 */
public final class Plane extends RenderObject {

    public Plane() {
        super("Plane", new ShaderFilter(null, null, null, 7, null), new PlaneMesh(1, 1));
    }
}
