/*
 * Composites an ordered stack of editable layers on a GLSurfaceView and exports finished frames as
 * bitmaps. enqueueOperation adds edits to pendingOps under the renderer's lock, and each
 * onDrawFrame drains them through processQueue into the layers list, the fixed layers or the
 * export flags. Rendering chains textures from background through the stack to magnifier,
 * watermark and output, each pass taking the previous texture id as input. After glFinish the
 * applied ops go to RenderListener and are cleared. Exports draw output into one of two
 * FrameBuffers, read back the rectangle that applyScissor last stored, flip it and hand an
 * ARGB_8888 Bitmap to BitmapCallback.
 */
package app.render.layer;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.Log;

import java.nio.IntBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.editor.core.core.GlTextures;
import app.editor.core.core.MagnifierStageDefaults;
import app.editor.core.factory.FlagsFactory;
import app.editor.layers.style.LayerFactory;
import app.editor.layers.model.EditState;
import app.editor.layers.model.FilterStore;
import app.editor.layers.model.LayerAction;
import app.editor.layers.model.LayerInfo;
import app.editor.layers.model.LayerRecord;
import app.editor.layers.model.WatermarkMode;
import app.editor.layers.model.config.Layer;
import app.gl.buffer.FrameBuffer;
import app.gl.geometry.GlErrorChecker;
import app.gl.geometry.Quad;
import app.gl.geometry.Vec2;
import app.render.layer.scene.RenderPipeline;

/**
 * As a GLSurfaceView.Renderer this class is driven through onSurfaceCreated, onSurfaceChanged and
 * onDrawFrame on the GL thread. Every field is public, so outside code can change state between
 * frames. Only pendingOps is guarded by the instance lock, and only in enqueueOperation and
 * processQueue.
 */
public final class LayerRenderer implements GLSurfaceView.Renderer {

    /**
     * Set by onSurfaceCreated and never reset here. Until it is true, onSurfaceChanged returns at
     * once and ignores the size it was given.
     */
    public boolean surfaceCreated;
    /**
     * Raised by each onSurfaceCreated and lowered by the next onSurfaceChanged that has a non-null
     * gl. The setup of the four fixed layers therefore runs once for each created surface.
     */
    public boolean needsInit;
    /**
     * Until setReady(true), onDrawFrame still drains the queue but only clears to clearColor. Ops
     * applied in that time stay in appliedOps and are reported together on the first ready frame.
     */
    public boolean ready;
    /**
     * Set by either export-all action in processQueue. While true, renderLayers with modifyType
     * below 2 leaves the export framebuffer bound, and onDrawFrame reads it back. exportBitmap
     * clears it.
     */
    public boolean exportingAll;
    /**
     * Set together with layerIndex by an ExportOneLayerWithoutWatermark op and cleared at the end
     * of exportOneLayer.
     */
    public boolean exportingOne;
    /**
     * Set when onSurfaceChanged gets a null gl. The next onDrawFrame then applies the viewport and
     * resize with the stored size.
     */
    public boolean pendingViewport;
    public boolean debug;
    /**
     * When true, renderLayers skips the watermark pass unless modifyType is 2, and both export
     * paths use buffer slot 1 instead of slot 0.
     */
    public boolean hideWatermark;

    public BitmapCallback bitmapCallback;
    /**
     * Created and initialised in onSurfaceCreated only if it is null, and shared by the setup of
     * every LayerInfo. addLayer adds nothing while it is null. release() sets it back to null so
     * the next created surface builds a new one.
     */
    public RenderPipeline pipeline;
    /**
     * Each fixed stage has two parts: a render object (LayerInfo or LayerRecord) and a Layer that
     * holds the config it is set up from in onSurfaceChanged. resize writes the surface size into
     * both parts.
     */
    public LayerInfo background = new LayerInfo("Background", 1111);
    public Layer backgroundLayer = LayerFactory.Companion.createBackground();
    public LayerInfo outputInfo = new LayerInfo("Output", 9999);
    public Layer outputLayer = LayerFactory.Companion.createOutput();
    public LayerInfo watermarkInfo = new LayerInfo("Watermark", 8888);
    public Layer watermarkLayer = LayerFactory.Companion.createWatermark();
    public LayerRecord magnifierRecord = new LayerRecord("Magnifier", 7777);
    public Layer magnifierLayer = LayerFactory.Companion.createMagnifier();
    /**
     * Holds copies of the ops applied since the last report. This same list object is passed to
     * onFrameDone and cleared right after it returns, so a listener that keeps the reference will
     * later find it empty.
     */
    public ArrayList<EditState> appliedOps = new ArrayList<>();
    /**
     * FIFO of queued edits. It is read and written only inside synchronized(this), and it may hold
     * null entries, which processQueue drops.
     */
    public ArrayList<EditState> pendingOps = new ArrayList<>();
    /**
     * The stack of common layers. renderLayers walks it from the last index to index 0, so index 0
     * is composited last, just before the magnifier.
     */
    public ArrayList<LayerInfo> layers = new ArrayList<>();
    /**
     * RGBA components in the 0..1 range, read at indices 0 to 3. They are used for the not-ready
     * clear and before the output pass.
     */
    public float[] clearColor = {1.0f, 1.0f, 1.0f, 1.0f};
    /**
     * Two export slots: slot 0 is used when the watermark is shown and slot 1 when it is hidden.
     * Both slots are filled on the first export. Each export then puts a fresh FrameBuffer in its
     * slot, sized to the surface, and releases it after the readback.
     */
    public ArrayList<FrameBuffer> buffers = new ArrayList<>(2);

    /**
     * The readback rectangle in GL window coordinates, with the origin at the bottom left. It is
     * written only by applyScissor, so glReadPixels always uses the rectangle from the scissor
     * call that ran last.
     */
    public int readX;
    public int readY;
    public int readWidth;
    public int readHeight;
    public RenderListener renderListener;
    /**
     * -9 means no single-layer export is pending. In exportOneLayer, -1 selects the background and
     * any other value indexes layers. It is reset to -9 once the export finishes.
     */
    public int layerIndex = -9;

    /**
     * The last size passed to onSurfaceChanged. It sets the viewport, every layer's size, the
     * export buffer sizes and the scissor strips.
     */
    public int surfaceHeight;
    public int viewWidth;

    @Override
    public void onDrawFrame(GL10 gl) {
        // Catches up on a size that onSurfaceChanged stored while gl was null. Doing it before the
        // queue is drained means added layers are sized with the current surface size.
        if (pendingViewport) {
            GLES20.glViewport(0, 0, viewWidth, surfaceHeight);
            resize(viewWidth, surfaceHeight);
            pendingViewport = false;
        }
        // The queue is drained before the ready check, so edits made while not ready still reach
        // the layers. Only their report waits.
        boolean shouldReportAdded = processQueue();
        if (!ready) {
            GLES20.glClearColor(clearColor[0], clearColor[1], clearColor[2], clearColor[3]);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT);
            return;
        }
        // exportOneLayer draws into an export framebuffer and rebinds framebuffer 0 before it
        // returns. The normal frame below therefore still reaches the screen in the same call.
        if (exportingOne) {
            clearScreen();
            exportOneLayer(layerIndex);
        }

        // Clears to transparent black and draws a normal frame with modifyType 0. If an export-all
        // was drained this frame, the export framebuffer is left bound when this returns.
        clearScreen();
        renderLayers();
        // Clears outside the background's screen bounds in whatever framebuffer is bound, and
        // stores the readback rectangle that exportBitmap uses below.
        applyBackgroundScissor();
        // Waits for the GPU before listeners see the ops and before any readback of this frame.
        GLES20.glFinish();
        if (renderListener != null) {
            renderListener.onFrameDone(appliedOps);
        }
        appliedOps.clear();

        // Fires at most once per frame, because processQueue stops after a single Add. It fires
        // after onFrameDone, so the listener has already been given that Add op.
        if (shouldReportAdded && renderListener != null) {
            renderListener.onLayerAdded();
        }

