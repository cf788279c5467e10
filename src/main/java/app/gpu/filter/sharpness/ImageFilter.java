/*
 * Draws an input texture into a FrameBuffer through a shader program, using a full-canvas mesh
 * that every instance shares. Each render binds the texture unit and sets the input buffer to an
 * orientation transform. It then reports the canvas size to an overridable hook and draws the
 * shared mesh with the program. The orientation transform is cached in outputBuffer and built
 * lazily by obtainBuffer. An observable property clears that cache whenever the orientation is
 * set, so the next render rebuilds it.
 */
package app.gpu.filter.sharpness;

import app.gl.render.filter.buffer.FrameBuffer;
import app.gl.render.filter.buffer.MeshBuffer;
import app.gl.render.buffer.GlRenderHelper;
import app.gl.render.buffer.GridMesh;
import app.gpu.filter.buffer.ShaderProgramFilter;
import app.gl.render.filter.buffer.ShaderBinder;
import app.graphics.transform.geometry.BufferHandle;
import app.graphics.transform.geometry.Orientation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import org.jetbrains.annotations.NotNull;

/**
 * Applies an image filter to an input image.
 */
public class ImageFilter implements ShaderProgramFilter, Drawable2 {
   public ShaderBinder program;
   @NotNull
   public final ReadWriteProperty<Object, Orientation> textureOrientationProperty;
   /**
    * This is null until obtainBuffer first runs, and it becomes null again after each orientation
    * write.
    */
   public BufferHandle outputBuffer;

   @NotNull
   @Override
   public ShaderBinder getProgram() {
      return program;
   }

   public void setProgram(@NotNull ShaderBinder shader) {
      Intrinsics.checkNotNullParameter(shader, "<set-?>");
      program = shader;
   }

   public ImageFilter(@NotNull ShaderBinder shader, @NotNull Orientation textureOrientation) {
      super();
      Intrinsics.checkNotNullParameter(shader, "shader");
      Intrinsics.checkNotNullParameter(textureOrientation, "textureOrientation");
      Delegates delegates = Delegates.INSTANCE;
      Orientation initialOrientation = Orientation.UP;
      // The delegate starts at UP and calls afterChange on every set. The constructor's own set at
      // the end therefore also runs this callback.
      textureOrientationProperty = (ReadWriteProperty<Object, Orientation>)(new ObservableProperty<Orientation>(initialOrientation) {
         @Override
         protected void afterChange(@NotNull KProperty<?> property, Orientation oldValue, Orientation newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            Orientation newOrientation = newValue;
            Orientation oldOrientation = oldValue;
            // Discarding the transform here means obtainBuffer rebuilds it from the new
            // orientation. Without this, renders would keep using the old one.
            outputBuffer = (BufferHandle)null;
         }
      });
      setProgram(shader);
      setTextureOrientation(textureOrientation);
   }

   // Default-argument constructor: bit 2 of mask selects Orientation.UP.
   public ImageFilter(ShaderBinder shader, Orientation textureOrientation, int mask, DefaultConstructorMarker marker) {
      // With mask 2, the orientation becomes UP whatever was passed. With mask 0, the given
      // orientation is used.
      this(shader, (mask & 2) != 0 ? Orientation.UP : textureOrientation);
   }

   /**Renders the filter to the given canvas*/
   @Override
   public void render(final int textureUnit, @NotNull final FrameBuffer canvas, boolean clear) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      // The drawing steps are wrapped so that canvas.draw gets them together with the clear flag
      // and runs them through its own draw call.
      final class RenderAction extends Lambda<Unit> implements Function0<Unit> {
         public final void invokeContent() {
            getProgram().bindTexture(textureUnit);
            getProgram().setInputBuffer(obtainBuffer());
            // This runs on every render, not only when the size changes, and passes the canvas
            // width and height.
            onOutputSizeChanged(canvas.getWidth(), canvas.getHeight());
            // One shared mesh serves every instance. It is created once, when the class loads.
            ImageFilter.Companion.getDefaultMesh().draw(getProgram());
         }

         @Override
         public Unit invoke() {
            this.invokeContent();
            return Unit.INSTANCE;
         }

         RenderAction() {
            super(0);
         }
      }
      canvas.draw(clear, new RenderAction());
   }

   public final void setTextureOrientation(@NotNull Orientation orientation) {
      Intrinsics.checkNotNullParameter(orientation, "<set-?>");
      textureOrientationProperty.setValue(this, PROPERTIES[0], orientation);
   }

   @NotNull
   public final Orientation getTextureOrientation() {
      return (Orientation)textureOrientationProperty.getValue(this, PROPERTIES[0]);
   }

   /**
    * This does nothing here. Subclasses override it to react to the output size before each draw.
    */
   public void onOutputSizeChanged(int width, int height){}

   public final BufferHandle obtainBuffer() {
      // The transform is built on first use, or after an orientation change has cleared the cache.
      // Later calls reuse it.
      if(outputBuffer == null) {
         outputBuffer = GlRenderHelper.INSTANCE.createOrientationTransform(getTextureOrientation(), false);
      }

      BufferHandle buffer = outputBuffer;
      Intrinsics.checkNotNull(buffer);
      return buffer;
   }

   static {
      KProperty<Object>[] properties = new KProperty[1];
      // Builds the property reference that the delegate's getValue and setValue receive as their
      // KProperty.
      PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ImageFilter.class), "textureOrientation", "getTextureOrientation()Lcom/core/graphics/geom/ImageOrientation;");
      Reflection.property1(property);
      properties[0] = (KProperty<Object>)property;
      PROPERTIES = properties;
      Companion = new ImageFilter.Companion((DefaultConstructorMarker)null);
      // Builds a 1 by 1 grid mesh, wrapped in a MeshBuffer, that the companion returns to all
      // renders.
      DEFAULT_MESH = new MeshBuffer(new GridMesh(1, 1));
   }

   public static final class Companion {
      public final MeshBuffer getDefaultMesh() {
         return ImageFilter.DEFAULT_MESH;
      }

      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   @NotNull
   public static final ImageFilter.Companion Companion;
   @NotNull
   public static final KProperty<Object>[] PROPERTIES;
   @NotNull
   public static final MeshBuffer DEFAULT_MESH;
}
