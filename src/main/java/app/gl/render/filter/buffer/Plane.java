/*
 * Defines a ShaderDrawable named "Plane" over a GridMesh(1, 1), drawn with a new ShaderFilter.
 */
package app.gl.render.filter.buffer;

import app.gl.render.buffer.GridMesh;

public final class Plane extends ShaderDrawable {

    public Plane() {
        super("Plane", new ShaderFilter(null, null, null, 7, null), new GridMesh(1, 1));
    }
}
