package app.gl.render.filter.buffer;

/**
 * A linked GL program that a geometry draws with: it is put in use, then the geometry feeds the
 * attributes at these locations.
 */
public interface ShaderProgram {
    void use();

    int getPositionHandle();

    int getTexCoordHandle();

    int getAltTexCoordHandle();

    default void useProgram() {
        use();
    }

    default int getPositionLocation() {
        return getPositionHandle();
    }

    default int getTexCoordLocation() {
        return getTexCoordHandle();
    }
}
