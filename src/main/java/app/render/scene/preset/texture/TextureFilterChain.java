package app.render.scene.preset.texture;

import android.content.Context;

import app.gpu.filter.effect.BloomFilter;
import app.bitmap.filter.ColorControlFilter;
import graphics.gpu.core.filter.ToastUtil;
import graphics.gpu.core.filter.effect.GradientFilter;
import graphics.gpu.core.filter.layer.Layer;
import graphics.gpu.core.filter.node.Node;
import graphics.gpu.core.filter.shader.ShaderFilter;

/**
 * 纹理滤镜链
 */
public class TextureFilterChain extends ToastUtil {

    public ColorControlFilter colorFilter;
    public ShaderFilter shaderFilter;
    public TextureOverlayFilter task;

    public TextureFilterChain(Context context) {
        colorFilter = new ColorControlFilter();
        shaderFilter = new ShaderFilter();
        // Chain runs node -> colorFilter -> gradient -> bloom -> task, and task feeds the layer as
        // its slot 0 input.
        Node node = new Node(1, 5.0f);
        GradientFilter gradient = new GradientFilter(1, 2.0f, 0.03f);
        task = new TextureOverlayFilter(context, "pUOXHPcVe", 4);
        BloomFilter bloom = new BloomFilter(context, 2.0f, 2.0f);

        node.add(colorFilter);
        colorFilter.add(gradient);
        gradient.add(bloom);
        bloom.add(task);

        Layer scene2 = new Layer();
        task.add(scene2);
        shaderFilter.add(scene2);
        // The layer takes task in slot 0 and shaderFilter in slot 1, matching the order the two
        // inputs are mixed in.
        scene2.add(this);
        scene2.add(task, 0);
        scene2.add(shaderFilter, 1);

        add(node);
        add(shaderFilter);
        addFilter(colorFilter);
        addFilter(gradient);
        addFilter(bloom);
        addFilter(task);
        // The layer is the last stage, so its output is the chain's final result.
        setRoot(scene2);
    }

    public void setName(String name, float scale) {
        colorFilter.setParam(name, scale);
    }
}