        // The readback happens while the export framebuffer is still bound. exportBitmap unbinds
        // it, and the screen is then redrawn with modifyType 2, which always includes the
        // watermark and binds no export buffer.
        if (exportingAll) {
            exportBitmap();
            clearScreen();
            renderLayers(2);
            applyScissor(background.getGeometry().getBounds().toScreenQuad(viewWidth, surfaceHeight));
            GLES20.glFinish();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int w, int h) {
        if (debug) Log.d("rowan", "rowan renderer onSurfaceChanged (w,h)=(" + w + "," + h + ")");
        boolean created = this.surfaceCreated;
        if (!created) {
            if (this.debug) {
                Log.d("rowan", "rowan renderer onSurfaceChanged surfaceHasCreated=" + created);
            }
            return;
        }
        // The one-time setup needs both a real gl and a new surface. needsInit is cleared even
        // when pipeline is null, in which case the fixed layers keep whatever setup they had.
        if (gl != null && this.needsInit) {
            RenderPipeline renderPipeline = this.pipeline;
            if (renderPipeline != null) {
                this.getBackgroundInfo().setup(this.getBackgroundLayer().getConfig(), renderPipeline);
                this.getWatermarkInfo().setup(this.getWatermarkLayer().getConfig(), renderPipeline);
                this.getMagnifierRecord().setup(this.getMagnifierLayer().getConfig(), renderPipeline);
                this.getOutputInfo().setup(this.getOutputLayer().getConfig(), renderPipeline);
            }

            // Background, watermark and output each get a new Quad here; the magnifier record's
            // quad is left as it was.
            this.background.setQuad(new Quad(null, null, null, null, 15, null));
            this.watermarkInfo.setQuad(new Quad(null, null, null, null, 15, null));
            this.outputInfo.setQuad(new Quad(null, null, null, null, 15, null));

            this.needsInit = false;
        }

        // The size is stored even on the deferred path, so onDrawFrame can apply it later.
        this.viewWidth = w;
        this.surfaceHeight = h;
        if (gl != null) {
            GLES20.glViewport(0, 0, w, h);
            this.resize(w, h);
        } else {
            this.pendingViewport = true;
        }
        if (this.debug) {
            Log.d("rowan", "rowan renderer onSurfaceChanged end");
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        if (this.debug) {
            Log.d("rowan", "rowan renderer onSurfaceCreated");
        }

        GLES20.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT);

        if (pipeline == null) {
            pipeline = new RenderPipeline();
            RenderPipeline renderPipeline = pipeline;
            if (renderPipeline != null) {
                renderPipeline.init();
            }
        }

        this.surfaceCreated = true;
        this.needsInit = true;
    }

    /**
     * Drains pendingOps on the GL thread under the renderer's lock. Null entries are dropped. At
     * most one Add is handled per call: it returns true at once and leaves later ops queued for
     * the next frame, so onLayerAdded fires once for each added layer. A single-layer export also
     * ends the drain, so later ops cannot shift its index before it runs. All other actions are
     * applied in order in one go. The return value is true only when an Add was applied.
     */
    public final boolean processQueue() {
        synchronized (this) {
            // Fast path, so a frame with nothing queued pays only for taking the lock.
            if (pendingOps.size() == 0) {
                return false;
            }

            while (!pendingOps.isEmpty()) {
                // Always reads the head and removes index 0 after handling it, so ops run in the
                // order they were queued.
                EditState op = pendingOps.get(0);

                if (op == null) {
                    if (this.debug) {
                        Log.e("rowan", "rowan updateLayers op == null");
                    }
                    pendingOps.remove(0);
                    continue;
                }

                LayerAction layerAction = op.getAction();
                switch (layerAction) {
                    case Add:
                        // an added layer is handled alone in this frame
                        addLayer(op);
                        appliedOps.add(op.copy());
                        pendingOps.remove(0);
                        return true;
                    case Modify:
                        modifyLayer(op);
                        break;
                    case Remove:
                        removeLayer(op);
                        break;
                    case Switch:
                        switchLayers(op);
                        break;
                    case RemoveAllCommon:
                        removeAllCommon();
                        break;
                    // Both export-all actions only set flags and keep draining. The export itself
                    // happens later in the same onDrawFrame, after the visible frame has been
                    // drawn.
                    case ExportAllLayers:
                        exportingAll = true;
                        hideWatermark = false;
                        break;
                    case ExportAllLayersWithoutWatermark:
                        exportingAll = true;
                        hideWatermark = true;
                        break;
                    case ExportOneLayerWithoutWatermark:
                        exportingOne = true;
                        layerIndex = op.getIndex();
                        appliedOps.add(op.copy());
                        pendingOps.remove(0);
                        return false;
                    // Actions not listed here fall through to the common tail, so they are still
                    // reported in appliedOps and removed from the queue.
                    default:
                        break;
                }
                // A copy() of the op is reported rather than the queued object itself.
                appliedOps.add(op.copy());
                pendingOps.remove(0);
            }
            return false;
        }
    }

    private void renderLayers() {
        renderLayers(0);
    }

    /**
     * Chains the passes by handing each stage's texture id to the next stage as its input. With
     * three layers the order is background, layers[2], layers[1], layers[0], magnifier, optional
     * watermark, output. A modifyType of 2 forces the watermark in and keeps the export buffer
     * out; any value below 2 allows both to follow the flags.
     */
    public final void renderLayers(int modifyType) {
        // -1 gives the background no input texture, so it starts the chain.
        int[] input = {-1};

        GlTextures.fillTextureIds(background, input, 0, 0, 6, null);

        input = new int[]{background.getTextureId()};
        int k = layers.size() - 1;
        for (int i = k; i >= 0; i--) {
            GlTextures.fillTextureIds(layers.get(i), input, 0, 0, 6, null);
            input = new int[]{layers.get(i).getTextureId()};
        }

        // The magnifier pass goes through MagnifierStageDefaults rather than GlTextures. Its
        // output texture still continues the same chain.
        MagnifierStageDefaults.attachTexture(magnifierRecord, input, 0, 0, 6, null);

        input = new int[]{magnifierRecord.getTextureId()};
        // The watermark pass is the only optional stage. When it is skipped, output takes the
        // magnifier's texture directly.
        if (!hideWatermark || 2 == modifyType) {
            GlTextures.fillTextureIds(watermarkInfo, input, 0, 0, 6, null);
            input = new int[]{watermarkInfo.getTextureId()};
        }

        // The clear color is set just before the output pass, so whatever clear that pass does
        // uses clearColor.
        GLES20.glClearColor(clearColor[0], clearColor[1], clearColor[2], clearColor[3]);
        GlTextures.fillTextureIds(outputInfo, input, 0, 0, 6, null);
        // Only a full export with modifyType below 2 sends output into an offscreen buffer. The
        // redraw after readback passes 2, so it cannot start a second export.
        if (exportingAll && modifyType < 2) {
            if (buffers.isEmpty()) {
                buffers.add(new FrameBuffer());
                buffers.add(new FrameBuffer());
            }

            // With hideWatermark true slot 1 is used, otherwise slot 0. exportBitmap derives the
            // same index to release it, so hideWatermark must not change between these two calls.
            int index = hideWatermark ? 1 : 0;
            buffers.set(index, new FrameBuffer());
            buffers.get(index).setSize(viewWidth, surfaceHeight);
            outputInfo.attachBuffer(input, buffers.get(index).getId(), buffers.get(index).getTextureId());
            // The buffer stays bound after this method returns. The scissor clears and
            // glReadPixels in onDrawFrame's export step depend on that.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, buffers.get(index).getId());
        }
    }

