package app.editor.layers.layers;

import java.util.LinkedHashMap;
import java.util.Map;

import adjust.MaskPair;
import app.render.layer.scene.RenderPipeline;

/** A layer of the layered editor with its named properties (opacity, blend, offsets ...). */
public class LayerBase {
    public final Properties properties = new Properties();

    public final Properties getProperties() {
        return properties;
    }

    // A layer as a stage of the layer renderer (app/render/layer/LayerRenderer): its own copy of
    // the settings, the shared pipeline it draws with, its view size and the texture it drew.
    public MaskPair config = new MaskPair(null, null, 3, null);
    public RenderPipeline pipeline;
    public int viewWidth;
    public int viewHeight;
    public int textureId = -1;
    public boolean visible = true;
    public boolean hidden;
    public String tag;
    public String name;
    public final LayerGeometry geometry = new LayerGeometry();

    public final MaskPair getConfig() {
        return config;
    }

    /** Takes a copy of the settings, so later copies into this stage leave the source alone. */
    public final void setup(MaskPair config, RenderPipeline pipeline) {
        this.config = config.copy();
        this.pipeline = pipeline;
    }

    public final void setSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    public final int getViewWidth() {
        return viewWidth;
    }

    public final int getViewHeight() {
        return viewHeight;
    }

    public final int getTextureId() {
        return textureId;
    }

    public final LayerGeometry getGeometry() {
        return geometry;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final void setHidden(boolean hidden) {
        this.hidden = hidden;
        properties.values.put("hidden", hidden);
    }

    public final String getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    /**
     * Draws the input through the pipeline with this stage's settings; a hidden or invisible stage
     * (or one without a pipeline) hands its input on.
     */
    public final void render(int[] input, int width, int height) {
        if (pipeline == null || hidden || !visible) {
            textureId = input[0];
            return;
        }
        pipeline.setMaskPair(config);
        pipeline.render(input, width, height);
        textureId = pipeline.getOutputTexId();
    }

    /** Draws the input into the given frame buffer, whose texture becomes this stage's. */
    public final void attachBuffer(int[] input, int frameBufferId, int textureId) {
        if (pipeline != null) {
            pipeline.getPassThroughFilter().render(input, frameBufferId, textureId);
        }
        this.textureId = textureId;
    }

    public final void update(float time) {
        if (pipeline != null) {
            pipeline.update(time);
        }
    }

    /** Forgets the drawn texture; the pipeline is shared and released by its owner. */
    public final void release() {
        textureId = -1;
    }

    /** A layer's properties by name, in the order they were set. */
    public static final class Properties {
        public final Map<String, Object> values = new LinkedHashMap<>();

        /**
         * The properties as "name=value" lines; {@code pad} aligns the values, {@code log} writes
         * the text to the log as well.
         */
        public String dump(boolean log, boolean pad) {
            int width = 0;
            if (pad) {
                for (String name : values.keySet()) {
                    width = Math.max(width, name.length());
                }
            }
            StringBuilder out = new StringBuilder();
            for (Map.Entry<String, Object> e : values.entrySet()) {
                StringBuilder name = new StringBuilder(e.getKey());
                while (name.length() < width) {
                    name.append(' ');
                }
                out.append(name).append('=').append(e.getValue()).append('\n');
            }
            if (log) {
                android.util.Log.d("LayerBase", out.toString());
            }
            return out.toString();
        }
    }
}
