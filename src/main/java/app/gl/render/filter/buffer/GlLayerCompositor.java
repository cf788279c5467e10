/*
 * Composites a stack of layers and a chain of filters into GPU frame buffers at one canvas size.
 * draw holds the object's lock and binds the frame buffer set. It then either sets the output
 * clear colour from the background colour or applies the pending bitmap request into the input
 * buffer, draws each visible layer, runs every registered filter, and hands the input buffer's
 * texture to the final drawer. onSizeChanged pushes a new size to the bitmap request, the buffers
 * and the layers, and drops the cached blender so a later call rebuilds it.
 */
package app.gl.render.filter.buffer;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.graphics.transform.geometry.BufferHandle;
import app.graphics.transform.geometry.CacheKey;
import app.graphics.transform.geometry.FitConfig;
import app.graphics.transform.geometry.Orientation;
import app.gl.render.buffer.FinalTextureDrawer;
import app.gl.render.buffer.FrameBufferSet;
import app.gl.render.buffer.GlRenderHelper;
import app.gl.render.buffer.TextureProgramDrawer;
import app.gpu.filter.sharpness.Drawable2;
import kotlin.jvm.internal.Intrinsics;

public final class GlLayerCompositor implements FrameBufferCanvas, FilterPipeline {
    public int width;
    public int height;

    public final FrameBufferSet size;
    /**
     * Opaque white by default; draw turns it into the output clear colour only when no bitmap
     * request is set.
     */
    public int backgroundColor = Color.WHITE;

    public Handle handle;
    public BufferHandle bufferHandle;

    @Override
    public FrameBufferSet getSize() {
        return size;
    }

    /**
     * Looked up in the shared render helper on the first call, keyed by the width and height at
     * that moment, then reused on every later call, including after onSizeChanged.
     */
    public final BufferHandle getBufferHandle() {
        if (bufferHandle == null) {
            CacheKey cacheKey = new CacheKey(width, height);
            bufferHandle = GlRenderHelper.instance.get(cacheKey);
        }
        BufferHandle current = bufferHandle;
        Intrinsics.checkNotNull(current);
        return current;
    }
    @Nullable
    public BitmapRequest bitmapRequest;
    @Nullable
    public TextureBlender blendFilter;

    @NonNull
    public List<Layer> layers;
    @NonNull
    public List<Drawable2> filters;
    @NonNull
    public FinalTextureDrawer cacheHolder;

    public final List<Layer> getLayers() {
        return layers;
    }

    public final int getBackgroundColor() {
        return backgroundColor;
    }

    public final Handle getHandle() {
        return handle;
    }

    public final void setBitmapRequest(@Nullable BitmapRequest value) {
        bitmapRequest = value;
    }

