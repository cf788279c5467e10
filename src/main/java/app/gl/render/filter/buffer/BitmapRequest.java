/*
 * Holds one bitmap with its orientation, fit configuration and target size, and draws it into a
 * FrameBuffer through a TextureFrameDrawer. The texture wrapper and each transform handle
 * (rotation, fit, size key and their composition) are built lazily on first access and cached in
 * fields. draw hands canvas.withLayer a lambda that pushes the rotated handle as buffer, the
 * composed handle as texture and the texture's frame into the drawer. resize drops only the
 * size-dependent handles and rebuilds the composed one at once, so rotation, fit and the texture
 * are reused.
 */
package app.gl.render.filter.buffer;

import android.graphics.Bitmap;

import app.gl.render.buffer.GlRenderHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.graphics.transform.geometry.BufferHandle;
import app.graphics.transform.geometry.CacheKey;
import app.graphics.transform.geometry.FitConfig;
import app.graphics.transform.geometry.Orientation;

public final class BitmapRequest {
    public Bitmap bitmap;
    public BufferHandle bitmapHandle;
    public FitConfig fitConfig;
    public BufferHandle fitHandle;
    public int height;
    public BufferHandle keyHandle;
    public Orientation orientation;
    public BufferHandle rotatedHandle;
    public LazyBitmapTexture schema;
    public TextureFrameDrawer tapItem;
    public int width;

    public BitmapRequest(Bitmap bitmap, Orientation orientation, FitConfig fitConfig, int i, int i2) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(orientation, "orientation");
        Intrinsics.checkNotNullParameter(fitConfig, "fitConfig");
        // Built eagerly, unlike the other members, so resize can set a texture on its renderer
        // even before the first draw.
        this.tapItem = new TextureFrameDrawer();
        this.bitmap = bitmap;
        this.orientation = orientation;
        this.fitConfig = fitConfig;
        this.width = i;
        this.height = i2;
    }

    public final void draw(FrameBuffer canvas, boolean z) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Nothing is applied here; the state is pushed only when withLayer invokes this
        // zero-argument lambda, and the flag is passed through unchanged.
        final class DrawAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                applyState();
                return kotlin.Unit.INSTANCE;
            }

            public final void applyState() {
                // Each getter builds its object on first call, so the first invocation also
                // creates the texture wrapper and every handle.
                BitmapRequest.this.getTapItem().getRenderer().setBuffer(BitmapRequest.this.getRotatedHandle());
                BitmapRequest.this.getTapItem().getRenderer().setTexture(BitmapRequest.this.getBitmapHandle());
                BitmapRequest.this.getTapItem().setFrame(BitmapRequest.this.getSchema().getFrame());
            }

            public DrawAction() {
                super(0);
            }
        }
        canvas.withLayer(z, new DrawAction());
    }

    /** The canvas's names for draw and resize. */
    public final void apply(FrameBuffer canvas, boolean clear) {
        draw(canvas, clear);
    }

    public final void onSizeChanged(int width, int height) {
        resize(width, height);
    }

    // Cached until resize() clears it.
    public final BufferHandle getBitmapHandle() {
        if (this.bitmapHandle == null) {
            // The content handle depends on the current width and height and on fitConfig, so it
            // must be rebuilt after a resize.
            BufferHandle contentHandle = getSchema().getContext().getCacheKey().getKey().create(new CacheKey(this.width, this.height).getKey(), this.fitConfig);
            // Composed in the order fit, content, key; keyHandle is resolved again from the new
            // size if resize cleared it.
            this.bitmapHandle = getFitHandle().compose(contentHandle).compose(getKeyHandle());
        }
        BufferHandle bufferHandle = this.bitmapHandle;
        Intrinsics.checkNotNull(bufferHandle);
        return bufferHandle;
    }

    public final BufferHandle getFitHandle() {
        if (this.fitHandle == null) {
            CacheKey cacheKey = getSchema().getContext().getCacheKey();
            this.fitHandle = GlRenderHelper.Companion.getFit(cacheKey);
        }
        BufferHandle bufferHandle = this.fitHandle;
        Intrinsics.checkNotNull(bufferHandle);
        return bufferHandle;
    }

    public final LazyBitmapTexture getSchema() {
        if (this.schema == null) {
            // Built once from the bitmap held at first access; later changes to the bitmap field
            // do not rebuild it.
            this.schema = new LazyBitmapTexture(this.bitmap, null, 2, null);
        }
        LazyBitmapTexture dbSchema = this.schema;
        Intrinsics.checkNotNull(dbSchema);
        return dbSchema;
    }

    public final BufferHandle getRotatedHandle() {
        if (this.rotatedHandle == null) {
            // Depends only on orientation, so resize leaves it cached.
            this.rotatedHandle = GlRenderHelper.Companion.rotate(this.orientation, true);
        }
        BufferHandle bufferHandle = this.rotatedHandle;
        Intrinsics.checkNotNull(bufferHandle);
        return bufferHandle;
    }

    public final TextureFrameDrawer getTapItem() {
        return this.tapItem;
    }

    public final BufferHandle getKeyHandle() {
        if (this.keyHandle == null) {
            // Keyed by the current size; after resize(640, 480) a new CacheKey(640, 480) is
            // resolved here.
            this.keyHandle = GlRenderHelper.Companion.resolve(new CacheKey(this.width, this.height));
        }
        BufferHandle bufferHandle = this.keyHandle;
        Intrinsics.checkNotNull(bufferHandle);
        return bufferHandle;
    }

    public final void resize(int width, int height) {
        this.width = width;
        this.height = height;
        // Both must be cleared: bitmapHandle embeds keyHandle, so clearing only keyHandle would
        // keep the old composition cached.
        this.keyHandle = null;
        this.bitmapHandle = null;
        // Rebuilt immediately so the renderer carries the new size without waiting for the next
        // draw.
        this.tapItem.getRenderer().setTexture(getBitmapHandle());
    }
}
