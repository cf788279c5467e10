/*
 * Holds the sources of a GL shader program and the id of its linked program, and creates and
 * deletes that program through ShaderUtils. compile() reads the sources through the getter
 * methods, so subclasses that override getVertexSource or getFragmentSource decide what gets
 * compiled. release() deletes the program and resets both the id and the ready flag.
 */
package app.effects.image.filter;

import android.util.Log;

import app.gl.geometry.ShaderUtils;

public class ShaderProgram {
    public final String tag = "jdoe";
    public final String className = getClass().getSimpleName();
    public final String vertexSource;
    public final String fragmentSource;
    // -2 while no program is linked
    public int state;
    public final String name;
    public boolean ready;
    public boolean debug;


    /**
     * Without subclass overrides, both sources are empty and the name is none.
     */
    public ShaderProgram() {
        vertexSource = "";
        fragmentSource = "";

        state = -2;
        name = "none";
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Deletes the program under the current id before resetting that id to -2, so these calls must
     * stay in this order.
     */
    public void release() {
        ShaderUtils.INSTANCE.deleteProgram(getState());
        setState(-2);
        setReady(false);
    }

    public int getState() {
        return state;
    }

    public boolean isReady() {
        return ready;
    }

    public String getVertexSource() {
        return getVertexShader();
    }

    public String getFragmentSource() {
        return getFragmentShader();
    }

    public String getVertexShader() {
        return vertexSource;
    }

    public String getFragmentShader() {
        return fragmentSource;
    }

    public String getName() {
        return getFilterName();
    }

    public String getFilterName() {
        return name;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void compile() {
        setState(ShaderUtils.INSTANCE.createProgram(getVertexSource(), getFragmentSource()));

        String msg = "not ok";
        // A positive id counts as a linked program. Zero or less counts as failure and leaves
        // ready as it was.
        if (getState() > 0) {
            msg = "ok";
        }
        if (debug) {
            Log.w(getTag(), "jdoe " + getClassName() + " shader program: " + getState() + ", "  + msg);
        }
        if (getState() > 0) {
            setReady(true);
        }
    }

    public String getTag() {
        return tag;
    }

    public String getClassName() {
        return className;
    }
}