    public final void setBitmap(@NonNull Bitmap bitmap, @NonNull Orientation orientation, @NonNull FitConfig fitConfig) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(orientation, "orientation");
        Intrinsics.checkNotNullParameter(fitConfig, "fitConfig");
        // The request captures the current width and height; onSizeChanged later forwards new
        // sizes to it.
        bitmapRequest = new BitmapRequest(bitmap, orientation, fitConfig, width, height);
    }

    public final List<Drawable2> getFilters() {
        return filters;
    }

    public final FinalTextureDrawer getCacheHolder() {
        return cacheHolder;
    }

    public GlLayerCompositor(int width, int height) {
        this.layers = new ArrayList<>();
        this.filters = new ArrayList<>();
        this.width = width;
        this.height = height;
        this.cacheHolder = new FinalTextureDrawer();
        this.size = new FrameBufferSet(width, height);
        this.handle = new TextureProgramDrawer();
    }

    /** The renderer's names for onSizeChanged and setBitmap. */
    public final void resize(int width, int height) {
        onSizeChanged(width, height);
    }

    public final void drawBitmapFitted(Bitmap bitmap, Orientation orientation, FitConfig fitConfig) {
        setBitmap(bitmap, orientation, fitConfig);
    }

    public final void addFilter(@NonNull Drawable2 filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        // Uses the same lock as draw, so the list is never changed while draw iterates it;
        // contains uses equals, so a filter equal to one already present is not added again.
        synchronized (this) {
            if (!getFilters().contains(filter)) {
                getFilters().add(filter);
            }
        }
    }

    public final TextureBlender getBlendFilter() {
        // Created lazily in multiply mode and kept until onSizeChanged clears it.
        if (blendFilter == null) {
            blendFilter = new TextureBlender(BlendMode.MULTIPLY);
        }
        TextureBlender current = blendFilter;
        Intrinsics.checkNotNull(current);
        return current;
    }

    @Nullable
    public final BitmapRequest getBitmapRequest() {
        return bitmapRequest;
    }

    public final void onSizeChanged(int width, int height) {
        this.width = width;
        this.height = height;
        BitmapRequest file = this.bitmapRequest;
        if (file != null) {
            file.onSizeChanged(width, height);
        }
        getSize().onSizeChanged(width, height);
        // With the blender cleared, the next non-alpha layer makes getBlendFilter build a fresh
        // one.
        this.blendFilter = null;
        // Every layer is invalidated, hidden ones and zero-alpha ones included.
        for (Layer layer : this.layers) {
            layer.invalidate();
        }
    }


    public final void draw() {
        synchronized (this) {
            getSize().bind();
            if(getBitmapRequest() == null) {
                // Each channel is scaled from 0..255 to 0..1; for the default white, 255 / 255
                // gives 1.0 for r, g, b and a.
                float r = (float) Color.red(getBackgroundColor()) / 255.0f;
                float g = (float) Color.green(getBackgroundColor()) / 255.0f;
                float b = (float) Color.blue(getBackgroundColor()) / 255.0f;
                float a = (float) Color.alpha(getBackgroundColor()) / 255.0f;
                GeometryUtilsKt.getOutputBuffer(this).setClearColor(r, g, b, a);
            } else {
                FrameBuffer value = GeometryUtilsKt.getInputBuffer(this);
                BitmapRequest bitmapRequest = this.getBitmapRequest();
                if (bitmapRequest != null) {
                    // The bitmap fills the input buffer, which alpha-mode layers then draw onto
                    // directly.
                    bitmapRequest.apply(value, true);
                }

            }

            for (Layer layer : this.getLayers()) {
                // A layer whose alpha is exactly 0, or that is hidden, is skipped.
                if (layer.getAlpha() == 0.0F || layer.isHidden()) {
                    continue;
                }

                if (layer.getBlendMode() == BlendMode.ALPHA) {

                    layer.draw(GeometryUtilsKt.getInputBuffer(this), false);
                } else {
                    // Other blend modes draw into the temp buffer first, then blend it into the output.
                    layer.draw(GeometryUtilsKt.getTempBuffer(this), true);
                    // The blender takes the input texture and the temp texture, weighted by the
                    // layer's alpha, and writes into the output buffer.
                    FrameBuffer value = GeometryUtilsKt.getInputBuffer(this);
                    FrameBuffer other = GeometryUtilsKt.getOutputBuffer(this);
                    TextureBlender blendFilter = this.getBlendFilter();
                    float a = layer.getAlpha();
                    blendFilter.apply(value.getTextureId(),  GeometryUtilsKt.getTempBuffer(this).getTextureId(), a, other, true);

                }
            }

            // Filters run in the order they were added; each reads the input buffer's texture and
            // writes into the output buffer.
            for (Drawable2 filter : this.getFilters()) {
                Drawable2.Companion.draw(filter, GeometryUtilsKt.getInputBuffer(this).getTextureId(), GeometryUtilsKt.getOutputBuffer(this), false, 4, null);
            }

            // The final drawer receives the input buffer's texture once all layers and filters are
            // done.
            this.getCacheHolder().apply(GeometryUtilsKt.getInputBuffer(this).getTextureId());
        }
    }

    /** The picture drawn (null for none), under the adjust preview's name. */
    public final void setOutput(@Nullable BitmapRequest request) {
        setBitmapRequest(request);
    }
}
