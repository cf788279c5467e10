/*
 * Shows a camera preview on a GLSurfaceView and can capture the shown frame as a saved photo.
 * onSurfaceCreated builds the FilterRenderer and an external texture, then hands its
 * SurfaceTexture to the TextureListener. Each new camera frame calls onFrameAvailable, which
 * requests a render; onDrawFrame then latches the frame and draws it either through the filter
 * alone or through the filter and then the sticker layer. The sticker methods create the layer on
 * the caller's thread and queue their GL work onto the render thread, where updateState resizes
 * the filter and layer. When captureRequested is set, the next onDrawFrame runs CaptureTask on the
 * GL thread to read, crop, mirror, rotate and write the drawn pixels.
 */
package render.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.widget.size.cache.model.Resolution;
import app.image.gpu.filter.core.effect.PreviewSticker;
import app.image.gpu.filter.core.effect.EffectSettings;
import app.image.gpu.filter.core.effect.renderer.FilterRenderer;
import sdk.internal.data.net.api.model.Rotation;
import app.image.gpu.filter.core.util.PreviewTextureUtils;
import app.image.common.common.common.gl.BitmapRenderer.ScaleType;
import app.camera.preview.effect.cutout.CutoutUtils;
import app.camera.preview.photo.bitmap.BitmapWriter;
import app.cache.storage.CameraPreferences;
import app.cache.storage.DebugLog;
import app.cache.storage.DeviceUtils;
import app.camera.preview.photo.storage.FileUtils;
import app.cache.storage.GalleryInserter;
import app.camera.preview.photo.table.OrientationTable;
import app.image.effect.ImageSaver;
import app.ads.camera.module.preview.cropping.CropType;
import app.camera.preview.photo.layer.sticker.download.PreviewStickerLayer;
import app.camera.listener.StringListener;
import app.camera.listener.TextureListener;
import app.toast.downloadtask.CapturePageStats;
import app.toast.downloadtask.CapturedPhotoRecord;

/**
 * PhotoRenderer用来实现预览图渲染
 */
public class PhotoRenderer implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {
    public GLSurfaceView glSurfaceView;
    public SurfaceTexture surfaceTexture;
    public TextureListener textureListener;
    /**
     * -1 means no texture exists yet; onSurfaceCreated creates one only in that state, and
     * releaseTexture restores it after deleting the texture.
     */
    public int textureId = -1;
    public Context context;
    public FilterRenderer filter = null;
    public int width;
    public int height;

    /**
     * Refilled every frame from the SurfaceTexture after updateTexImage and passed to the filter
     * as the texture transform.
     */
    public float[] transformMatrix = new float[16];

    /**
     * Once true, the next onDrawFrame captures that frame's drawn output and then clears the flag,
     * so each request yields at most one capture.
     */
    public boolean captureRequested = false;
    /**
     * Degrees; mirror tests it against 90 and 270, and CaptureTask uses it as the key into
     * OrientationTable.ANGLES and resets it to 0 after rotating the bitmap.
     */
    public int orientation;
    public boolean mirrored = false;
    /**
     * With CROP_TYPE_1_1 the capture keeps only the centered square of the surface; any other
     * value keeps the whole surface.
     */
    public CropType cropType = null;
    public boolean flipped;
    public Rotation rotation;
    /**
     * Set in onSurfaceChanged and passed to DeviceUtils.getTexCoords by updateTransform.
     */
    public boolean sizeChanged;
    public Resolution previewResolution;
    /**
     * When null, the photo goes to a file path; otherwise it is written as a JPEG to this content
     * URI.
     */
    public Uri outputUri = null;
    public CapturePageStats tracker;
    //保存结果回调
    public StringListener stringListener = null;

    /**
     * Direct buffers sized once to the OrientationTable arrays; updateTransform rewrites them in
     * place, so a coordinate array written later must not be longer, or put throws
     * BufferOverflowException.
     */
    public final FloatBuffer vertexBuffer;
    public final FloatBuffer textureBuffer;


    //缩放方式
    public ScaleType scaleType = ScaleType.CENTER_INSIDE;


    //滤镜下载任务
    public PreviewStickerLayer downloadTask = null;

