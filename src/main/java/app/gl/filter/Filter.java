package app.gl.filter;

/**
 * Named uniforms that a filter registers once ({@link BaseFilter#addUniform}) and uploads each
 * draw, and the int upload helper under the name some filters call it by.
 */
public final class Filter {
    private Filter() {
    }

    public static void setIntUniform(GlCommon filter, int location, int value, String code, int mask, Object marker) {
        GlCommon.setInt$default(filter, location, value, code, mask, marker);
    }

    public static void setFloatUniform(GlCommon filter, int location, float value, String code, int mask, Object marker) {
        GlCommon.setFloat$default(filter, location, value, code, mask, marker);
    }

    /** A uniform's name in the shader and its location there, -1 until looked up. */
    public abstract static class Uniform {
        public final String name;
        public int location;

        protected Uniform(String name, int location) {
            this.name = name;
            this.location = location;
        }

        public String getName() {
            return name;
        }

        public int getLocation() {
            return location;
        }

        public void setLocation(int location) {
            this.location = location;
        }
    }

    public static final class FloatUniform extends Uniform {
        public float value;

        public FloatUniform(String name, int location, float value) {
            super(name, location);
            this.value = value;
        }

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = value;
        }
    }

    public static final class IntUniform extends Uniform {
        public int value;

        public IntUniform(String name, int location, int value) {
            super(name, location);
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
