package app.gl.render.buffer;

/**
 * A named uniform of a shader filter: its location in the program and the value uploaded to it on
 * each draw.
 */
public final class ShaderUniform {
    public final int location;
    public Object value;

    public ShaderUniform(int location, Object value) {
        this.location = location;
        this.value = value;
    }

    public int getLocation() {
        return location;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