    //表示当前是否有请求更新
    public boolean updatePending = false;

    //是否保存
    public boolean saveEnabled = true;

    //是否使用DCIM
    public boolean useDcim = true;
    /**
     * 显示预览
     */
    public PhotoRenderer(
            GLSurfaceView glSurfaceView,
            TextureListener textureListener,
            StringListener stringListener,
            Context context) {
        super();
        this.glSurfaceView = glSurfaceView;
        this.textureListener = textureListener;
        this.context = context;
        this.stringListener = stringListener;

        // Four bytes per float in native byte order, as OpenGL reads client arrays; position(0)
        // makes drawing start at the first coordinate.
        vertexBuffer = ByteBuffer.allocateDirect(OrientationTable.VERTEX_COORDS.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        vertexBuffer.put(OrientationTable.VERTEX_COORDS).position(0);
        textureBuffer = ByteBuffer.allocateDirect(OrientationTable.TEXTURE_COORDS.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        textureBuffer.put(OrientationTable.TEXTURE_COORDS).position(0);
    }


    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
        GLES20.glDisable(GL10.GL_DITHER);
        GLES20.glClearColor(255, 255, 255, 0);
        GLES20.glEnable(GL10.GL_CULL_FACE);  //开启面剔除
        GLES20.glEnable(GL10.GL_DEPTH_TEST);  //开启深度测试
        // The filter object is kept when the surface is recreated, but init runs on every call
        // because GL resources belong to the current context.
        if (filter == null) {
            filter = new FilterRenderer(context);
        }
        filter.init();
        // If createTexture returns -1, no SurfaceTexture is made and the listener still receives
        // the current surfaceTexture field, which may be null.
        if (textureId == -1) {
            textureId = PreviewTextureUtils.createTexture();
            if (textureId != -1) {
                surfaceTexture = new SurfaceTexture(textureId);
                surfaceTexture.setOnFrameAvailableListener(this);
            }
        }
        textureListener.onTextureCreated(surfaceTexture);
    }


    @Override
    public void onSurfaceChanged(GL10 gl10, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        this.width = width;
        this.height = height;
        // Rotation is reset to NORMAL and sizeChanged set before updateTransform, so the
        // coordinates are rebuilt for the new surface size before the filter is resized.
        this.rotation = Rotation.NORMAL;
        this.sizeChanged = true;
        updateTransform();
        filter.setSize(this.width, this.height);
    }


    @Override
    public void onDrawFrame(GL10 gl10) {
        //glClear 当程序在绘制时，会有残存的信息在缓冲区中，
        // 所以在绘制时，要调用glClear()来擦除残存信息
        //GL_COLOR_BUFFER_BIT 缓冲区
        //GL_DEPTH_BUFFER_BIT 深度缓冲区
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        //surfaceTexture.updateTexImage用于直接更新纹理
        surfaceTexture.updateTexImage();
        // updateTexImage must run first, because the matrix describes the image most recently
        // latched into the texture.
        surfaceTexture.getTransformMatrix(transformMatrix); //获取矩阵数据
        //setTransform设置转换数据矩阵
        filter.setTransform(transformMatrix);
        // With no sticker layer the filter draws straight to the screen; otherwise the filter
        // renders into its own output texture and the layer draws that texture as the final image.
        if (downloadTask == null) {
            //draw用于渲染
            filter.draw(textureId, vertexBuffer, textureBuffer);
        } else {
            int swapTexture = filter.getOutputTexture(textureId);
            downloadTask.beginDraw(swapTexture);
            downloadTask.draw(swapTexture, vertexBuffer, textureBuffer);
        }
        // Runs after drawing so glReadPixels reads this frame's finished result; it runs
        // synchronously on the GL thread, which holds the context.
        if (captureRequested) {
            new CaptureTask(gl10).run();
            captureRequested = false;
        }
    }

    /**
     * Returns min when coord is 0 and 1 - min for any other value, turning a 0 or 1 corner into an
     * inset one; with min 0.1, 0 becomes 0.1 and 1 becomes 0.9.
     */
    public final float flipIfNeeded(float coord, float min) {
        return coord != 0 ? 1.0f - min : min;
    }

    /**
     * Deletion is queued to the GL thread because glDeleteTextures needs the context; the sticker
     * layer is released first since it draws from output built on this texture.
     */
    public void releaseTexture() {
        if (textureId != -1) {
            glSurfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                    if (downloadTask != null) {
                        downloadTask.release();
                        downloadTask = null;
                    }
                    int[] textures = new int[1];
                    textures[0] = textureId;
                    GLES20.glDeleteTextures(1, textures, 0);
                    textureId = -1;
                }
            });
        }
    }

    //用来判断贴纸是否是空然后进行释放操作
    public final void releaseIfIdle() {
        // Expects downloadTask to be non-null; addSticker calls it only after its own null check.
        // With no stickers left, the layer is dropped and updateState then releases the filter's
        // layer-related state.
        if (downloadTask.getStickers().isEmpty() && downloadTask.getStickers().size() == 0) {
            downloadTask.release();
            downloadTask = null;
            updateState();
        }
    }

    /**
     * Created and run by onDrawFrame on the GL thread, so it reads the framebuffer that was just
     * drawn.
     */
    public class CaptureTask implements Runnable {
        public GL10 gl;

        public CaptureTask(GL10 gl) {
            this.gl = gl;
        }

        @Override
        public void run() {
            Bitmap tempBitmap = null;
            Bitmap bitmap;
            //prepareSnap
            textureListener.onCaptureStart();
            int h = height;
            int w = width;
            int verticalOffset = 0;
            int horizontalOffset = 0;
            // Keeps the centered square using integer halves; for a 1080x1920 surface,
            // verticalOffset = 960 - 540 = 420 and h becomes 1080.
            if (cropType == CropType.CROP_TYPE_1_1) {
                if (w > h) {
                    //需要对w进行剪裁
                    int offset = w / 2 - h / 2;
                    w = h;
                    horizontalOffset = offset;
                } else {
                    //需要对h进行剪裁
                    int offset = h / 2 - w / 2;
                    verticalOffset = offset;
                    h = w;
                }
            }

            try {
                DebugLog.log("使用滤镜拍照回调");
                //1. 创建 通道一个App需要跟OpenGl来沟通 通道分配内存的过程
                ByteBuffer buffer = ByteBuffer.allocateDirect(w * h * 4);
                buffer.order(ByteOrder.nativeOrder());
                //2. 把像素数据读到这个通道中来
                gl.glReadPixels(horizontalOffset, verticalOffset,
                        w, h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buffer);
                // glReadPixels returns the bottom row first, while a Bitmap starts at its top row,
                // so the rows are swapped before copying.
                flipVertically(buffer, w, h);

                bitmap = Bitmap.createBitmap(w, h,
                        Bitmap.Config.ARGB_8888);

                bitmap.copyPixelsFromBuffer(buffer);
                DebugLog.log("得到最新照片数据");
                buffer.clear();
                //判断当前美肤状态
                boolean isBeautyEnabled = CameraPreferences.getInstance().isBeautyEnabled();
                // Mirroring runs only when the front-facing flag is set and beauty is off in
                // CameraPreferences; the unmirrored bitmap is recycled once the copy exists.
                if (mirrored && !isBeautyEnabled) {
                    //镜像
                    tempBitmap = mirror(bitmap, orientation);
                    DebugLog.log("得到镜像照片数据");
                    bitmap.recycle();
                    bitmap = tempBitmap;

                }
            } catch (Exception e) {
                // If the failure came before mirror returned, tempBitmap is still null and the
                // next check returns without calling either listener.
                bitmap = tempBitmap;
            }

            if (bitmap == null) return;

            //保存图片到本地
            String savePath = null;
            try {
                // Starting at true and and-ing makes saved equal the isSaveInSdCard preference.
                boolean saved = true;
                saved &= CameraPreferences.getInstance().isSaveInSdCard();
                orientation = orientation;
                // The unprocessed bitmap is saved first through ImageSaver; its path goes into the
                // capture record below.
                savePath = ImageSaver.save(context, bitmap, false);
                if (saved) {
                    //先添加水印
                    //如果没有阻塞，才能够添加效果
                    if (!updatePending) {
                        int layerAngle = OrientationTable.ANGLES.get(orientation);
                        if (orientation != 0) {
                            //需要对原图进行旋转
                            bitmap = rotate(bitmap, orientation);
                        }
                        orientation = 0;
                        //添加水印
                        CutoutUtils.applyCutout(bitmap, w, h, layerAngle, context);
                    }
                }
                //存储到本地
                String path = null;
                // useDcim picks a new ".jpg" file from FileUtils.createFile; otherwise the path
                // comes from FileUtils.getPhotoFolder.
                if (!useDcim) {
                    //使用机身存储
                    path = FileUtils.getPhotoFolder(context);
                } else {
                    //使用DCIM存储
                    path = FileUtils.createFile(context.getApplicationContext(), ".jpg");
                }

                File f;
                OutputStream fos;
                // save picture on sd card
                if (outputUri == null) {
                    fos = FileUtils.createOutputStream(context, path);
                } else {
                    fos = context.getContentResolver().openOutputStream(outputUri);
                }
                // File output goes through BitmapWriter with the orientation, which is 0 if the
                // bitmap was already rotated; URI output is compressed to JPEG at quality 100
                // through a buffered stream.
                if (outputUri == null) {
                    orientation = orientation;
                    BitmapWriter.writeBitmap(bitmap, fos, orientation, w, h);
                    DebugLog.log("旋转并存储到本地成功");
                } else {
                    BufferedOutputStream bos = new BufferedOutputStream(fos);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    bos.flush();
                    bos.close();
                }
                bitmap.recycle();
                fos.flush();
                fos.close();
                // For file output the gallery entry is added only when both useDcim and
                // saveEnabled are set, and the listener then gets the written path.
                if (outputUri == null) {
                    f = new File(path);
                    if (useDcim) {
                        if (saveEnabled) {
                            DebugLog.log("开始启动水印Service，异步执行");
                            GalleryInserter.save(f, context, w, h, 0, false);
                        }
                    }
                    stringListener.onSaved(path);
                } else {
                    stringListener.onFailed();
                }
                // The record carries the final orientation, the surface size, both paths (an empty
                // string when ImageSaver returned null), the mirror flag, the current frame effect
                // and the crop type.
                new CapturedPhotoRecord(3, orientation,
                        height, width,
                        Uri.parse(path)
                        , Uri.parse(savePath == null ? "" : savePath),
                        tracker, mirrored, EffectSettings.INSTANCE.getCurrent().frame,
                        cropType).setListener(null);
            } catch (Exception e) {
                // Any exception while saving or writing is reported through onFailed.
                stringListener.onFailed();
            }

        }


        /**
         * Flips vertically for orientation 90 or 270 and horizontally otherwise, always about the
         * center so the result stays in bounds. The copy is RGB_565, so alpha is dropped, and an
         * OutOfMemoryError yields null, which the caller then treats as no bitmap.
         */
        public final Bitmap mirror(Bitmap src, int orientation) {
            try {
                int h = src.getHeight();
                int w = src.getWidth();

                Matrix matrix = new Matrix();
                if (orientation == 90 || orientation == 270) {
                    matrix.postScale(1.0F, -1.0F, w / 2F, h / 2F);//镜像垂直翻转
                } else {
                    matrix.postScale(-1.0F, 1.0F, w / 2F, h / 2F);//镜像水平翻转
                }

                Bitmap target = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);

                Canvas canvas = new Canvas(target);
                canvas.setMatrix(matrix);
                canvas.drawBitmap(src, 0, 0, null);
                return target;
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        /**
         * Swaps whole rows from the two ends toward the middle; for h = 4 it swaps rows 0 and 3,
         * then 1 and 2, and for odd h the middle row stays put. The bottom row is located from
         * buf.limit(), so the limit must equal w * h * 4.
         */
        public final void flipVertically(ByteBuffer buf, int w, int h) {
            //逐行上下交换像素数据
            byte[] temp = new byte[w * 4];
            int pixelsOneRow = w * 4;
            int size = buf.limit();

            int i = 0;
            // The increment follows the comparison, so the body sees i from 1 to h / 2 and row i -
            // 1 from the top pairs with row i from the bottom.
            for (; i++ < h / 2; ) {
                System.arraycopy(buf.array(), (i - 1) * pixelsOneRow, temp, 0, pixelsOneRow);
                int newPosition = size - i * pixelsOneRow;
                System.arraycopy(buf.array(), newPosition, buf.array(),
                        (i - 1) * pixelsOneRow, pixelsOneRow);

                System.arraycopy(temp, 0, buf.array(), newPosition
                        , pixelsOneRow);

            }
            buf.rewind();
        }

        /**
         * Returns null for a null or recycled bitmap and the same bitmap for 0 degrees; otherwise
         * it builds a filtered rotated copy, which swaps width and height for 90 or 270.
         */
        public Bitmap rotate(Bitmap b, int degrees) {
            if (b == null || b.isRecycled()) {
                return null;
            }
            if (degrees == 0) {
                return b;
            }
            Matrix m = new Matrix();
            m.postRotate(degrees);
            Bitmap b2 = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(),
                    m, true);

            //b和b2如果不一样就销毁原来的那个
            if (b2 != b) {
                b.recycle();
            }
            return b2;
        }
    }

    /**
     * Reapplies the current surface size after a sticker change and returns early when
     * onSurfaceCreated has not yet built the filter. Without a layer the filter releases its
     * state; with one it is resized so its output texture matches the layer.
     */
    public void updateState() {
        //FilterBase核心逻辑
        if (filter == null) {
            return;
        }
        //相当于一次重新配置过程
        filter.setSize(width, height);
        //初始化
        if (downloadTask != null) {
            downloadTask.setSize(width, height);
            downloadTask.resize(width, height);
        }
        if (downloadTask == null) {
            filter.release();
        } else {
            filter.resize(width, height);
        }
    }


    //根据旋转、预览尺寸和缩放方式计算顶点与纹理坐标
    public void updateTransform() {
        // Starts from the device texture coordinates for this rotation and flip; only CENTER_CROP
        // changes them, while the vertex quad always stays the full-screen one.
        float[] textureCoords = DeviceUtils.getTexCoords(rotation, flipped, sizeChanged);

        //顶点坐标 = 屏幕坐标 = 需要显示的大小
        float[] vertexCoords = OrientationTable.VERTEX_COORDS;

        float outWidth = width;
        float outHeight = height;

        //根据图片旋转得到长度和宽度
        if (rotation == Rotation.ROTATION_270 ||
                rotation == Rotation.ROTATION_90) {
            outWidth = height;
            outHeight = width;
        }


        float imageWidth;
        float imageHeight;
        if (previewResolution != null) {
            imageWidth = previewResolution.getWidth();
            imageHeight = previewResolution.getHeight();
        } else {
            //没有预览尺寸时使用输出尺寸（宽高对调）
            imageHeight = outWidth;
            imageWidth = outHeight;
        }
        // Portrait output swaps the image dimensions so both sides are compared in the same
        // orientation.
        if (outHeight > outWidth) {
            //翻转宽高
            float temp = imageHeight;
            imageHeight = imageWidth;
            imageWidth = temp;
        }

        // The larger ratio makes the scaled image cover the output on both axes. For example, an
        // image of 1920x1080 against an output of 1080x1920 is swapped to 1080x1920, giving ratio
        // 1.0, a new size of 1080x1920, scaleX 1.0 and scaleY 1.0.
        float ratio = Math.max(outWidth / imageWidth,
                outHeight / imageHeight);

        int imageWidthNew = Math.round(imageWidth * ratio);
        int imageHeightNew = Math.round(imageHeight * ratio);

        float scaleX = imageWidthNew / outWidth;
        float scaleY = imageHeightNew / outHeight;

        // For an image of 1280x720 against an output of 1080x2160, the swap gives 720x1280, ratio
        // = max(1.5, 1.6875) = 1.6875 and a new size of 1215x2160, so scaleX is 1.125, scaleY is
        // 1.0, and shrinkX is about 0.056, trimming that share from the left and right edges.
        if (scaleType == ScaleType.CENTER_CROP) {
            // Fraction trimmed from each side. Continuing the example, shrinkX and shrinkY are both
            // 0, so the whole image is sampled.
            float shrinkX = (1.0f - 1.0f / scaleX) / 2.0f;
            float shrinkY = (1.0f - 1.0f / scaleY) / 2.0f;

            textureCoords = new float[]{
                    //左下
                    flipIfNeeded(textureCoords[0], shrinkX),
                    flipIfNeeded(textureCoords[1], shrinkY),
                    //右下
                    flipIfNeeded(textureCoords[2], shrinkX),
                    flipIfNeeded(textureCoords[3], shrinkY),
                    //左上
                    flipIfNeeded(textureCoords[4], shrinkX),
                    flipIfNeeded(textureCoords[5], shrinkY),
                    //右上
                    flipIfNeeded(textureCoords[6], shrinkX),
                    flipIfNeeded(textureCoords[7], shrinkY),
            };
        }
        // clear resets position and limit so put overwrites the existing contents; position(0)
        // lets the next draw read from the start.
        vertexBuffer.clear();
        vertexBuffer.put(vertexCoords).position(0);

        textureBuffer.clear();
        textureBuffer.put(textureCoords).position(0);
    }


    //设置缩放方式
    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /**
     * Runs on the caller's thread: the layer is created if absent, then started for any nonzero
     * alpha and stopped at zero, after which a redraw is requested.
     */
    public void setAlpha(float alpha) {
        if (downloadTask == null) {
            downloadTask = new PreviewStickerLayer();
        }
        if (downloadTask != null) {
            downloadTask.setAlpha(alpha);
        }
        if (alpha != 0.0f) {
            downloadTask.start();
        } else{
            downloadTask.stop();
        }
        glSurfaceView.requestRender();
    }

    public void setPreviewResolution(Resolution previewResolution) {
        this.previewResolution = previewResolution;
    }

    //应用滤镜
    public void applyFilter() {

        if (downloadTask == null) {
            downloadTask = new PreviewStickerLayer();
        }
        // The queued task checks the layer again because work already queued on the GL thread,
        // such as releaseTexture or releaseIfIdle, may have set it to null.
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (downloadTask == null) {
                    return;
                }
                downloadTask.applyEffect(context, 2);
                updateState();
            }
        });
        glSurfaceView.requestRender();
    }

    //清除所有滤镜
    public void clearStickers() {
        if (downloadTask == null) {
            downloadTask = new PreviewStickerLayer();
        }
        // The layer is started on the caller's thread before its stickers are cleared on the GL
        // thread.
        downloadTask.start();
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (downloadTask == null) {
                    return;
                }
                downloadTask.clear();
                updateState();
            }
        });
        glSurfaceView.requestRender();
    }

    //动态加载滤镜
    public void addSticker(final PreviewSticker cutoutSticker) {

        if (downloadTask == null) {
            downloadTask = new PreviewStickerLayer();
        }
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (downloadTask == null) {
                    return;
                }
                //点击贴纸加载
                downloadTask.addSticker(context, cutoutSticker);
                updateState();
                // If the added sticker left the layer with no stickers, the layer is released so
                // frames go back to the plain filter path.
                releaseIfIdle();
            }
        });
        glSurfaceView.requestRender();
    }


    //刷新
    public void refreshStickers() {
        // The sticker list is checked on the caller's thread and again on the GL thread, since the
        // layer may be released or emptied in between.
        if (downloadTask != null && downloadTask.getStickers() != null
                && !downloadTask.getStickers().isEmpty()) {
            glSurfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                    if (downloadTask != null && downloadTask.getStickers() != null
                            && downloadTask.getStickers().size() > 0) {
                        //操作贴纸
                        updateState();
                    }
                }
            });
            glSurfaceView.requestRender();
        }
    }

    public boolean isDownloadActive() {
        // False when no sticker layer exists.
        return downloadTask != null ? downloadTask.isActive() : false;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Each new camera frame only schedules a render; the frame is latched later by
        // updateTexImage in onDrawFrame on the GL thread.
        glSurfaceView.requestRender();
    }


}
