package sdk.internal.data.net.api.render;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.GLUtils;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.microedition.khronos.opengles.GL10;

/**
 * Static GL ES helpers. Every GL call here needs a context current on the calling thread.
 */
public class GlesHelper {
    public static boolean supportsGlEs2(Context context) {
        // reqGlEsVersion holds the major version in the high 16 bits and the minor in the low 16,
        // so 0x20000 is 2.0 and 0x30000 is 3.0.
        return GlesHelper.getGlEsVersion(context) >= 0x20000;
    }

    static public boolean supportsGlEs30(Context context) {
        return GlesHelper.getGlEsVersion(context) >= 0x30000;
    }

    static public int getGlEsVersion(Context context) {
        ActivityManager am =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = am.getDeviceConfigurationInfo();
        return info.reqGlEsVersion;
    }

    /**
     * Returns 0 if either shader fails to compile or the link fails. Deleting attached shaders
     * after a link only flags them, and GL frees them with the program.
     */
    static public int createProgram(String vertexCode, String fragCode) {
        int[] status = new int[1];

        int vertexShaderId = compileShader(vertexCode, GLES20.GL_VERTEX_SHADER);
        if (vertexShaderId == 0) {
            return 0;
        }

        int fragShaderId = compileShader(fragCode, GLES20.GL_FRAGMENT_SHADER);
        if (fragShaderId == 0) {
            return 0;
        }

        int programId = GLES20.glCreateProgram();
        GLES20.glAttachShader(programId, vertexShaderId);
        GLES20.glAttachShader(programId, fragShaderId);
        GLES20.glLinkProgram(programId);
        GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] <= 0) {
            return 0;
        }

        GLES20.glDeleteShader(vertexShaderId);
        GLES20.glDeleteShader(fragShaderId);
        return programId;
    }

    /**
     * Returns 0 on compile failure, the same value GL uses for "no shader", so callers test
     * against 0.
     */
    static public int compileShader(String code, int type) {
        int[] status = new int[1];
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, code);
        GLES20.glCompileShader(shader);

        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            return 0;
        }

        return shader;
    }

    /**
     * External OES textures allow only linear or nearest filtering and clamp-to-edge wrapping,
     * with no mipmaps. The texture is left bound on return.
     */
    static public int createExternalTexture() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        int texture = textures[0]; //得到相应的纹理ID
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, //指定纹理的类型
                GL10.GL_TEXTURE_MIN_FILTER, //指定要设置的纹理参数 GL10.GL_TEXTURE_MIN_FILTER:为缩小过滤 纹理像素比屏幕像素大时需要缩小的情况
                GL10.GL_LINEAR);//设置线性过滤
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,//指定纹理的类型,绑定到外部纹理
                GL10.GL_TEXTURE_MAG_FILTER, //为放大过滤 纹理像素比屏幕像素小时需要放大的情况
                GL10.GL_LINEAR); //设置线性过滤//产生的纹理将更加平滑，但会由此带来模糊的风险。
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,//指定纹理的类型
                GL10.GL_TEXTURE_WRAP_S,//设置环绕方向S，相当于X
                GLES20.GL_CLAMP_TO_EDGE);//边缘截取模式
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, //指定纹理的类型
                GL10.GL_TEXTURE_WRAP_T,//设置环绕方向T，相当于Y
                GLES20.GL_CLAMP_TO_EDGE);//边缘截取模式

        return texture;
    }

    /**
     * textureKey is a file path. Throws if GL yields no texture name, and returns 0 if the file
     * cannot be decoded. The Bitmap is recycled after upload because GL holds its own copy.
     */
    static public int loadTexture(Context context, String textureKey) {
        final int[] textureHandle = new int[1];
        GLES20.glGenTextures(1, textureHandle, 0);
        Bitmap bitmap = null;
        if (textureHandle[0] != 0) {
            bitmap = BitmapFactory.decodeFile(textureKey);
            if (bitmap != null) {
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureHandle[0]);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
                bitmap.recycle();
            }
        }

        if (textureHandle[0] == 0) {
            throw new RuntimeException("Error loading texture.");
        }

        if (bitmap == null) {
            return 0;
        }
        return textureHandle[0];
    }

    /**
     * line is any tag the caller picks. Each glGetError call clears one flag, so a later check
     * does not report the same error again.
     */
    static public void checkGlError(int line) {
        int error = GLES20.glGetError();
        if (error > 0) {
            Log.e("alexmoor", "alexmoor gl code = " + line + " error = " + error);
        }
    }

    /**
     * Needs ES 3.0. Returns a 3D texture with linear filtering and clamping on S, T and R, and
     * leaves it unbound.
     */
    /** The LUT filter's name for {@link #create3DTexture()}. */
    public static int createTexture() {
        return create3DTexture();
    }

    /** The LUT filter's name for {@link #loadTexture3D(int, byte[])}. */
    public static void loadTexture(int textureID, byte[] data) {
        loadTexture3D(textureID, data);
    }

    static public int create3DTexture() {
        final int[] textures = new int[1];
        checkGlError(0);
        // 创建纹理
        GLES30.glGenTextures(1, textures, 0);
        checkGlError(111);
        // 绑定纹理
        GLES30.glBindTexture(GLES30.GL_TEXTURE_3D, textures[0]);
        checkGlError(222);
        // 设置过滤方式
        GLES30.glTexParameteri(GLES30.GL_TEXTURE_3D, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_LINEAR);
        checkGlError(233);
        GLES30.glTexParameteri(GLES30.GL_TEXTURE_3D, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_LINEAR);
        checkGlError(244);
        // 设置纹理坐标的包裹模式
        GLES30.glTexParameteri(GLES30.GL_TEXTURE_3D, GLES30.GL_TEXTURE_WRAP_S, GLES30.GL_CLAMP_TO_EDGE);
        checkGlError(255);
        GLES30.glTexParameterf(GLES30.GL_TEXTURE_3D, GLES30.GL_TEXTURE_WRAP_T, GLES30.GL_CLAMP_TO_EDGE);
        checkGlError(266);
        GLES30.glTexParameteri(GLES30.GL_TEXTURE_3D, GLES30.GL_TEXTURE_WRAP_R, GLES30.GL_CLAMP_TO_EDGE);
        checkGlError(277);
        // 解绑纹理
        GLES30.glBindTexture(GLES30.GL_TEXTURE_3D, 0);
        return textures[0];

    }


    /**
     * data holds packed RGB bytes for an N x N x N cube, where N is the cube root of
     * data.length/3. For example, 107811 bytes is 35937 texels, which gives N = 33.
     */
    public static void loadTexture3D(int textureID, byte[] data) {
        int size = data.length/3;
        int rootN = (int) Math.cbrt(size);

        ByteBuffer textureBuffer = ByteBuffer.allocateDirect(data.length * 4).order(ByteOrder.nativeOrder());
        textureBuffer.put(data);
        textureBuffer.position(0);

        checkGlError(-111);
        GLES30.glBindTexture(GLES30.GL_TEXTURE_3D, textureID);
        checkGlError(333);

        int[] unpackAlignment = new int[1];
        GLES30.glGetIntegerv(GLES30.GL_UNPACK_ALIGNMENT, unpackAlignment, 0);
        GLES30.glPixelStorei(GLES30.GL_UNPACK_ALIGNMENT, 1);
        GLES30.glTexImage3D(GLES30.GL_TEXTURE_3D, 0, GLES30.GL_RGB, rootN, rootN, rootN, 0, GLES30.GL_RGB, GLES30.GL_UNSIGNED_BYTE, textureBuffer);
        GLES30.glPixelStorei(GLES30.GL_UNPACK_ALIGNMENT, unpackAlignment[0]);
        checkGlError(440440);
        GLES30.glBindTexture(GLES30.GL_TEXTURE_3D, 0);
        checkGlError(555);
    }

    /**
     * A texture of -1 creates a new one and allocates storage from the bitmap. Any other value
     * overwrites that texture from (0,0) and keeps its size. Returns -1 for a null bitmap, and add
     * recycles the bitmap after upload.
     */
    static public int updateTexture(Bitmap bitmap, int texture, boolean add) {
        if (bitmap == null) {
            return -1;
        }

        int[] textures = new int[1];
        if (texture == -1) {
            GLES20.glGenTextures(1, textures, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            //设置缩小过滤为线性过滤
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,
                    GLES20.GL_LINEAR);
            //设置纹理X,Y轴的属性
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        } else {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
            GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, bitmap);
            textures[0] = texture;
        }

        if(add) {
            bitmap.recycle();
        }
        return textures[0];
    }
}
