package app.filter.cache;

import org.jetbrains.annotations.NotNull;

/**
 * Holder for GLSL shader sources; all fields are set once in the static initializer and the
 * getters only return them.
 */
public final class FilterShaderSources {
    public static final FilterShaderSources INSTANCE;

    /**
     * GLSL ES 3.00 fragment shader: while uStatus > 0 it outputs a 3x3 box blur, otherwise it
     * blends the frame toward its 3D LUT lookup by percent once uLoadFinished > 0, and passes the
     * frame through before that.
     */
    @NotNull
    public static final String FRAGMENT_BLUR_LUT;

    /**
     * GLSL ES 1.00 fragment shader that paints black outside an inset rectangle and below
     * uBottomPadding, rounds its corners with radius uRadius, and maps the inside onto the crop
     * window [uCropLeft..uCropRight] x [uCropBottom..uCropTop].
     */
    public static final String FRAGMENT_CROP_ROUND;

    @NotNull
    /** The SDK filters' names: the crop filter's vertex and fragment shaders, the LUT filter's fragment shader. */
    public final String getVertexShader() {
        return getVertexPassthrough();
    }

    public final String getFragmentShader() {
        return getFragmentCropRound();
    }

    public final String getDefaultFragmentShader() {
        return getFragmentBlurLut();
    }

    public final String getFragmentBlurLut() {
        return FRAGMENT_BLUR_LUT;
    }

    @NotNull
    public final String getFragmentCropRound() {
        return FRAGMENT_CROP_ROUND;
    }

    @NotNull
    public final String getVertexPassthrough() {
        return VERTEX_PASSTHROUGH;
    }

    @NotNull
    public final String getFragmentGaussianBlur() {
        return FRAGMENT_GAUSSIAN_BLUR;
    }

