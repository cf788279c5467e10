package sdk.internal.data.net.api.filter;

import android.content.Context;
import android.opengl.GLES20;

import bolts.Task;

import java.io.File;

import app.filter.cache.FilterShaderSources;
import sdk.internal.data.net.api.render.GlesHelper;
import sdk.internal.data.net.api.filter.SyncState.GlImageFilter;

public class LutTextureFilter extends GlImageFilter {

    public int inputImageTextureLoc;

    public int percentLoc;

    public int textureId;

    public boolean needsUpload;

    public float percent;

    public int loadFinished;

    public int loadFinishedLoc;

    public int status;

    public int statusLoc;

    public LutFilterInfo builder;

    @Override
    public void onInit() {
        super.onInit();
        this.inputImageTextureLoc = GLES20.glGetUniformLocation(getProgram(), "inputImageTextureC");
        this.percentLoc = GLES20.glGetUniformLocation(getProgram(), "percent");
        this.loadFinishedLoc = GLES20.glGetUniformLocation(getProgram(), "uLoadFinished");
        this.statusLoc = GLES20.glGetUniformLocation(getProgram(), "uStatus");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setPercent(this.percent);
        GLES20.glUniform1i(this.statusLoc, this.status);
    }

    /**
     * Deletes the texture and marks the id -1 so a later draw would create a new one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES20.glDeleteTextures(1, new int[]{this.textureId}, 0);
        this.textureId = -1;
    }

    @Override
    public void onDraw() {
        // A texture id of zero or below means none exists yet, so one is created lazily on the GL
        // thread.
        int textureId = this.textureId;
        if (textureId <= 0) {
            this.textureId = GlesHelper.createTexture();
        }
        // Uses texture unit 3, matching the sampler value 3 sent below.
        GLES20.glActiveTexture(33987);
        // 数据在后台加载完成后只上传一次
        if (this.needsUpload && this.builder.data != null) {
            byte[] data = this.builder.data;
            if (data != null) {
                GlesHelper.loadTexture(this.textureId, data);
                this.needsUpload = false;
                // Tells the shader the table is ready; it stays -1 until the upload happens.
                this.loadFinished = 1;
            }
        }
        // Binds as a 3D texture target.
        GLES20.glBindTexture(32879, this.textureId);
        GLES20.glUniform1i(this.inputImageTextureLoc, 3);
        GLES20.glUniform1i(this.loadFinishedLoc, this.loadFinished);
        GLES20.glUniform1i(this.statusLoc, this.status);
    }

    /**
     * When the table bytes are not already present, the file at builder.path is decoded off the GL
     * thread and stored into builder.data for onDraw to pick up.
     */
    public LutTextureFilter(Context context, LutFilterInfo builder) {
        super(builder.id, getVertexShader(), FilterShaderSources.INSTANCE.getDefaultFragmentShader());
        this.textureId = -1;
        this.needsUpload = true;
        // Default strength 0.7, applied to the shader in onInitialized.
        this.percent = 0.7f;
        this.loadFinished = -1;
        this.loadFinishedLoc = -1;
        this.status = 0;
        this.statusLoc = -1;
        this.builder = builder;
        if (builder.data == null) {
            Task.callInBackground(() -> {
                File file = new File(this.builder.path);
                this.builder.data = LutDecoder.decodeFile(file).bytes;
                return null;
            });
        }
    }

    /**
     * Clamps to the 0 to 1 range, so 1.5 is stored and sent as 1.0.
     */
    @Override
    public void setPercent(float percent) {
        if (percent < 0.0f) {
            percent = 0.0f;
        } else if (percent > 1.0f) {
            percent = 1.0f;
        }
        this.percent = percent;
        setFloat(this.percentLoc, percent);
    }

    public static final String getVertexShader() {
        return "#version 300 es\n" +
                "in vec4 position;\n" +
                "in vec4 inputTextureCoordinate;\n" +
                " \n" +
                "out vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}";
    }

}
