/*
 * Builds a fixed graph of filter objects in the constructor and exposes one setter for tuning it
 * afterwards. A brightness node leads into the color filter, then the gradient, the directional
 * node, bloom and the background. The background and the shader filter both feed one Layer, which
 * also receives this object and is passed to setRoot. Only colorFilter, shaderFilter and bloom are
 * kept as fields for later access.
 */
package app.render.scene.preset.shape;

import android.content.Context;

import app.gpu.filter.effect.BloomFilter;
import app.bitmap.filter.BitmapColorFilter;
import graphics.gpu.core.filter.ToastUtil;
import graphics.gpu.core.filter.effect.BackgroundFilter;
import graphics.gpu.core.filter.effect.DirectionalFilter;
import graphics.gpu.core.filter.effect.GradientFilter;
import graphics.gpu.core.filter.layer.Layer;
import graphics.gpu.core.filter.node.Node;
import graphics.gpu.core.filter.shader.ShaderFilter;

/**
 * 滤镜链
 */
public class SceneRoot extends ToastUtil {

    public BitmapColorFilter colorFilter;
    public ShaderFilter shaderFilter;
    public BloomFilter bloom;

    public SceneRoot(Context context) {
        shaderFilter = new ShaderFilter();
        colorFilter = new BitmapColorFilter(context, "VKCdgIjDZ");
        DirectionalFilter node = new DirectionalFilter(-1.0f, 1);
        BackgroundFilter background = new BackgroundFilter(1.5f);
        bloom = new BloomFilter(context, 2.0f, 2.0f);
        Node brightness = new Node(3, 2.0f);
        GradientFilter gradient = new GradientFilter(1, 2.0f, 0.0f);

        // Each add links a filter to the next one in order, so reordering these calls rewires the
        // chain.
        brightness.add(colorFilter);
        colorFilter.add(gradient);
        gradient.add(node);
        node.add(bloom);
        bloom.add(background);

        Layer scene2 = new Layer();
        background.add(scene2);
        shaderFilter.add(scene2);

        scene2.add(this);
        // The layer registers background under index 0 and shaderFilter under index 1.
        scene2.add(background, 0);
        scene2.add(shaderFilter, 1);

        add(brightness);
        add(shaderFilter);
        addFilter(colorFilter);
        addFilter(node);
        addFilter(bloom);
        addFilter(gradient);
        addFilter(background);
        setRoot(scene2);
    }

    /**
     * Passes name and level unchanged to colorFilter.setParam; it does not rename this object.
     */
    public void setName(String name, float level) {
        colorFilter.setParam(name, level);
    }
}