    static {
        // The instance is created before the strings are assigned, so INSTANCE getters read fields
        // that are only final after this block finishes.
        FilterShaderSources instance = new FilterShaderSources();
        INSTANCE = instance;
        // The blur step is fixed to 1/720 by 1/1280 of the texture, so the 3x3 box matches one
        // pixel only for a 720x1280 input; each of the nine taps has weight 1/9, summing to 1. The
        // LUT colour is multiplied by the source alpha so premultiplied input stays premultiplied
        // before mixing; percent 0 gives the source, 1 the full LUT result. The version line must
        // stay first, because GLSL requires #version before anything else.
        FRAGMENT_BLUR_LUT = "#version 300 es\n        precision highp float;\n        precision highp sampler3D;\n        \n        in vec2 textureCoordinate;\n        uniform sampler2D inputImageTexture;\n        uniform sampler3D inputImageTextureC;\n        uniform float percent;\n        uniform int uLoadFinished;\n        uniform int uStatus;\n        out vec4 outColor;\n        \n        vec4 doBlur() {\n            float wStep = 1.0/720.0;\n            float hStep = 1.0/1280.0;\n            vec2 dxy = vec2(wStep, hStep)*1.0;\n            vec4 color = texture(inputImageTexture, textureCoordinate)/9.0;\n            color += texture(inputImageTexture, textureCoordinate+dxy*vec2(-1.0, -1.0))/9.0;\n            color += texture(inputImageTexture, textureCoordinate+dxy*vec2( 0.0, -1.0))/9.0;\n            color += texture(inputImageTexture, textureCoordinate+dxy*vec2( 1.0, -1.0))/9.0; \n            color += texture(inputImageTexture, textureCoordinate+dxy*vec2(-1.0,  0.0))/9.0; \n            color += texture(inputImageTexture, textureCoordinate+dxy*vec2( 1.0,  0.0))/9.0; \n            color += texture(inputImageTexture, textureCoordinate+dxy*vec2(-1.0,  1.0))/9.0; \n            color += texture(inputImageTexture, textureCoordinate+dxy*vec2( 0.0,  1.0))/9.0; \n            color += texture(inputImageTexture, textureCoordinate+dxy*vec2( 1.0,  1.0))/9.0; \n            return color;\n        }\n        \n        void main()\n        {\n            vec4 textureColor = texture(inputImageTexture, textureCoordinate);\n            if (uStatus > 0) {\n                //outColor = vec4(0.0, 1.0, 0.0, 1.0);\n                outColor = doBlur();\n            } else {\n                if (uLoadFinished > 0) {\n                    vec4 newColor = vec4(0.0, 0.0, 1.0, 1.0);\n                    newColor.rgb = texture(inputImageTextureC, textureColor.rgb).rgb;\n                    newColor *= textureColor.a;\n                    vec4 color = mix(textureColor, newColor, percent);\n                    outColor = color;\n                } else { \n                     outColor = textureColor;\n                } \n            }\n        }\n    ";
        // Coordinates are in view pixels, with textureCoordinate scaled by uViewWidth and
        // uViewHeight. The visible box is left = gapX, right = width - gapX, bottom = gapY +
        // bottomPadding, top = height - gapY. Inside a corner square, d is the integer distance to
        // the arc centre: d <= r-1 is drawn fully, d == r is darkened to 0.75, d == r+1 to 0.5,
        // and anything farther is black, giving a two-pixel soft edge. Pixels outside every corner
        // square keep d = -1 and are drawn fully. For example, with r = 10 a pixel 11 px from the
        // centre is drawn at half brightness. Since the box is inclusive on both ends, right ==
        // left or top == bottom divides by zero in the x or y mapping.
        FRAGMENT_CROP_ROUND = "\n        precision highp float;\n        \n        varying vec2 textureCoordinate;\n        \n        uniform sampler2D inputImageTexture;\n\n        uniform int uViewWidth;\n        uniform int uViewHeight;\n        uniform int uGapX;\n        uniform int uGapY;\n        uniform int uBottomPadding;\n        uniform float uCropLeft;\n        uniform float uCropRight;\n        uniform float uCropBottom;\n        uniform float uCropTop;\n        \n        uniform int uTranslateX;\n        uniform int uTranslateY;\n        uniform int uOffsetX;\n        uniform int uOffsetY;\n        uniform int uRadius;\n        //uniform float uRed;\n        //uniform float uGreen;\n        //uniform float uBlue;\n        //uniform float uAlpha;\n        \n        void main()\n        {\n            vec4 finalColor = vec4(0.0);\n            //vec4 colorPadding = vec4(uRed, uGreen, uBlue, 1.0);\n            vec2 originSize = vec2(float(uViewWidth), float(uViewHeight));\n            vec2 originXY = textureCoordinate*originSize;\n            int bottomPadding = uBottomPadding;\n            if (originXY.y > float(bottomPadding)) { // show region\n                int gapX = uGapX;\n                int gapY = uGapY;\n                int left = gapX;\n                int top = uViewHeight - gapY;\n                int right = uViewWidth - gapX;\n                int bottom = gapY + bottomPadding;\n                bool xIn = (left<=int(originXY.x)) && (int(originXY.x)<=right);\n                bool yIn = (bottom<=int(originXY.y)) && (int(originXY.y)<=top);\n                if (xIn && yIn) {\n                    int r = uRadius;\n                    float isCorner = -1.0;\n                    int originX = int(originXY.x);\n                    int originY = int(originXY.y);\n                    int d = -1;\n                    if (left <= originX && originX <= left + r && bottom <= originY && originY <= bottom + r) {\n                        d = int(distance(vec2(float(originX), float(originY)), vec2(float(left + r), float(bottom + r))));\n                    } else if (right-r <= originX && originX <= right && bottom <= originY && originY <= bottom + r) {\n                        d = int(distance(vec2(float(originX), float(originY)), vec2(float(right - r), float(bottom + r))));\n                    } else if (left <= originX && originX <= left + r && top-r <= originY && originY <= top) {\n                        d = int(distance(vec2(float(originX), float(originY)), vec2(float(left + r), float(top - r))));\n                    } else if (right-r <= originX && originX <= right && top-r <= originY && originY <= top) {\n                        d = int(distance(vec2(float(originX), float(originY)), vec2(float(right - r), float(top - r))));\n                    } \n                    \n                    if (d < 0) isCorner = 0.0;\n                    else if (0 <= d && d <= r-2) isCorner = 0.0;\n                    else if (d == r-1) isCorner = 0.0;\n                    else if (d == r) isCorner = 0.75;\n                    else if (d == r+1) isCorner = 0.5;\n                    else isCorner = 1.0;\n                    \n                    if (isCorner > 0.95) {\n                        finalColor = vec4(0.0, 0.0, 0.0, 1.0);\n                    } else {\n                        float cl = uCropLeft;\n                        float cr = uCropRight;\n                        float cb = uCropBottom;\n                        float ct = uCropTop;\n                        float x = (originXY.x - float(left))/(float(right)-float(left));\n                        float y = (originXY.y - float(bottom))/(float(top)-float(bottom));\n                        x = mix(cl, cr, x);\n                        y = mix(cb, ct, y);\n                        finalColor = texture2D(inputImageTexture, vec2(x,y));\n                        //finalColor = vec4(1.0, 1.0, 0.0, 1.0);\n                        if (0.1 < isCorner && isCorner < 0.9) {\n                            finalColor.rgb *= isCorner;\n                        }\n                    }\n                    //finalColor = vec4(1.0, 0.0, 1.0, 1.0);\n                } else {\n                    if (!xIn) {\n                        finalColor = vec4(0.0, 0.0, 0.0, 1.0);\n                    } else if (!yIn) {\n                        finalColor = vec4(0.0, 0.0, 0.0, 1.0);\n                    }\n                }\n            } else { // padding region\n                finalColor = vec4(0.0, 0.0, 0.0, 1.0);\n            }\n            gl_FragColor = finalColor;\n        }\n    ";
        // Shared vertex stage for the GLSL ES 1.00 shaders; it copies the position as given and
        // forwards the xy of the texture coordinate under the varying name textureCoordinate the
        // fragment shaders read.
        VERTEX_PASSTHROUGH = "\n        attribute vec4 position;\n        attribute vec4 inputTextureCoordinate;\n         \n        varying vec2 textureCoordinate;\n         \n        void main()\n        {\n            gl_Position = position;\n            textureCoordinate = inputTextureCoordinate.xy;\n        }\n    ";
        // Separable blur: each pass samples along one axis only, with uIsVerticalBlur choosing the
        // axis, so a full blur needs a horizontal and a vertical pass. main uses only the 15-tap
        // doBlur7. Its weights sum to 1.00 (0.28 + 2 x 0.36), and so do the 7-tap weights (0.40 +
        // 2 x 0.30), keeping brightness unchanged. Tap offsets are in multiples of uBlurSize
        // pixels of uFrameWidth by uFrameHeight, so the reach is +/-28 x uBlurSize pixels.
        // uPercent is declared but never read here.
        FRAGMENT_GAUSSIAN_BLUR = "\n        precision highp float;\n        varying vec2 textureCoordinate;\n        uniform sampler2D inputImageTexture;\n        uniform float uPercent;\n        uniform int uNeedBlur;\n        uniform int uFrameWidth;\n        uniform int uFrameHeight;\n        uniform int uIsVerticalBlur;\n        uniform float uBlurSize;\n        \n        vec4 doBlur() {\n                vec2 sizeStep = vec2(1.0/float(uFrameWidth), 1.0/float(uFrameHeight));\n                vec2 blurCoordinates[7];\n                if (uIsVerticalBlur > 0) {\n                    sizeStep *= vec2(0.0, 1.0);\n                } else {\n                    sizeStep *= vec2(1.0, 0.0);\n                }\n                vec2 texel = sizeStep*uBlurSize;\n                blurCoordinates[0] = textureCoordinate.xy + texel*vec2(-6.0);\n                blurCoordinates[1] = textureCoordinate.xy + texel*vec2(-2.0);\n                blurCoordinates[2] = textureCoordinate.xy + texel*vec2(-1.0);\n                blurCoordinates[3] = textureCoordinate.xy;\n                blurCoordinates[4] = textureCoordinate.xy + texel*vec2(1.0);\n                blurCoordinates[5] = textureCoordinate.xy + texel*vec2(2.0);\n                blurCoordinates[6] = textureCoordinate.xy + texel*vec2(6.0);\n                \n                vec4 sum = vec4(0.0);\n                sum += texture2D(inputImageTexture, blurCoordinates[0]) * 0.05;\n                sum += texture2D(inputImageTexture, blurCoordinates[1]) * 0.10;\n                sum += texture2D(inputImageTexture, blurCoordinates[2]) * 0.15;\n                sum += texture2D(inputImageTexture, blurCoordinates[3]) * 0.40;\n                sum += texture2D(inputImageTexture, blurCoordinates[4]) * 0.15;\n                sum += texture2D(inputImageTexture, blurCoordinates[5]) * 0.10;\n                sum += texture2D(inputImageTexture, blurCoordinates[6]) * 0.05;\n                \n                return sum;\n        }\n        \n        vec4 doBlur7() {\n            vec2 sizeStep = vec2(1.0/float(uFrameWidth), 1.0/float(uFrameHeight));\n            vec2 blurCoordinates[15];\n            if (uIsVerticalBlur > 0) {\n                sizeStep *= vec2(0.0, 1.0);\n            } else {\n                sizeStep *= vec2(1.0, 0.0);\n            }\n            vec2 texel = sizeStep*uBlurSize;\n            blurCoordinates[0] = textureCoordinate.xy + texel*vec2(-28.0);\n            blurCoordinates[1] = textureCoordinate.xy + texel*vec2(-21.0);\n            blurCoordinates[2] = textureCoordinate.xy + texel*vec2(-15.0);\n            blurCoordinates[3] = textureCoordinate.xy + texel*vec2(-10.0);\n            blurCoordinates[4] = textureCoordinate.xy + texel*vec2(-6.0);\n            blurCoordinates[5] = textureCoordinate.xy + texel*vec2(-3.0);\n            blurCoordinates[6] = textureCoordinate.xy + texel*vec2(-1.0);\n            blurCoordinates[7] = textureCoordinate.xy;\n            blurCoordinates[8] = textureCoordinate.xy + texel*vec2(1.0);\n            blurCoordinates[9] = textureCoordinate.xy + texel*vec2(3.0);\n            blurCoordinates[10] = textureCoordinate.xy + texel*vec2(6.0);\n            blurCoordinates[11] = textureCoordinate.xy + texel*vec2(10.0);\n            blurCoordinates[12] = textureCoordinate.xy + texel*vec2(15.0);\n            blurCoordinates[13] = textureCoordinate.xy + texel*vec2(21.0);\n            blurCoordinates[14] = textureCoordinate.xy + texel*vec2(28.0);\n                \n            vec4 sum = vec4(0.0);\n            sum += texture2D(inputImageTexture, blurCoordinates[0]) * 0.01;\n            sum += texture2D(inputImageTexture, blurCoordinates[1]) * 0.02;\n            sum += texture2D(inputImageTexture, blurCoordinates[2]) * 0.03;\n            sum += texture2D(inputImageTexture, blurCoordinates[3]) * 0.04;\n            sum += texture2D(inputImageTexture, blurCoordinates[4]) * 0.06;\n            sum += texture2D(inputImageTexture, blurCoordinates[5]) * 0.08;\n            sum += texture2D(inputImageTexture, blurCoordinates[6]) * 0.12;\n            sum += texture2D(inputImageTexture, blurCoordinates[7]) * 0.28;\n            sum += texture2D(inputImageTexture, blurCoordinates[8]) * 0.12;\n            sum += texture2D(inputImageTexture, blurCoordinates[9]) * 0.08;\n            sum += texture2D(inputImageTexture, blurCoordinates[10]) * 0.06;\n            sum += texture2D(inputImageTexture, blurCoordinates[11]) * 0.04;\n            sum += texture2D(inputImageTexture, blurCoordinates[12]) * 0.03;\n            sum += texture2D(inputImageTexture, blurCoordinates[13]) * 0.02;\n            sum += texture2D(inputImageTexture, blurCoordinates[14]) * 0.01;\n            \n            return sum;\n        }\n        \n        void main()\n        {\n            vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n            if (uNeedBlur > 0) {\n                gl_FragColor = doBlur7();\n                //gl_FragColor = vec4(1.0, 1.0, 0.0, 1.0);\n            } else { \n                gl_FragColor = textureColor;\n                //gl_FragColor = vec4(0.0, 1.0, 1.0, 1.0);\n            } \n            \n        }\n    ";
    }

    @NotNull
    public static final String VERTEX_PASSTHROUGH;


    @NotNull
    public static final String FRAGMENT_GAUSSIAN_BLUR;

}
