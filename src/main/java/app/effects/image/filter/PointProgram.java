/*
 * Draws points given in pixel positions as solid opaque cyan squares uPointSize pixels wide,
 * converting them to clip space in the vertex shader.
 */
package app.effects.image.filter;

public class PointProgram extends ShaderProgram {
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

    public final String name = "PointV0";
    public final String className = PointProgram.class.getSimpleName();
    /**
     * With uWidth 100 and uHeight 200, a point at (25, 50) maps to (-0.5, -0.5). When uUpDownFlip
     * is positive its y first becomes 200 - 50 = 150, giving (-0.5, 0.5). z is 0 and w is 1, so no
     * perspective divide changes xy.
     */
    public final String vertexShader = "\n            precision highp float;\n            \n            attribute vec4 aPosition;\n            uniform float uWidth;\n            uniform float uHeight;\n            uniform float uPointSize;\n            uniform int uUpDownFlip;\n\n            void main()\n            {\n                vec2 originXY = aPosition.xy;\n                if (uUpDownFlip > 0) originXY.y = uHeight - originXY.y;\n                vec2 xy = 2.0*originXY/vec2(uWidth, uHeight)-vec2(1.0);\n                gl_Position.xy = xy;\n                gl_Position.zw = vec2(0.0, 1.0);\n                gl_PointSize = uPointSize;\n            }\n        ";
    public final String fragmentShader = "\n            precision highp float;\n            \n            void main()\n            {\n                gl_FragColor = vec4(0.0, 1.0, 1.0, 1.0);\n            }\n        ";
}