    /**
     * Clears to transparent black, unlike the not-ready path, which uses clearColor. Areas nothing
     * draws over stay transparent, including in exported pixels.
     */
    public final void clearScreen() {
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT);
    }

    public final void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Empties only the common stack. Background, watermark, magnifier and output are kept.
     */
    public final void removeAllCommon() {
        if (this.debug) {
            Log.w("rowan", "rowan doRemovingAllCommon");
        }

        for (LayerInfo info : layers) {
            info.release();
        }
        layers.clear();
    }

    /**
     * An index outside 0..size-1 is ignored and logged only when debug is on. processQueue still
     * reports the op as applied.
     */
    public final void removeLayer(EditState op) {
        int index = op.getIndex();
        if (index >= 0 && index < layers.size()) {
            layers.get(index).release();
            layers.remove(index);
        } else if (debug) {
            Log.e("rowan", "rowan doRemoving layerIndex " + index + " is illgal");
        }
    }

    public final void setBitmapCallback(BitmapCallback callback) {
        bitmapCallback = callback;
    }

    /**
     * Both indices must be in range or nothing moves. Equal indices leave the list as it was.
     */
    public final void switchLayers(EditState op) {
        int first = op.getIndex();
        int second = op.getIndex2();

        if (first >= 0 && first < layers.size() && second >= 0 && second < layers.size()) {
            if (debug) {
                Log.w("rowan", "rowan switch i0=" + first + ", i1=" + second);
            }
            LayerInfo swared = layers.get(first);
            layers.set(first, layers.get(second));
            layers.set(second, swared);
        } else if (debug) {
            Log.e("rowan", "rowan doSwitching Indices " + first + " or " + second + " is illgal");
        }
    }

    /**
     * Picks the target by layer type and copies the flagged properties from the op's layer into
     * it. A null layer is ignored, though the op is still reported.
     */
    public final void modifyLayer(EditState op) {
        Layer layer = op.getLayer();
        if (layer == null) {
            return;
        }

        FilterStore filterStore = op.getFlags();
        WatermarkMode mode = op.getLayerType();
        switch (mode) {
            // Before applying, this marks selection as changed and sets the op's own Layer to not
            // selected. The background therefore always ends up unselected, and the FilterStore
            // and Layer passed in are changed as a side effect.
            case Background:
                if (this.debug) {
                    Log.w("rowan", "rowan doModifying layer tpye is Background");
                }
                filterStore.getPrimaryFlags().getSelectionFlags().setSelectedChanged(true);
                layer.getConfig().getPrimary().getSelection().setSelected(false);
                applyStore(background, filterStore, layer);
                // Background visibility is set directly from the hidden value, in addition to what
                // applyStore has already copied.
                if (filterStore.getPrimaryFlags().getPlacementFlags().isHiddenChanged()) {
                    background.setVisible(!layer.getConfig().getPrimary().getPlacement().isHidden());
                }
                break;
            case Common:
                // Common layers are looked up by index at the time the op runs, so an earlier
                // Switch or Remove in the same drain changes which layer is hit.
                int index = op.getIndex();
                if (index >= 0 && index < layers.size()) {
                    if (this.debug) {
                        Log.w("rowan", "rowan doModifying layer tpye is Common " + index);
                    }
                    applyStore(layers.get(index), filterStore, layer);
                } else if (this.debug) {
                    Log.e("rowan", "rowan doModifying  layerIndex " + index + " is illgal");
                }
                break;
            case Magnifier:
                if (this.debug) {
                    Log.w("rowan", "rowan doModifying layer tpye is Magnifier");
                }
                // The magnifier is a LayerRecord, so it goes through applyMagnifier, which copies
                // only lens and selection fields.
                applyMagnifier(magnifierRecord, filterStore, layer);
                break;
            case Watermark:
                if (this.debug) {
                    Log.w("rowan", "rowan doModifying layer tpye is Watermark");
                }
                applyStore(watermarkInfo, filterStore, layer);
                break;
            case None:
                if (this.debug) {
                    Log.w("rowan", "rowan doModifying layer tpye is none, do noting");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new render layer from the op's layer config, sized to the surface. It copies the
     * properties marked by FlagsFactory.create(true) on both sides, then inserts the layer. If the
     * layer or the pipeline is null it returns without adding, yet processQueue still reports the
     * Add and fires onLayerAdded.
     */
    public final void addLayer(EditState op) {
        Layer layer = op.getLayer();
        int index = op.getIndex();

        if (this.debug) {
            Log.w("rowan", "rowan doAdding layer " + index);
        }

        if (layer == null) {
            return;
        }

        LayerInfo addedLayer = new LayerInfo(null, 0, 3, null);
        if (pipeline == null) {
            return;
        }
        if (pipeline != null) {
            addedLayer.setup(layer.getConfig(), pipeline);
        }
        // Sizing happens before applyStore, because applyStore's size steps call setSize with the
        // layer's current view size.
        addedLayer.setSize(viewWidth, surfaceHeight);

        // Uses FlagsFactory.create(true) for both the primary and secondary flags. This applyStore
        // call therefore copies whichever properties those flag sets mark.
        FilterStore filterStore = new FilterStore();
        filterStore.setPrimaryFlags(FlagsFactory.Companion.create(true));
        filterStore.setSecondaryFlags(FlagsFactory.Companion.create(true));
        applyStore(addedLayer, filterStore, layer);

        // An in-range index inserts before the current layer at that index; anything else appends.
        // With two layers, index 1 puts the new one between them, while -1 or 5 put it at the end.
        if (index >= 0 && index < layers.size()) {
            layers.add(index, addedLayer);
        } else {
            layers.add(addedLayer);
        }
    }

    /**
     * Returns the live list, so callers see and can change the renderer's own stack.
     */
    public final ArrayList<LayerInfo> getLayers() {
        return layers;
    }

    // copies every flagged property from the layer data into the render layer
    public final void applyStore(LayerInfo info, FilterStore store, Layer layer) {
        // Each block writes the value into info's config first and then passes the config's value
        // to the setter. That keeps the config and the render state holding the same value.
        if (store.getPrimaryFlags().getSizeFlags().isWidthChanged()) {
            info.getConfig().getPrimary().getSize().setWidth(layer.getConfig().getPrimary().getSize().getWidth());
            info.setContentWidth(info.getConfig().getPrimary().getSize().getWidth());
            // Calling setSize again with the unchanged view size makes the layer take in the new
            // content width.
            info.setSize(info.getViewWidth(), info.getViewHeight());
        }

        if (store.getPrimaryFlags().getSizeFlags().isHeightChanged()) {
            info.getConfig().getPrimary().getSize().setHeight(layer.getConfig().getPrimary().getSize().getHeight());
            info.setContentHeight(info.getConfig().getPrimary().getSize().getHeight());
            info.setSize(info.getViewWidth(), info.getViewHeight());
        }

        // Primary properties follow, grouped as placement, fill, border, shadow, adjustments,
        // effects, lens and selection.
        if (store.getPrimaryFlags().getPlacementFlags().isHiddenChanged()) {
            info.getConfig().getPrimary().getPlacement().setHidden(layer.getConfig().getPrimary().getPlacement().isHidden());
            info.setHidden(info.getConfig().getPrimary().getPlacement().isHidden());
        }

        // The quad object from the source config is stored as is, so the source and this layer's
        // config now reference that same object.
        if (store.getPrimaryFlags().getPlacementFlags().isQuadChanged()) {
            info.getConfig().getPrimary().getPlacement().setQuad(layer.getConfig().getPrimary().getPlacement().getQuad());
            info.setQuad(info.getConfig().getPrimary().getPlacement().getQuad());
        }

        if (store.getPrimaryFlags().getPlacementFlags().isRotationChanged()) {
            info.getConfig().getPrimary().getPlacement().setRotation(layer.getConfig().getPrimary().getPlacement().getRotation());
            info.setRotation(info.getConfig().getPrimary().getPlacement().getRotation());
        }

        if (store.getPrimaryFlags().getPlacementFlags().isScaleChanged()) {
            info.getConfig().getPrimary().getPlacement().setScale(layer.getConfig().getPrimary().getPlacement().getScale());
            info.setScale(info.getConfig().getPrimary().getPlacement().getScale());
        }

        if (store.getPrimaryFlags().getFillFlags().isColorChanged()) {
            info.getConfig().getPrimary().getFill().setColor(layer.getConfig().getPrimary().getFill().getColor());
            info.setFillColor(info.getConfig().getPrimary().getFill().getColor());
        }

        if (store.getPrimaryFlags().getFillFlags().isAlphaChanged()) {
            info.getConfig().getPrimary().getFill().setAlpha(layer.getConfig().getPrimary().getFill().getAlpha());
            info.setFillAlpha(info.getConfig().getPrimary().getFill().getAlpha());
        }

        if (store.getPrimaryFlags().getBorderFlags().isColorChanged()) {
            info.getConfig().getPrimary().getBorder().setColor(layer.getConfig().getPrimary().getBorder().getColor());
            info.setBorderColor(info.getConfig().getPrimary().getBorder().getColor());
        }

        if (store.getPrimaryFlags().getBorderFlags().isThicknessChanged()) {
            info.getConfig().getPrimary().getBorder().setThickness(layer.getConfig().getPrimary().getBorder().getThickness());
            info.setBorderThickness(info.getConfig().getPrimary().getBorder().getThickness());
        }

        if (store.getPrimaryFlags().getBorderFlags().isRadiusChanged()) {
            info.getConfig().getPrimary().getBorder().setRadius(layer.getConfig().getPrimary().getBorder().getRadius());
            info.setBorderRadius(info.getConfig().getPrimary().getBorder().getRadius());
        }

        if (store.getPrimaryFlags().getShadowFlags().isColorChanged()) {
            info.getConfig().getPrimary().getShadow().setColor(layer.getConfig().getPrimary().getShadow().getColor());
            info.setShadowColor(info.getConfig().getPrimary().getShadow().getColor());
        }

        if (store.getPrimaryFlags().getShadowFlags().isOffsetChanged()) {
            info.getConfig().getPrimary().getShadow().setOffset(layer.getConfig().getPrimary().getShadow().getOffset());
            info.setShadowOffset(info.getConfig().getPrimary().getShadow().getOffset());
        }

        if (store.getPrimaryFlags().getShadowFlags().isBlurChanged()) {
            info.getConfig().getPrimary().getShadow().setBlur(layer.getConfig().getPrimary().getShadow().getBlur());
            info.setShadowBlur(info.getConfig().getPrimary().getShadow().getBlur());
        }

        // The adjustment fields each have their own flag, except white balance, which pairs two
        // values.
        if (store.getPrimaryFlags().getAdjustmentFlags().isBrightnessChanged()) {
            info.getConfig().getPrimary().getAdjustments().setBrightness(layer.getConfig().getPrimary().getAdjustments().getBrightness());
            info.setBrightness(info.getConfig().getPrimary().getAdjustments().getBrightness());
        }

        if (store.getPrimaryFlags().getAdjustmentFlags().isContrastChanged()) {
            info.getConfig().getPrimary().getAdjustments().setContrast(layer.getConfig().getPrimary().getAdjustments().getContrast());
            info.setContrast(info.getConfig().getPrimary().getAdjustments().getContrast());
        }

        if (store.getPrimaryFlags().getAdjustmentFlags().isSaturationChanged()) {
            info.getConfig().getPrimary().getAdjustments().setSaturation(layer.getConfig().getPrimary().getAdjustments().getSaturation());
            info.setSaturation(info.getConfig().getPrimary().getAdjustments().getSaturation());
        }

        if (store.getPrimaryFlags().getAdjustmentFlags().isExposureChanged()) {
            info.getConfig().getPrimary().getAdjustments().setExposure(layer.getConfig().getPrimary().getAdjustments().getExposure());
            info.setExposure(info.getConfig().getPrimary().getAdjustments().getExposure());
        }

        if (store.getPrimaryFlags().getAdjustmentFlags().isHueChanged()) {
            info.getConfig().getPrimary().getAdjustments().setHue(layer.getConfig().getPrimary().getAdjustments().getHue());
            info.setHue(info.getConfig().getPrimary().getAdjustments().getHue());
        }

        // One flag covers both temperature and tint, so they are always copied together.
        if (store.getPrimaryFlags().getAdjustmentFlags().isWhiteBalanceChanged()) {
            info.getConfig().getPrimary().getAdjustments().setTemperature(layer.getConfig().getPrimary().getAdjustments().getTemperature());
            info.setTemperature(info.getConfig().getPrimary().getAdjustments().getTemperature());
            info.getConfig().getPrimary().getAdjustments().setTint(layer.getConfig().getPrimary().getAdjustments().getTint());
            info.setTint(info.getConfig().getPrimary().getAdjustments().getTint());
        }

        if (store.getPrimaryFlags().getAdjustmentFlags().isHighlightsChanged()) {
            info.getConfig().getPrimary().getAdjustments().setHighlights(layer.getConfig().getPrimary().getAdjustments().getHighlights());
            info.setHighlights(info.getConfig().getPrimary().getAdjustments().getHighlights());
        }

        if (store.getPrimaryFlags().getAdjustmentFlags().isShadowsChanged()) {
            info.getConfig().getPrimary().getAdjustments().setShadows(layer.getConfig().getPrimary().getAdjustments().getShadows());
            info.setShadows(info.getConfig().getPrimary().getAdjustments().getShadows());
        }

        if (store.getPrimaryFlags().getAdjustmentFlags().isSharpnessChanged()) {
            info.getConfig().getPrimary().getAdjustments().setSharpness(layer.getConfig().getPrimary().getAdjustments().getSharpness());
            info.setSharpness(info.getConfig().getPrimary().getAdjustments().getSharpness());
        }

        // Each effect has a color flag and either an alpha flag or an offset and blur flag,
        // checked on their own.
        if (store.getPrimaryFlags().getEffectFlags().getGlowFlags().isColorChanged()) {
            info.getConfig().getPrimary().getEffects().getGlow().setColor(layer.getConfig().getPrimary().getEffects().getGlow().getColor());
            info.setGlowColor(info.getConfig().getPrimary().getEffects().getGlow().getColor());
        }

        if (store.getPrimaryFlags().getEffectFlags().getGlowFlags().isAlphaChanged()) {
            info.getConfig().getPrimary().getEffects().getGlow().setAlpha(layer.getConfig().getPrimary().getEffects().getGlow().getAlpha());
            info.setGlowAlpha(info.getConfig().getPrimary().getEffects().getGlow().getAlpha());
        }

        if (store.getPrimaryFlags().getEffectFlags().getOutlineFlags().isColorChanged()) {
            info.getConfig().getPrimary().getEffects().getOutline().setColor(layer.getConfig().getPrimary().getEffects().getOutline().getColor());
            info.setOutlineColor(info.getConfig().getPrimary().getEffects().getOutline().getColor());
        }

        if (store.getPrimaryFlags().getEffectFlags().getOutlineFlags().isAlphaChanged()) {
            info.getConfig().getPrimary().getEffects().getOutline().setAlpha(layer.getConfig().getPrimary().getEffects().getOutline().getAlpha());
            info.setOutlineAlpha(info.getConfig().getPrimary().getEffects().getOutline().getAlpha());
        }

        if (store.getPrimaryFlags().getEffectFlags().getStrokeFlags().isColorChanged()) {
            info.getConfig().getPrimary().getEffects().getStroke().setColor(layer.getConfig().getPrimary().getEffects().getStroke().getColor());
            info.setStrokeColor(info.getConfig().getPrimary().getEffects().getStroke().getColor());
        }

        if (store.getPrimaryFlags().getEffectFlags().getStrokeFlags().isAlphaChanged()) {
            info.getConfig().getPrimary().getEffects().getStroke().setAlpha(layer.getConfig().getPrimary().getEffects().getStroke().getAlpha());
            info.setStrokeAlpha(info.getConfig().getPrimary().getEffects().getStroke().getAlpha());
        }

        if (store.getPrimaryFlags().getEffectFlags().getDropShadowFlags().isColorChanged()) {
            info.getConfig().getPrimary().getEffects().getDropShadow().setColor(layer.getConfig().getPrimary().getEffects().getDropShadow().getColor());
            info.setDropShadowColor(info.getConfig().getPrimary().getEffects().getDropShadow().getColor());
        }

        if (store.getPrimaryFlags().getEffectFlags().getDropShadowFlags().isOffsetChanged()) {
            info.getConfig().getPrimary().getEffects().getDropShadow().setOffset(layer.getConfig().getPrimary().getEffects().getDropShadow().getOffset());
            info.setDropShadowOffset(info.getConfig().getPrimary().getEffects().getDropShadow().getOffset());
        }

        if (store.getPrimaryFlags().getEffectFlags().getDropShadowFlags().isBlurChanged()) {
            info.getConfig().getPrimary().getEffects().getDropShadow().setBlur(layer.getConfig().getPrimary().getEffects().getDropShadow().getBlur());
            info.setDropShadowBlur(info.getConfig().getPrimary().getEffects().getDropShadow().getBlur());
        }

        if (store.getPrimaryFlags().getEffectFlags().getInnerShadowFlags().isColorChanged()) {
            info.getConfig().getPrimary().getEffects().getInnerShadow().setColor(layer.getConfig().getPrimary().getEffects().getInnerShadow().getColor());
            info.setInnerShadowColor(info.getConfig().getPrimary().getEffects().getInnerShadow().getColor());
        }

        if (store.getPrimaryFlags().getEffectFlags().getInnerShadowFlags().isAlphaChanged()) {
            info.getConfig().getPrimary().getEffects().getInnerShadow().setAlpha(layer.getConfig().getPrimary().getEffects().getInnerShadow().getAlpha());
            info.setInnerShadowAlpha(info.getConfig().getPrimary().getEffects().getInnerShadow().getAlpha());
        }

        if (store.getPrimaryFlags().getEffectFlags().getBevelFlags().isColorChanged()) {
            info.getConfig().getPrimary().getEffects().getBevel().setColor(layer.getConfig().getPrimary().getEffects().getBevel().getColor());
            info.setBevelColor(info.getConfig().getPrimary().getEffects().getBevel().getColor());
        }

        if (store.getPrimaryFlags().getEffectFlags().getBevelFlags().isAlphaChanged()) {
            info.getConfig().getPrimary().getEffects().getBevel().setAlpha(layer.getConfig().getPrimary().getEffects().getBevel().getAlpha());
            info.setBevelAlpha(info.getConfig().getPrimary().getEffects().getBevel().getAlpha());
        }

        if (store.getPrimaryFlags().getEffectFlags().getOverlayFlags().isColorChanged()) {
            info.getConfig().getPrimary().getEffects().getOverlay().setColor(layer.getConfig().getPrimary().getEffects().getOverlay().getColor());
            info.setOverlayColor(info.getConfig().getPrimary().getEffects().getOverlay().getColor());
        }

        if (store.getPrimaryFlags().getEffectFlags().getOverlayFlags().isAlphaChanged()) {
            info.getConfig().getPrimary().getEffects().getOverlay().setAlpha(layer.getConfig().getPrimary().getEffects().getOverlay().getAlpha());
            info.setOverlayAlpha(info.getConfig().getPrimary().getEffects().getOverlay().getAlpha());
        }

        if (store.getPrimaryFlags().getEffectFlags().getGradientFlags().isColorChanged()) {
            info.getConfig().getPrimary().getEffects().getGradient().setColor(layer.getConfig().getPrimary().getEffects().getGradient().getColor());
            info.setGradientColor(info.getConfig().getPrimary().getEffects().getGradient().getColor());
        }

        if (store.getPrimaryFlags().getEffectFlags().getGradientFlags().isAlphaChanged()) {
            info.getConfig().getPrimary().getEffects().getGradient().setAlpha(layer.getConfig().getPrimary().getEffects().getGradient().getAlpha());
            info.setGradientAlpha(info.getConfig().getPrimary().getEffects().getGradient().getAlpha());
        }

        // Lens zoom and radius are applied here for ordinary layers. The magnifier's lens goes
        // through applyMagnifier instead.
        if (store.getPrimaryFlags().getLensFlags().isZoomChanged()) {
            info.getConfig().getPrimary().getLens().setZoom(layer.getConfig().getPrimary().getLens().getZoom());
            info.setLensZoom(info.getConfig().getPrimary().getLens().getZoom());
        }

        if (store.getPrimaryFlags().getLensFlags().isRadiusChanged()) {
            info.getConfig().getPrimary().getLens().setRadius(layer.getConfig().getPrimary().getLens().getRadius());
            info.setLensRadius(info.getConfig().getPrimary().getLens().getRadius());
        }

        // Selection state and handle style are copied like any other property. modifyLayer relies
        // on this to force the background's selection off.
        if (store.getPrimaryFlags().getSelectionFlags().isSelectedChanged()) {
            info.getConfig().getPrimary().getSelection().setSelected(layer.getConfig().getPrimary().getSelection().isSelected());
            info.setSelected(info.getConfig().getPrimary().getSelection().isSelected());
        }

        if (store.getPrimaryFlags().getSelectionFlags().isHandleColorChanged()) {
            info.getConfig().getPrimary().getSelection().setHandleColor(layer.getConfig().getPrimary().getSelection().getHandleColor());
            info.setHandleColor(info.getConfig().getPrimary().getSelection().getHandleColor());
        }

        if (store.getPrimaryFlags().getSelectionFlags().isHandleSizeChanged()) {
            info.getConfig().getPrimary().getSelection().setHandleSize(layer.getConfig().getPrimary().getSelection().getHandleSize());
            info.setHandleSize(info.getConfig().getPrimary().getSelection().getHandleSize());
        }

        // The secondary group has no size, scale, shadow or lens fields, but it has a depth field
        // that the primary group lacks.
        if (store.getSecondaryFlags().getPlacementFlags().isHiddenChanged()) {
            info.getConfig().getSecondary().getPlacement().setHidden(layer.getConfig().getSecondary().getPlacement().isHidden());
            info.setSecondaryHidden(info.getConfig().getSecondary().getPlacement().isHidden());
        }

        if (store.getSecondaryFlags().getPlacementFlags().isQuadChanged()) {
            info.getConfig().getSecondary().getPlacement().setQuad(layer.getConfig().getSecondary().getPlacement().getQuad());
            info.setSecondaryQuad(info.getConfig().getSecondary().getPlacement().getQuad());
        }

        if (store.getSecondaryFlags().getPlacementFlags().isRotationChanged()) {
            info.getConfig().getSecondary().getPlacement().setRotation(layer.getConfig().getSecondary().getPlacement().getRotation());
            info.setSecondaryRotation(info.getConfig().getSecondary().getPlacement().getRotation());
        }

        // The depth flag sits directly on the secondary flags instead of inside a sub-group.
        if (store.getSecondaryFlags().isDepthChanged()) {
            info.getConfig().getSecondary().setDepth(layer.getConfig().getSecondary().getDepth());
            info.setSecondaryDepth(info.getConfig().getSecondary().getDepth());
        }

        if (store.getSecondaryFlags().getFillFlags().isColorChanged()) {
            info.getConfig().getSecondary().getFill().setColor(layer.getConfig().getSecondary().getFill().getColor());
            info.setSecondaryFillColor(info.getConfig().getSecondary().getFill().getColor());
        }

        if (store.getSecondaryFlags().getFillFlags().isAlphaChanged()) {
            info.getConfig().getSecondary().getFill().setAlpha(layer.getConfig().getSecondary().getFill().getAlpha());
            info.setSecondaryFillAlpha(info.getConfig().getSecondary().getFill().getAlpha());
        }

        if (store.getSecondaryFlags().getBorderFlags().isColorChanged()) {
            info.getConfig().getSecondary().getBorder().setColor(layer.getConfig().getSecondary().getBorder().getColor());
            info.setSecondaryBorderColor(info.getConfig().getSecondary().getBorder().getColor());
        }

        if (store.getSecondaryFlags().getBorderFlags().isThicknessChanged()) {
            info.getConfig().getSecondary().getBorder().setThickness(layer.getConfig().getSecondary().getBorder().getThickness());
            info.setSecondaryBorderThickness(info.getConfig().getSecondary().getBorder().getThickness());
        }

        if (store.getSecondaryFlags().getBorderFlags().isRadiusChanged()) {
            info.getConfig().getSecondary().getBorder().setRadius(layer.getConfig().getSecondary().getBorder().getRadius());
            info.setSecondaryBorderRadius(info.getConfig().getSecondary().getBorder().getRadius());
        }

        if (store.getSecondaryFlags().getAdjustmentFlags().isBrightnessChanged()) {
            info.getConfig().getSecondary().getAdjustments().setBrightness(layer.getConfig().getSecondary().getAdjustments().getBrightness());
            info.setSecondaryBrightness(info.getConfig().getSecondary().getAdjustments().getBrightness());
        }

        if (store.getSecondaryFlags().getAdjustmentFlags().isContrastChanged()) {
            info.getConfig().getSecondary().getAdjustments().setContrast(layer.getConfig().getSecondary().getAdjustments().getContrast());
            info.setSecondaryContrast(info.getConfig().getSecondary().getAdjustments().getContrast());
        }

        if (store.getSecondaryFlags().getAdjustmentFlags().isSaturationChanged()) {
            info.getConfig().getSecondary().getAdjustments().setSaturation(layer.getConfig().getSecondary().getAdjustments().getSaturation());
            info.setSecondarySaturation(info.getConfig().getSecondary().getAdjustments().getSaturation());
        }

        if (store.getSecondaryFlags().getAdjustmentFlags().isExposureChanged()) {
            info.getConfig().getSecondary().getAdjustments().setExposure(layer.getConfig().getSecondary().getAdjustments().getExposure());
            info.setSecondaryExposure(info.getConfig().getSecondary().getAdjustments().getExposure());
        }

        if (store.getSecondaryFlags().getAdjustmentFlags().isHueChanged()) {
            info.getConfig().getSecondary().getAdjustments().setHue(layer.getConfig().getSecondary().getAdjustments().getHue());
            info.setSecondaryHue(info.getConfig().getSecondary().getAdjustments().getHue());
        }

        // White balance again moves temperature and tint as one pair, just as on the primary side.
        if (store.getSecondaryFlags().getAdjustmentFlags().isWhiteBalanceChanged()) {
            info.getConfig().getSecondary().getAdjustments().setTemperature(layer.getConfig().getSecondary().getAdjustments().getTemperature());
            info.setSecondaryTemperature(info.getConfig().getSecondary().getAdjustments().getTemperature());
            info.getConfig().getSecondary().getAdjustments().setTint(layer.getConfig().getSecondary().getAdjustments().getTint());
            info.setSecondaryTint(info.getConfig().getSecondary().getAdjustments().getTint());
        }

        if (store.getSecondaryFlags().getAdjustmentFlags().isHighlightsChanged()) {
            info.getConfig().getSecondary().getAdjustments().setHighlights(layer.getConfig().getSecondary().getAdjustments().getHighlights());
            info.setSecondaryHighlights(info.getConfig().getSecondary().getAdjustments().getHighlights());
        }

        if (store.getSecondaryFlags().getAdjustmentFlags().isShadowsChanged()) {
            info.getConfig().getSecondary().getAdjustments().setShadows(layer.getConfig().getSecondary().getAdjustments().getShadows());
            info.setSecondaryShadows(info.getConfig().getSecondary().getAdjustments().getShadows());
        }

        if (store.getSecondaryFlags().getAdjustmentFlags().isSharpnessChanged()) {
            info.getConfig().getSecondary().getAdjustments().setSharpness(layer.getConfig().getSecondary().getAdjustments().getSharpness());
            info.setSecondarySharpness(info.getConfig().getSecondary().getAdjustments().getSharpness());
        }

        if (store.getSecondaryFlags().getEffectFlags().getGlowFlags().isColorChanged()) {
            info.getConfig().getSecondary().getEffects().getGlow().setColor(layer.getConfig().getSecondary().getEffects().getGlow().getColor());
            info.setSecondaryGlowColor(info.getConfig().getSecondary().getEffects().getGlow().getColor());
        }

        if (store.getSecondaryFlags().getEffectFlags().getGlowFlags().isAlphaChanged()) {
            info.getConfig().getSecondary().getEffects().getGlow().setAlpha(layer.getConfig().getSecondary().getEffects().getGlow().getAlpha());
            info.setSecondaryGlowAlpha(info.getConfig().getSecondary().getEffects().getGlow().getAlpha());
        }

        if (store.getSecondaryFlags().getEffectFlags().getOutlineFlags().isColorChanged()) {
            info.getConfig().getSecondary().getEffects().getOutline().setColor(layer.getConfig().getSecondary().getEffects().getOutline().getColor());
            info.setSecondaryOutlineColor(info.getConfig().getSecondary().getEffects().getOutline().getColor());
        }

        if (store.getSecondaryFlags().getEffectFlags().getOutlineFlags().isAlphaChanged()) {
            info.getConfig().getSecondary().getEffects().getOutline().setAlpha(layer.getConfig().getSecondary().getEffects().getOutline().getAlpha());
            info.setSecondaryOutlineAlpha(info.getConfig().getSecondary().getEffects().getOutline().getAlpha());
        }

        if (store.getSecondaryFlags().getEffectFlags().getStrokeFlags().isColorChanged()) {
            info.getConfig().getSecondary().getEffects().getStroke().setColor(layer.getConfig().getSecondary().getEffects().getStroke().getColor());
            info.setSecondaryStrokeColor(info.getConfig().getSecondary().getEffects().getStroke().getColor());
        }

        if (store.getSecondaryFlags().getEffectFlags().getStrokeFlags().isAlphaChanged()) {
            info.getConfig().getSecondary().getEffects().getStroke().setAlpha(layer.getConfig().getSecondary().getEffects().getStroke().getAlpha());
            info.setSecondaryStrokeAlpha(info.getConfig().getSecondary().getEffects().getStroke().getAlpha());
        }

        if (store.getSecondaryFlags().getEffectFlags().getDropShadowFlags().isColorChanged()) {
            info.getConfig().getSecondary().getEffects().getDropShadow().setColor(layer.getConfig().getSecondary().getEffects().getDropShadow().getColor());
            info.setSecondaryDropShadowColor(info.getConfig().getSecondary().getEffects().getDropShadow().getColor());
        }

        if (store.getSecondaryFlags().getEffectFlags().getDropShadowFlags().isOffsetChanged()) {
            info.getConfig().getSecondary().getEffects().getDropShadow().setOffset(layer.getConfig().getSecondary().getEffects().getDropShadow().getOffset());
            info.setSecondaryDropShadowOffset(info.getConfig().getSecondary().getEffects().getDropShadow().getOffset());
        }

        if (store.getSecondaryFlags().getEffectFlags().getDropShadowFlags().isBlurChanged()) {
            info.getConfig().getSecondary().getEffects().getDropShadow().setBlur(layer.getConfig().getSecondary().getEffects().getDropShadow().getBlur());
            info.setSecondaryDropShadowBlur(info.getConfig().getSecondary().getEffects().getDropShadow().getBlur());
        }

        if (store.getSecondaryFlags().getEffectFlags().getInnerShadowFlags().isColorChanged()) {
            info.getConfig().getSecondary().getEffects().getInnerShadow().setColor(layer.getConfig().getSecondary().getEffects().getInnerShadow().getColor());
            info.setSecondaryInnerShadowColor(info.getConfig().getSecondary().getEffects().getInnerShadow().getColor());
        }

        if (store.getSecondaryFlags().getEffectFlags().getInnerShadowFlags().isAlphaChanged()) {
            info.getConfig().getSecondary().getEffects().getInnerShadow().setAlpha(layer.getConfig().getSecondary().getEffects().getInnerShadow().getAlpha());
            info.setSecondaryInnerShadowAlpha(info.getConfig().getSecondary().getEffects().getInnerShadow().getAlpha());
        }

        if (store.getSecondaryFlags().getEffectFlags().getBevelFlags().isColorChanged()) {
            info.getConfig().getSecondary().getEffects().getBevel().setColor(layer.getConfig().getSecondary().getEffects().getBevel().getColor());
            info.setSecondaryBevelColor(info.getConfig().getSecondary().getEffects().getBevel().getColor());
        }

        if (store.getSecondaryFlags().getEffectFlags().getBevelFlags().isAlphaChanged()) {
            info.getConfig().getSecondary().getEffects().getBevel().setAlpha(layer.getConfig().getSecondary().getEffects().getBevel().getAlpha());
            info.setSecondaryBevelAlpha(info.getConfig().getSecondary().getEffects().getBevel().getAlpha());
        }

        if (store.getSecondaryFlags().getEffectFlags().getOverlayFlags().isColorChanged()) {
            info.getConfig().getSecondary().getEffects().getOverlay().setColor(layer.getConfig().getSecondary().getEffects().getOverlay().getColor());
            info.setSecondaryOverlayColor(info.getConfig().getSecondary().getEffects().getOverlay().getColor());
        }

        if (store.getSecondaryFlags().getEffectFlags().getOverlayFlags().isAlphaChanged()) {
            info.getConfig().getSecondary().getEffects().getOverlay().setAlpha(layer.getConfig().getSecondary().getEffects().getOverlay().getAlpha());
            info.setSecondaryOverlayAlpha(info.getConfig().getSecondary().getEffects().getOverlay().getAlpha());
        }

        if (store.getSecondaryFlags().getEffectFlags().getGradientFlags().isColorChanged()) {
            info.getConfig().getSecondary().getEffects().getGradient().setColor(layer.getConfig().getSecondary().getEffects().getGradient().getColor());
            info.setSecondaryGradientColor(info.getConfig().getSecondary().getEffects().getGradient().getColor());
        }

        if (store.getSecondaryFlags().getEffectFlags().getGradientFlags().isAlphaChanged()) {
            info.getConfig().getSecondary().getEffects().getGradient().setAlpha(layer.getConfig().getSecondary().getEffects().getGradient().getAlpha());
            info.setSecondaryGradientAlpha(info.getConfig().getSecondary().getEffects().getGradient().getAlpha());
        }

        // The secondary selection flags work the same way as the primary ones but go to separate
        // setters.
        if (store.getSecondaryFlags().getSelectionFlags().isSelectedChanged()) {
            info.getConfig().getSecondary().getSelection().setSelected(layer.getConfig().getSecondary().getSelection().isSelected());
            info.setSecondarySelected(info.getConfig().getSecondary().getSelection().isSelected());
        }

        if (store.getSecondaryFlags().getSelectionFlags().isHandleColorChanged()) {
            info.getConfig().getSecondary().getSelection().setHandleColor(layer.getConfig().getSecondary().getSelection().getHandleColor());
            info.setSecondaryHandleColor(info.getConfig().getSecondary().getSelection().getHandleColor());
        }

        if (store.getSecondaryFlags().getSelectionFlags().isHandleSizeChanged()) {
            info.getConfig().getSecondary().getSelection().setHandleSize(layer.getConfig().getSecondary().getSelection().getHandleSize());
            info.setSecondaryHandleSize(info.getConfig().getSecondary().getSelection().getHandleSize());
        }
    }

    /**
     * Renders one layer alone, without background, magnifier or watermark, into an export buffer.
     * It clips the readback to the layer's bounding box, reads the pixels, flips the rows and
     * sends a bitmap to BitmapCallback. The temporary render layer is released, and the export
     * flags are reset before the callback runs.
     */
    public final void exportOneLayer(int layerIndex) {
        Layer layer = new Layer(null, 0, null, 7, null);
        // -1 selects the background; any other value indexes the common stack.
        if (-1 == layerIndex) {
            layer.setTag(background.getTag());
            layer.setName(background.getName());
            layer.setConfig(background.getConfig().copy());

            // Selection is cleared on the config returned by copy(), so the exported image has no
            // selection handles.
            layer.getConfig().getPrimary().getSelection().setSelected(false);
        } else {
            layer.setTag(layers.get(layerIndex).getTag());
            layer.setName(layers.get(layerIndex).getName());
            layer.setConfig(layers.get(layerIndex).getConfig().copy());

            layer.getConfig().getPrimary().getSelection().setSelected(false);
        }

        // A throwaway LayerInfo is set up from the copied config and sized to the surface like a
        // new layer in addLayer. It is released after the readback.
        LayerInfo combined = new LayerInfo(null, 0, 3, null);
        if (pipeline != null) {
            combined.setup(layer.getConfig(), pipeline);
        }
        combined.setSize(viewWidth, surfaceHeight);

        FilterStore filterStore = new FilterStore();
        filterStore.setPrimaryFlags(FlagsFactory.Companion.create(true));
        filterStore.setSecondaryFlags(FlagsFactory.Companion.create(true));
        applyStore(combined, filterStore, layer);
        if (debug) {
            Log.e("rowan", "rowan renderOneLayer " + combined.describe(true, true));
        }

        // -1 means there is no input texture, so only this layer's own content is drawn.
        GlTextures.fillTextureIds(combined, new int[]{-1}, 0, 0, 6, null);

        int[] input = {combined.getTextureId()};

        // Output is cleared to opaque white here, unlike renderLayers, which uses clearColor.
        GLES20.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);

        GlTextures.fillTextureIds(outputInfo, input, 0, 0, 6, null);
        if (buffers.isEmpty()) {
            buffers.add(new FrameBuffer());
            buffers.add(new FrameBuffer());
        }

        // Slot choice follows hideWatermark even though this path never draws a watermark. The
        // same rule finds the buffer again to release it below.
        int index = hideWatermark ? 1 : 0;
        buffers.set(index, new FrameBuffer());
        buffers.get(index).setSize(viewWidth, surfaceHeight);
        outputInfo.attachBuffer(input, buffers.get(index).getId(), buffers.get(index).getTextureId());
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, buffers.get(index).getId());

        // clip the readback to the axis-aligned bounds of the layer
        Quad quad = combined.getGeometry().getBounds().toScreenQuad(viewWidth, surfaceHeight);
        // Taking the minimum and maximum over all four corners gives a box that holds a rotated
        // layer. Corners (10,20), (50,5), (15,60) and (55,45) give x from 10 to 55 and y from 5 to
        // 60.
        float minX_ = Math.min(Math.min(quad.getTopLeft().getX(), quad.getBottomLeft().getX()), Math.min(quad.getTopRight().getX(), quad.getBottomRight().getX()));
        float maxX_ = Math.max(Math.max(quad.getTopLeft().getX(), quad.getBottomLeft().getX()), Math.max(quad.getTopRight().getX(), quad.getBottomRight().getX()));
        float minY_ = Math.min(Math.min(quad.getTopLeft().getY(), quad.getBottomLeft().getY()), Math.min(quad.getTopRight().getY(), quad.getBottomRight().getY()));
        float maxY_ = Math.max(Math.max(quad.getTopLeft().getY(), quad.getBottomLeft().getY()), Math.max(quad.getTopRight().getY(), quad.getBottomRight().getY()));
        // applyScissor reads only four coordinates and treats the quad as axis-aligned, so it is
        // given this box instead of the rotated quad.
        applyScissor(new Quad(new Vec2(minX_, minY_), new Vec2(maxX_, minY_), new Vec2(minX_, maxY_), new Vec2(maxX_, maxY_)));

        // Makes sure all drawing into the export buffer is complete before the pixels are read.
        GLES20.glFinish();
        // One int per pixel, because glReadPixels with RGBA and UNSIGNED_BYTE writes four bytes
        // per pixel.
        IntBuffer pixels = IntBuffer.allocate(readWidth * readHeight);
        GLES20.glReadPixels(readX, readY, readWidth, readHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        // Rebinds the default framebuffer so the normal frame that onDrawFrame draws next reaches
        // the screen.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        index = hideWatermark ? 1 : 0;
        buffers.get(index).release();
        int[] final_pixels = pixels.array();
        // GL reads rows bottom-up, so swap them top to bottom
        if (readHeight > 0) {
            // Row i swaps with row readHeight-1-i for every i below mid. With readHeight 5, mid is
            // 2: rows 0 and 4 swap, rows 1 and 3 swap, and row 2 stays in place.
            final int mid = readHeight / 2;

            for (int i = 0; i < readHeight; i++) {
                if (i + 1 <= mid) {
                    for (int j = 0; j < readWidth; j++) {
                        int temp = final_pixels[i * readWidth + j];
                        final_pixels[i * readWidth + j] = final_pixels[(readHeight - 1 - i) * readWidth + j];
                        final_pixels[(readHeight - 1 - i) * readWidth + j] = temp;
                    }
                } else {
                    break;
                }
            }

        }
        // The bitmap has exactly the readback size, and the flipped int array is copied into it as
        // raw pixel data.
        Bitmap bitmap = Bitmap.createBitmap(readWidth, readHeight, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(IntBuffer.wrap(final_pixels));
        combined.release();
        // Flags are reset before the callback, so a callback that queues another export is not
        // undone by this reset.
        exportingOne = false;
        this.layerIndex = -9;
        if (bitmapCallback != null) {
            bitmapCallback.onBitmap(bitmap);
        }

        if (this.debug) {
            Log.e("rowan", "rowan export one layer bitmap finished");
        }
    }

    /**
     * Reads from whatever framebuffer is bound, relying on renderLayers having bound the export
     * buffer and applyBackgroundScissor having set the rectangle in this frame. It then unbinds
     * and releases that buffer, flips the rows and delivers the bitmap.
     */
    public final void exportBitmap() {
        IntBuffer pixels = IntBuffer.allocate(readWidth * readHeight);
        GLES20.glReadPixels(readX, readY, readWidth, readHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        int index = hideWatermark ? 1 : 0;
        buffers.get(index).release();
        // Same row flip as the single-layer export: the first readHeight/2 rows swap with their
        // mirror rows.
        int[] final_pixels = pixels.array();
        // GL reads rows bottom-up, so swap them top to bottom
        if (readHeight > 0) {
            final int mid = readHeight / 2;

            for (int i = 0; i < readHeight; i++) {
                if (i + 1 <= mid) {
                    for (int j = 0; j < readWidth; j++) {
                        int temp = final_pixels[i * readWidth + j];
                        final_pixels[i * readWidth + j] = final_pixels[(readHeight - 1 - i) * readWidth + j];
                        final_pixels[(readHeight - 1 - i) * readWidth + j] = temp;
                    }
                } else {
                    break;
                }
            }

        }
        Bitmap bitmap = Bitmap.createBitmap(readWidth, readHeight, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(IntBuffer.wrap(final_pixels));
        // Both export flags are reset before the callback. The next frame then draws normally, and
        // the watermark comes back for later frames.
        exportingAll = false;
        hideWatermark = false;
        if (bitmapCallback != null) {
            bitmapCallback.onBitmap(bitmap);
        }

        if (this.debug) {
            Log.e("rowan", "rowan export bitmap finished");
        }
    }

    /**
     * Uses the background's bounds converted to screen space with the current surface size. Areas
     * outside the background are cleared, and the readback covers the background.
     */
    public final void applyBackgroundScissor() {
        applyScissor(background.getGeometry().getBounds().toScreenQuad(viewWidth, surfaceHeight));
    }

    // clears everything outside the quad and remembers the rectangle to read back
    public final void applyScissor(Quad quad) {
        GLES20.glEnable(GLES20.GL_SCISSOR_TEST);
        readX = (int) (float) Math.ceil(quad.getTopLeft().getX());
        // A strip is cleared only when its edge lies within the surface. A quad that reaches past
        // an edge leaves that side uncleared but still sets the read values.
        if (readX >= 0 && readX <= viewWidth) {
            GLES20.glScissor(0, 0, readX, surfaceHeight);
            GlErrorChecker.check("scissor 0", false, 2, null);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT);
        }
        int rightX = (int) (float) Math.floor(quad.getBottomRight().getX());
        // readWidth is set whether or not the right strip is cleared, so the readback size always
        // follows the quad.
        readWidth = rightX - readX;
        if (rightX >= 0 && rightX <= viewWidth) {
            GLES20.glScissor(rightX, 0, viewWidth - rightX, surfaceHeight);
            GlErrorChecker.check("scissor 1", false, 2, null);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT);
        }
        // Converts the quad's bottom edge to GL's bottom-up y, so readY is the number of rows
        // below the quad.
        readY = surfaceHeight - (int) (float) Math.floor(quad.getBottomLeft().getY());
        if (readY >= 0 && readY <= surfaceHeight) {
            GLES20.glScissor(0, 0, viewWidth, readY);
            GlErrorChecker.check("scissor 2", false, 2, null);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT);
        }
        // The top edge is converted the same way, and the strip above it, of height surfaceHeight
        // minus bottomY, is cleared.
        int bottomY = surfaceHeight - (int) (float) Math.ceil(quad.getTopLeft().getY());
        readHeight = bottomY - readY;
        if (bottomY >= 0 && bottomY <= surfaceHeight) {
            GLES20.glScissor(0, bottomY, viewWidth, surfaceHeight - bottomY);
            GlErrorChecker.check("scissor 3", false, 2, null);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT);
        }
        // Turning the scissor test off again lets later clears and draws cover the whole target.
        GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
    }

    /**
     * Takes the same lock as processQueue, so an op is either fully queued before a drain starts
     * or waits for the next frame. Null is accepted here and dropped during the drain.
     */
    public final void enqueueOperation(EditState layerOperation) {
        synchronized (this) {
            pendingOps.add(layerOperation);
        }
    }

    /**
     * Releases every GL-backed object this renderer holds and empties the stack and both op lists.
     * The pipeline becomes null, so a later onSurfaceCreated builds and initialises a new one.
     */
    public final void release() {
        background.release();
        for (LayerInfo element : layers) {
            element.release();
        }
        watermarkInfo.release();
        magnifierRecord.release();
        outputInfo.release();
        layers.clear();
        pendingOps.clear();
        appliedOps.clear();
        for (FrameBuffer frameBuffer : buffers) {
            frameBuffer.release();
        }
        if (pipeline != null) {
            pipeline.release();
        }
        pipeline = null;
    }

    /**
     * Keeps the config size of each fixed stage equal to its render size, and sets every stack
     * layer to the surface size. It runs from onSurfaceChanged or from a deferred viewport in
     * onDrawFrame.
     */
    public final void resize(int width, int height) {
        backgroundLayer.getConfig().getPrimary().getSize().setWidth(width);
        backgroundLayer.getConfig().getPrimary().getSize().setHeight(height);

        background.setSize(width, height);

        watermarkLayer.getConfig().getPrimary().getSize().setWidth(width);
        watermarkLayer.getConfig().getPrimary().getSize().setHeight(height);

        watermarkInfo.setSize(width, height);

        magnifierLayer.getConfig().getPrimary().getSize().setWidth(width);
        magnifierLayer.getConfig().getPrimary().getSize().setHeight(height);

        magnifierRecord.setSize(width, height);

        outputLayer.getConfig().getPrimary().getSize().setWidth(width);
        outputLayer.getConfig().getPrimary().getSize().setHeight(height);

        outputInfo.setSize(width, height);

        // Stack layers get only setSize. Their config sizes are left as applyStore set them, so
        // content size and view size can differ.
        for (LayerInfo element : layers) {
            element.setSize(width, height);
        }
    }

    public final void setRenderListener(RenderListener listener) {
        renderListener = listener;
    }

    public final Layer getMagnifierLayer() {
        return magnifierLayer;
    }

    public final Layer getOutputLayer() {
        return outputLayer;
    }

    public final LayerRecord getMagnifierRecord() {
        return magnifierRecord;
    }

    public final Layer getWatermarkLayer() {
        return watermarkLayer;
    }

    public final LayerInfo getWatermarkInfo() {
        return watermarkInfo;
    }

    public final LayerInfo getOutputInfo() {
        return outputInfo;
    }

    public final LayerInfo getBackgroundInfo() {
        return background;
    }

    public final Layer getBackgroundLayer() {
        return backgroundLayer;
    }

    /**
     * Stores the caller's array itself, so later writes to that array change the clear color.
     * onDrawFrame and renderLayers read indices 0 to 3.
     */
    public final void setClearColor(float[] fs) {
        clearColor = fs;
    }

    /**
     * Copies the flagged lens and selection values into the magnifier's config only. It then calls
     * MagnifierStageDefaults.update, so the magnifier takes in the new config in one step.
     */
    public final void applyMagnifier(LayerRecord magnifier, FilterStore store, Layer layer) {
        if (store.getPrimaryFlags().getLensFlags().isZoomChanged()) {
            magnifier.getConfig().getPrimary().getLens().setZoom(layer.getConfig().getPrimary().getLens().getZoom());
        }

        if (store.getPrimaryFlags().getLensFlags().getSourceFlags().isShapeChanged()) {
            magnifier.getConfig().getPrimary().getLens().getSource().setShape(layer.getConfig().getPrimary().getLens().getSource().getShape());
        }

        // One position flag moves both x and y of the source, and one size flag moves both width
        // and height.
        if (store.getPrimaryFlags().getLensFlags().getSourceFlags().isPositionChanged()) {
            magnifier.getConfig().getPrimary().getLens().getSource().setX(layer.getConfig().getPrimary().getLens().getSource().getX());
            magnifier.getConfig().getPrimary().getLens().getSource().setY(layer.getConfig().getPrimary().getLens().getSource().getY());
        }

        if (store.getPrimaryFlags().getLensFlags().getSourceFlags().isSizeChanged()) {
            magnifier.getConfig().getPrimary().getLens().getSource().setWidth(layer.getConfig().getPrimary().getLens().getSource().getWidth());
            magnifier.getConfig().getPrimary().getLens().getSource().setHeight(layer.getConfig().getPrimary().getLens().getSource().getHeight());
        }

        if (store.getPrimaryFlags().getLensFlags().getTargetFlags().isShapeChanged()) {
            magnifier.getConfig().getPrimary().getLens().getTarget().setShape(layer.getConfig().getPrimary().getLens().getTarget().getShape());
        }

        if (store.getPrimaryFlags().getLensFlags().getTargetFlags().isPositionChanged()) {
            magnifier.getConfig().getPrimary().getLens().getTarget().setX(layer.getConfig().getPrimary().getLens().getTarget().getX());
            magnifier.getConfig().getPrimary().getLens().getTarget().setY(layer.getConfig().getPrimary().getLens().getTarget().getY());
        }

        if (store.getPrimaryFlags().getLensFlags().getTargetFlags().isSizeChanged()) {
            magnifier.getConfig().getPrimary().getLens().getTarget().setWidth(layer.getConfig().getPrimary().getLens().getTarget().getWidth());
            magnifier.getConfig().getPrimary().getLens().getTarget().setHeight(layer.getConfig().getPrimary().getLens().getTarget().getHeight());
        }

        // The border flag copies width and color together.
        if (store.getPrimaryFlags().getLensFlags().getTargetFlags().isBorderChanged()) {
            magnifier.getConfig().getPrimary().getLens().getTarget().setBorderWidth(layer.getConfig().getPrimary().getLens().getTarget().getBorderWidth());
            magnifier.getConfig().getPrimary().getLens().getTarget().setBorderColor(layer.getConfig().getPrimary().getLens().getTarget().getBorderColor());
        }

        if (store.getPrimaryFlags().getSelectionFlags().isSelectedChanged()) {
            magnifier.getConfig().getPrimary().getSelection().setSelected(layer.getConfig().getPrimary().getSelection().isSelected());
        }

        if (store.getPrimaryFlags().getSelectionFlags().isHandleColorChanged()) {
            magnifier.getConfig().getPrimary().getSelection().setHandleColor(layer.getConfig().getPrimary().getSelection().getHandleColor());
        }

        if (store.getPrimaryFlags().getSelectionFlags().isHandleSizeChanged()) {
            magnifier.getConfig().getPrimary().getSelection().setHandleSize(layer.getConfig().getPrimary().getSelection().getHandleSize());
        }

        // Runs after every modify, even if no flag was set, so the magnifier stage always
        // refreshes from its current config.
        MagnifierStageDefaults.update(magnifier, 0.0f, 1, null);
    }

    /**
     * Called from onDrawFrame after glFinish. onLayerAdded, when it fires, comes after onFrameDone
     * in the same frame.
     */
    public interface RenderListener {
        /**
         * Receives the renderer's own appliedOps list, which is cleared as soon as this method
         * returns.
         */
        void onFrameDone(ArrayList<EditState> appliedOps);

        void onLayerAdded();
    }

    /**
     * Called from inside onDrawFrame once a readback is done, with a bitmap of readWidth by
     * readHeight pixels.
     */
    public interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }
}
