/*
 * Builds a filter graph in the constructor, choosing one of two layouts from
 * FilterChainSwitch.enabled. Each layout links five stages in sequence with add. It ends in a
 * Group that is joined to the last stage, the AppContext2 field and this view. The chain head and
 * the context are then registered with addEffect, the other stages with addLayer, and the Group
 * with setRoot.
 */
package app.ui.main;

import android.content.Context;

import app.core.data.cache.FilterChainSwitch;
import app.gpu.filter.effect.BloomFilter;
import app.bitmap.filter.ColorAdjustFilter;
import app.effects.bloom.BloomChain;
import engine.render.core.pipeline.ToastUtil;
import engine.render.core.pipeline.context.AppContext2;
import engine.render.core.pipeline.filters.TransformFilter;
import engine.render.core.pipeline.group.Group;

/**
 * Builds one of two filter chains, chosen once by FilterChainSwitch.enabled when constructed; later
 * flag changes do not rebuild it.
 */
public class MainView extends ToastUtil{
    public ColorAdjustFilter colorAdjust;
    public BloomFilter bloomFilter;

    public AppContext2 group;

    public MainView(Context context){
        group = new AppContext2();

        // Created before the branch because both layouts use it as the second stage of the chain.
        BloomChain bloom = new BloomChain(1, 10.0f, 0.04f);

        if(FilterChainSwitch.enabled) {
            // transform -> bloom -> bloom filter -> color -> shadow -> group

            bloomFilter = new BloomFilter(context, 2.0f, 2.0f);
            TransformFilter transform = new TransformFilter(-1.5f, 1);
            colorAdjust = new ColorAdjustFilter();
            // Both branches repeat these three settings, so a tuning change must be made in both
            // to keep the layouts matching.
            colorAdjust.setBrightness(1.5f);
            colorAdjust.setContrast(1.6f);
            colorAdjust.setSaturation(0.1f);
            // Despite its name, this fourth stage is a TitleView, which takes its label from
            // Messages.
            TitleView shadowFilter = new TitleView();

            transform.add(bloom);
            bloom.add(bloomFilter);
            bloomFilter.add(colorAdjust);
            colorAdjust.add(shadowFilter);

            Group group1 = new Group();
            shadowFilter.add(group1);
            group.add(group1);
            group1.add(this);
            // The Group's two ordered child slots are filled here: index 0 takes the chain's final
            // stage and index 1 takes the AppContext2.
            group1.setChild(shadowFilter, 0);
            group1.setChild(group, 1);

            // Only the chain head and the context go through addEffect. The layers are registered
            // in a different order than the chain runs, with bloomFilter before bloom.
            addEffect(transform);
            addEffect(this.group);
            addLayer(bloomFilter);
            addLayer(bloom);
            addLayer(colorAdjust);
            addLayer(shadowFilter);
            setRoot(group1);
        }
        else{
            // shadowFilter -> bloom -> transform2 -> color -> transform -> group

            TransformFilter transform2 = new TransformFilter(-2.0f, 1);
            TransformFilter shadowFilter = new TransformFilter(-3.0f, 1);
            colorAdjust = new ColorAdjustFilter();
            colorAdjust.setBrightness(1.5f);
            colorAdjust.setContrast(1.6f);
            colorAdjust.setSaturation(0.1f);
            // Named transform but built as the TitleView, this is the final stage, matching
            // shadowFilter's role in the other branch.
            TitleView transform = new TitleView();

            shadowFilter.add(bloom);
            bloom.add(transform2);
            transform2.add(colorAdjust);
            colorAdjust.add(transform);

            Group group1 = new Group();
            transform.add(group1);
            group.add(group1);
            group1.add(this);
            group1.setChild(transform, 0);
            group1.setChild(group, 1);

            addEffect(shadowFilter);
            addEffect(this.group);
            // Here the layer registration order follows the chain order exactly.
            addLayer(transform2);
            addLayer(bloom);
            addLayer(colorAdjust);
            addLayer(transform);

            setRoot(group1);
        }
    }

}
