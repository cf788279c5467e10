/*
 * Runs an input texture through three filters in a fixed order (toggle, blend, pass-through), each
 * drawing into a buffer from a growing pool of frame buffers. A Size2 is passed from step to step
 * to track which buffer comes next and the texture the last step produced. setup must run before
 * render: it adds the filters through init, initializes them with the shader manager and seeds
 * five frame buffers, which are sized only when onSizeChanged runs. render stores the final
 * texture in outputTexId, and release frees every filter and buffer.
 */
package app.render.layer.scene;

import java.util.ArrayList;
import java.util.Iterator;

import app.gl.buffer.FrameBuffer;
import app.gl.filter.BlendModeGroup.BlendEffect;
import app.gl.filter.GlFilter;
import app.gl.filter.PassThroughFilter;
import app.gl.filter.ToggleFilter;
import app.effects.image.filter.FilterManager;
import adjust.MaskPair;

import kotlin.jvm.internal.Intrinsics;

public class RenderPipeline extends RenderStage {
  /**
   * Cursor shared by consecutive process calls: index is the frameBuffers slot the next step draws
   * into, and texId is the texture of the buffer written last, or -1 before any step.
   */
  public static final class Size2 {
    public int index;
    public int texId;

    public Size2(int index, int texId) {
      this.index = index;
      this.texId = texId;
    }

    public final int getIndex() {
      return index;
    }

    public final void setIndex(int i) {
      index = i;
    }

    public final int getTexId() {
      return texId;
    }

    public final void setTexId(int i) {
      texId = i;
    }
  }

  public boolean enabled;
  public int height;
  public MaskPair maskPair = new MaskPair(null, null, 3, null);
  /**
   * Holds -1 until render runs.
   */
  public int outputTexId = -1;
  public int width;
  public final ArrayList<GlFilter> filters = new ArrayList();
  public ArrayList<FrameBuffer> frameBuffers = new ArrayList();
  public ToggleFilter toggleFilter = new ToggleFilter();
  public BlendEffect blendEffect = new BlendEffect();
  public PassThroughFilter passThroughFilter = new PassThroughFilter();

  // Kotlin default-argument bridges
  public static void process$default(RenderPipeline pipeline, GlFilter node, int[] inputTexID,
      Size2 processResult, boolean processLastStep, int mask, Object handler) {
    if (handler != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: process");
    }
    // Bit 8 of the mask means processLastStep was omitted, so it becomes false.
    pipeline.process(node, inputTexID, processResult, (mask & 8) != 0 ? false : processLastStep);
  }

  public static void render$default(RenderPipeline pipeline, int[] textureID, int textureWidth,
      int textureHeight, int mask, Object handler) {
    if (handler != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: render");
    }
    // Bits 1, 2 and 4 select the defaults for texture, width and height: a one-element array
    // holding -1, and -1 for each size.
    pipeline.render((mask & 1) != 0 ? new int[]{-1} : textureID, (mask & 2) != 0 ? -1 : textureWidth,
        (mask & 4) != 0 ? -1 : textureHeight);
  }

  public static void update$default(RenderPipeline pipeline, float time, int mask, Object handler) {
    if (handler != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: update");
    }
    // Bit 1 of the mask makes time default to 0.
    pipeline.update((mask & 1) != 0 ? 0.0F : time);
  }

  // Keeps at least four spare frame buffers beyond the given index
  public final void ensureFrameBuffers(int startlength) {
    // Adds five buffers at once, sized to the current width and height, when fewer than four exist
    // past startlength. For example, with five buffers an index of 1 needs none (5 is not below
    // 1+4), but an index of 2 grows the pool to ten.
    if (getFrameBuffers().size() < startlength + 4) {
      int i = 0;
      do {
        i++;
        FrameBuffer frameBuffer = new FrameBuffer();
        frameBuffer.resize(getWidth(), getHeight());
        getFrameBuffers().add(frameBuffer);
      } while (i < 5);
    }
  }

  public final void process(GlFilter node, int[] inputTexID, Size2 processResult,
      boolean processLastStep) {
    Intrinsics.checkNotNull(node, "node");
    Intrinsics.checkNotNull(inputTexID, "inputTexID");
    Intrinsics.checkNotNull(processResult, "processResult");
    processInternal(true, node, inputTexID, processResult, processLastStep);
  }

  // Draws the node into the current frame buffer; unless it is the last step, moves on to the next one
  public final void processInternal(boolean shouldProcess, GlFilter node, int[] inputTexID,
      Size2 processResult, boolean processLastStep) {
    Intrinsics.checkNotNull(node, "node");
    Intrinsics.checkNotNull(inputTexID, "inputTexID");
    Intrinsics.checkNotNull(processResult, "processResult");
    // When shouldProcess is false the call does nothing, and processResult keeps its values.
    if (shouldProcess) {
      GlFilter.process$default(node, inputTexID,
          ((FrameBuffer) getFrameBuffers().get(processResult.getIndex())).getFramebufferId(), 0, 4, null);
      // The next step reads this texture id as its input, which links the steps together.
      processResult.setTexId(((FrameBuffer) getFrameBuffers().get(processResult.getIndex())).getTextureId());
      if (processLastStep) {
        return;
      }
      // The index moves on only after a step that is not the last, so the final result stays in
      // the buffer that was just drawn.
      processResult.setIndex(processResult.getIndex() + 1);
      ensureFrameBuffers(processResult.getIndex());
    }
  }

