/*
 * Keeps a matrix and a Projection, and on setProjection rebuilds its vertices from both using
 * QuadUtils.transform.
 */
package app.render.shader;

import android.content.res.Resources;

import app.render.base.Projection;
import app.render.base.QuadUtils;
import app.render.gl.util.MatrixUtils;

public class TransformShader extends GlProgram {
    public float[] m;
    public Projection p;

    public TransformShader(Resources res) {
        super(res, "shader/base.vert", "shader/base.frag");
        initMatrix();
    }

    public final void initMatrix(){
        m = MatrixUtils.createMatrix();
        // On the constructor's call p is still null, so a default Projection is always made.
        if(p==null) {
            p = new Projection();
        }
    }

    public void setProjection(Projection projection){
        p = projection;
        // Uses the newly set projection together with the current matrix.
        setVertices(QuadUtils.transform(m, p));
    }
}
