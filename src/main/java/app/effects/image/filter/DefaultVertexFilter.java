/*
 * Supplies a pass-through vertex shader that copies each vertex position unchanged to gl_Position
 * and forwards the xy of two texture-coordinate attributes as vTextureCoord0 and vTextureCoord1,
 * so subclasses that sample one or two textures only need to add their own fragment shader.
 */
package app.effects.image.filter;

public class DefaultVertexFilter extends OneInputFilter {
    public final String vertexShader = "\n" +
            "            precision mediump float;\n" +
            "            \n" +
            "            attribute vec4 aPosition;\n" +
            "            \n" +
            "            attribute vec4 aTextureCoord0;\n" +
            "            attribute vec4 aTextureCoord1;\n" +
            "            \n" +
            "            varying vec2 vTextureCoord0;\n" +
            "            varying vec2 vTextureCoord1;\n" +
            "            \n" +
            "            void main()\n" +
            "            {\n" +
            "                gl_Position = aPosition;\n" +
            "                \n" +
            "                vTextureCoord0 = aTextureCoord0.xy;\n" +
            "                vTextureCoord1 = aTextureCoord1.xy;\n" +
            "            }\n" +
            "        ";

    public DefaultVertexFilter() {
        super();
    }

    @Override
    public String getVertexShader() {
        // Replaces the parent's vertex shader with the two-coordinate one held in the field above.
        return vertexShader;
    }
}
