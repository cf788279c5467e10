/*
 * Fills drawn geometry with a grey checkerboard of 36-pixel squares anchored to window coordinates
 * rather than to the shape.
 */
package app.effects.image.filter;

public class GroundTileFilter extends ShaderProgram {
    @Override
    public String getVertexShader() {
        return this.vertexShader;
    }

    @Override
    public String getFragmentShader() {
        return this.fragmentShader;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getClassName() {
        return this.className;
    }

    public final String name = "GroundTile";
    public final String className = GroundTileFilter.class.getSimpleName();
    /**
     * Passes aPosition through unchanged, so callers must supply positions already in clip space.
     */
    public final String vertexShader = "\n            precision mediump float;\n            \n            attribute vec4 aPosition;\n            \n            void main()\n            {\n                gl_Position = aPosition;\n            }\n        ";
    /**
     * Each 72-pixel period splits into quadrants: lower-left and upper-right take grey 248, the
     * other two take grey 218. A pixel centred at (10.5, 50.5) has rx 10.5 and ry 50.5, so it gets
     * 218. The red start value is always overwritten.
     */
    public final String fragmentShader = "\n            precision mediump float;\n\n            void main()\n            {\n                vec2 xy = gl_FragCoord.xy;\n                vec4 finalColor = vec4(1.0, 0.0, 0.0, 1.0);\n                vec4 color0 = vec4(vec3(248.0/255.0), 1.0);\n                vec4 color1 = vec4(vec3(218.0/255.0), 1.0);\n                float rx = mod(xy.x, 72.0);\n                float ry = mod(xy.y, 72.0);\n                if ((rx<=36.0 && ry<=36.0) || (rx>=36.0&& ry>=36.0)) {\n                    finalColor = color0;\n                } else {\n                    finalColor = color1;\n                }\n                gl_FragColor = finalColor;\n            }\n        ";
}
