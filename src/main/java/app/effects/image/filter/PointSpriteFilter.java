/*
 * Draws point sprites at pixel positions and textures each one with the whole bound image. The
 * vertex shader turns pixel positions into clip space and sets the point size. The fragment shader
 * samples across the sprite's own area.
 */
package app.effects.image.filter;

public class PointSpriteFilter extends ShaderProgram {
    public final String className;
    public final String name;
    public final String vertexShader;
    public final String fragmentShader;

    public PointSpriteFilter() {
        this.className = PointSpriteFilter.class.getSimpleName();
        this.name = "PointSpriteV0";
        // A pixel position is mapped to clip space as 2*xy/size - 1, so x = 0 gives -1, uWidth/2
        // gives 0 and uWidth gives 1. Flipping mirrors y about uHeight before that mapping. z is 0
        // and w is 1, and each point is uSize pixels across.
        this.vertexShader = "\n            precision highp float;\n            \n            attribute vec4 aPosition;\n            uniform float uWidth;\n            uniform float uHeight;\n            uniform float uSize;\n            uniform int uUpDownFlip;\n\n            void main()\n            {\n                vec2 originXY = aPosition.xy;\n                if (uUpDownFlip > 0) originXY.y = uHeight - originXY.y;\n                vec2 xy = 2.0*originXY/vec2(uWidth, uHeight)-vec2(1.0);\n                gl_Position.xy = xy;\n                gl_Position.zw = vec2(0.0, 1.0);\n                gl_PointSize = uSize;\n            }\n        ";
        // gl_PointCoord spans 0 to 1 across each point, so the full texture is stretched over
        // every sprite. Because the mix weight is 0.0, the blue constant has no effect on the
        // output.
        this.fragmentShader = "\n            precision highp float;\n            uniform sampler2D uTexture0;\n            \n            void main()\n            {\n                vec4 color = texture2D(uTexture0, gl_PointCoord);\n                vec4 color1 = vec4(0.0, 0.0, 1.0, 1.0);\n                gl_FragColor = mix(color, color1, 0.0);\n            }\n        ";
    }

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
}