  public final int getOutputTexId() {
    return this.outputTexId;
  }

  public int getWidth() {
    return this.width;
  }

  public void setWidth(int i) {
    this.width = i;
  }


  public void init() {
    getFilters().add(getToggleFilter());
    getFilters().add(getBlendEffect());
    getFilters().add(getPassThroughFilter());
  }


  public final void setOutputTexId(int i) {
    this.outputTexId = i;
  }

  public ArrayList<GlFilter> getFilters() {
    return this.filters;
  }

  public ArrayList<FrameBuffer> getFrameBuffers() {
    return this.frameBuffers;
  }

  public int getHeight() {
    return this.height;
  }

  public void setHeight(int i) {
    this.height = i;
  }

  public boolean isEnabled() {
    return this.enabled;
  }

  public void setEnabled(boolean z) {
    this.enabled = z;
  }

  public MaskPair getMaskPair() {
    return this.maskPair;
  }

  public void setMaskPair(MaskPair maskPair) {
    Intrinsics.checkNotNull(maskPair, "<set-?>");
    this.maskPair = maskPair;
  }

  public ToggleFilter getToggleFilter() {
    return this.toggleFilter;
  }

  public BlendEffect getBlendEffect() {
    return this.blendEffect;
  }

  public PassThroughFilter getPassThroughFilter() {
    return this.passThroughFilter;
  }

  /**
   * New buffers are sized from these stored values, so they must be set before the resize loop.
   */
  public void onSizeChanged(int width, int height) {
    setWidth(width);
    setHeight(height);
    int start2 = 0;
    int end2 = getFrameBuffers().size() - 1;
    if (end2 >= 0) {
      while (true) {
        int i2 = start2 + 1;
        ((FrameBuffer) getFrameBuffers().get(start2)).resize(width, height);
        if (i2 > end2) {
          break;
        }
        start2 = i2;
      }
    }
    Iterator it = getFilters().iterator();
    while (it.hasNext()) {
      ((GlFilter) it.next()).onSizeChanged(width, height);
    }
  }

  public void release() {
    Iterator it = getFilters().iterator();
    while (it.hasNext()) {
      ((GlFilter) it.next()).release();
    }
    // The list is cleared after each filter is released, so a later setup starts with no filters
    // before init adds them again.
    getFilters().clear();
    int start2 = 0;
    int end2 = getFrameBuffers().size() - 1;
    if (end2 >= 0) {
      while (true) {
        int i2 = start2 + 1;
        ((FrameBuffer) getFrameBuffers().get(start2)).release();
        if (i2 > end2) {
          break;
        }
        start2 = i2;
      }
    }
    getFrameBuffers().clear();
  }

  public void render(int[] textureID, int textureWidth, int textureHeight) {
    Intrinsics.checkNotNull(textureID, "texID");
    if (!isEnabled()) {
      // When disabled, the input texture passes through unchanged and no buffers are touched.
      this.outputTexId = textureID[0];
      return;
    }
    int start2 = 0;
    int end2 = getFrameBuffers().size() - 1;
    if (end2 >= 0) {
      while (true) {
        int i2 = start2 + 1;
        ((FrameBuffer) getFrameBuffers().get(start2)).reset();
        if (i2 > end2) {
          break;
        }
        start2 = i2;
      }
    }
    // Index 0 must exist before the first step. For example, starting with one buffer, the first
    // step calls ensureFrameBuffers(1), which grows the pool to six.
    if (getFrameBuffers().isEmpty()) {
      FrameBuffer frameBuffer = new FrameBuffer();
      frameBuffer.resize(getWidth(), getHeight());
      getFrameBuffers().add(frameBuffer);
    }
    // Trace: the toggle filter draws into buffer 0 and the index becomes 1. The blend filter takes
    // the original input and buffer 0's texture and draws into buffer 1, so the index becomes 2.
    // The pass-through filter draws into buffer 2 and stops there.
    Size2 val = new Size2(0, -1);
    process$default(this, getToggleFilter(), new int[]{textureID[0]}, val, false, 8, null);
    // The blend gets the untouched input as well as the toggle result.
    process$default(this, getBlendEffect(), new int[]{textureID[0], val.getTexId()}, val, false, 8, null);
    // This is the last step, so the index stays at the buffer whose texture becomes the output.
    process(getPassThroughFilter(), new int[]{val.getTexId()}, val, true);
    this.outputTexId = val.getTexId();
  }


  public void setup(MaskPair comboData, FilterManager shaderManager) {
    Intrinsics.checkNotNull(comboData, "comboData");
    Intrinsics.checkNotNull(shaderManager, "shaderManager");
    // The filters must be in the list before the loop below initializes them.
    init();
    Iterator it = getFilters().iterator();
    while (it.hasNext()) {
      ((GlFilter) it.next()).init(shaderManager);
    }
    MaskPair pairTemp = comboData;
    // The pipeline stores the MaskPair returned by comboData, not comboData itself.
    setMaskPair(pairTemp.getMaskPair());
    // Buffers are added only when the pool is empty, and they are unsized until onSizeChanged
    // runs.
    if (getFrameBuffers().isEmpty()) {
      int i = 0;
      do {
        i++;
        getFrameBuffers().add(new FrameBuffer());
      } while (i < 5);
    }
  }

  public void update(float time) {
    Iterator it = getFilters().iterator();
    while (it.hasNext()) {
      ((GlFilter) it.next()).update(time);
    }
  }


}
