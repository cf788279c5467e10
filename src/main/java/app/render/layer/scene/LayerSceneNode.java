package app.render.layer.scene;

import java.util.ArrayList;

import app.gl.filter.BaseFilter;
import app.gl.filter.GlFilter;
import app.gl.filter.PassThroughFilter;
import app.gl.filter.TwoInputFilter;
import app.render.gl.layer.scene.FilterPass;

/**
 * A scene node of the layer renderer: its base layer drawn into the display's viewport, its
 * nodes (updated with it), the frame buffer passes it draws through and its output texture.
 * Subclasses (ColorBorderStage) place the base layer and draw their passes in drawTexture.
 */
public class LayerSceneNode extends RenderStage {

    /** Where the next pass draws: the index of its frame buffer pass and the texture drawn last. */
    public static final class Companion {
        public int index;
        public int textureId;

        public Companion(int index, int textureId) {
            this.index = index;
            this.textureId = textureId;
        }

        public final int getIndex() {
            return index;
        }

        public final int getTextureId() {
            return textureId;
        }
    }

    /** A box on the screen, in pixels, with the alpha and texture shown in it. */
    public static final class Box {
        public int x;
        public int y;
        public int width;
        public int height;
        public float alpha = 1.0f;
        public int textureId = -1;
        public int display;
        public Box texture;

        public final int getX() {
            return x;
        }

        public final int getY() {
            return y;
        }

        public final int getWidth() {
            return width;
        }

        public final int getHeight() {
            return height;
        }

        public final float getAlpha() {
            return alpha;
        }

        public final int getTextureId() {
            return textureId;
        }

        /** The box the texture is read from (this box when none is set). */
        public final Box getTexture() {
            return texture != null ? texture : this;
        }

        /** The display's box gives its second offset under the display's name. */
        public final int getDisplay() {
            return display;
        }
    }

    /** The display's viewport: where the node is drawn (rect) and the part of the texture it shows. */
    public static final class Viewport {
        public final Box rect = new Box();
        public final Box texture = new Box();

        public final Box getRect() {
            return rect;
        }

        public final Box getTexture() {
            return texture;
        }
    }

    /** The display a scene is shown on: its viewport and its own box. */
    public static final class Display {
        public final Viewport viewport = new Viewport();
        public final Box display = new Box();

        public final Viewport getViewport() {
            return viewport;
        }

        public final Box getDisplay() {
            return display;
        }
    }

    /** The root of the scene tree. */
    public static final class Root {
        public final Display display = new Display();

        public final Display getDisplay() {
            return display;
        }
    }

    /** The pass that lays a drawn rectangle (second input) over the scene's input (first). */
    public static class RectPass extends TwoInputFilter {
        public int x;
        public int y;

        public final void setX(int x) {
            this.x = x;
        }

        public final void setY(int y) {
            this.y = y;
        }
    }

    /** The base layer: drawn through its quad, with its own texture coordinates. */
    public static class BaseLayer extends BaseFilter {
        public float[] vertices;

        public final void setQuad(app.gl.geometry.Quad quad) {
            setShader(quad);
        }

        /** The texture coordinates of the quad's four corners, in its draw order. */
        public final void setVertices(float[] vertices) {
            this.vertices = vertices;
            textureBuffer.clear();
            textureBuffer.put(vertices);
            textureBuffer.position(0);
        }
    }

    public Root root = new Root();
    public boolean enabled = true;
    public int output = -1;
    public int screenWidth;
    public int screenHeight;
    public Box bounds;
    public final BaseLayer baseLayer = new BaseLayer();
    public final RectPass rect = new RectPass();
    public final GlFilter target = new PassThroughFilter();
    public final ArrayList<GlFilter> nodes = new ArrayList<>();
    public final ArrayList<FilterPass> filters = new ArrayList<>();

    /**
     * Draws node over input into the pass at target's index, and takes that pass's texture as
     * target's. Unless it is the last pass, the next pass goes to a fresh frame buffer, added when
     * none is left.
     */
    public static void drawPass(LayerSceneNode scene, GlFilter node, int[] input, Companion target, boolean last, int mask, Object marker) {
        // Bit 8 gives last its default, false.
        scene.drawStage(node, input, target, (mask & 8) != 0 ? false : last);
    }

    public void drawStage(GlFilter node, int[] input, Companion target, boolean last) {
        while (filters.size() <= target.index) {
            FilterPass pass = new FilterPass();
            pass.setSize(screenWidth, screenHeight);
            filters.add(pass);
        }
        FilterPass pass = filters.get(target.index);
        node.render(input, pass.getId(), pass.getTextureId());
        target.textureId = pass.getTextureId();
        if (!last) {
            target.index++;
        }
    }

    public void update(float delta) {
        for (GlFilter node : nodes) {
            node.update(delta);
        }
    }

    /** Called once the node joins a scene. */
    public void onAttach() {
    }

    /** Hands the input through; subclasses draw their passes. */
    public void drawTexture(int[] texID, int fbo, int screenTexID) {
        setOutput(texID[0]);
    }

    public final Root getRoot() {
        return root;
    }

    public final void setBounds(Box bounds) {
        this.bounds = bounds;
    }

    public final BaseLayer getBaseLayer() {
        return baseLayer;
    }

    public final RectPass getRect() {
        return rect;
    }

    public final GlFilter getTarget() {
        return target;
    }

    public final ArrayList<GlFilter> getNodes() {
        return nodes;
    }

    public final ArrayList<FilterPass> getFilters() {
        return filters;
    }

    public final int getScreenWidth() {
        return screenWidth;
    }

    public final int getScreenHeight() {
        return screenHeight;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final int getOutput() {
        return output;
    }

    public final void setOutput(int output) {
        this.output = output;
    }
}
