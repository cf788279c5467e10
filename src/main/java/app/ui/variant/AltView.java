/*
 * Builds one fixed five-stage filter chain in the constructor, with no flag to choose a layout.
 * The stages are linked with add from the AdStyle head to the NamedShaderFilter tail. That tail
 * feeds a Group that also holds the AppContext2 field and this view. The head and the context are
 * registered as effects, the other stages as layers, and the Group as the root.
 */
package app.ui.variant;

import android.content.Context;

import app.gpu.filter.effect.BloomFilter;
import app.core.ui.filter.NamedShaderFilter;
import engine.render.core.pipeline.ToastUtil;
import engine.render.core.pipeline.context.AppContext2;
import engine.render.core.pipeline.filters.AdStyle;
import engine.render.core.pipeline.filters.TransformFilter;
import engine.render.core.pipeline.group.Group;
import engine.render.core.pipeline.level.LevelFilter;

public class AltView extends ToastUtil {
    public AppContext2 group;

    public BloomFilter bloomFilter;
    public NamedShaderFilter eventTracker;

    public AltView(Context context){
        group = new AppContext2();

        // pixellate -> bloom filter -> transform -> color -> tracker -> group

        LevelFilter transform = new LevelFilter(2, 1.0f);
        AdStyle pixellate = new AdStyle(2, 2.0f, 0.04f);
        bloomFilter = new BloomFilter(context, 2.0f, 3.0f);
        // Named color but built as a TransformFilter, it takes the same arguments as the flag-off
        // head in MainView.
        TransformFilter color = new TransformFilter(-3.0f, 1);
        eventTracker = new NamedShaderFilter(context, "fNogvpjfC");

        pixellate.add(bloomFilter);
        bloomFilter.add(transform);
        transform.add(color);
        color.add(eventTracker);

        Group group1 = new Group();
        eventTracker.add(group1);
        group.add(group1);
        group1.add(this);
        group1.setChild(eventTracker, 0);
        group1.setChild(group, 1);

        addEffect(pixellate);
        addEffect(this.group);
        // Layers are registered with transform ahead of bloomFilter, the reverse of their order in
        // the chain.
        addLayer(transform);
        addLayer(bloomFilter);
        addLayer(color);
        addLayer(eventTracker);

        setRoot(group1);
    }

}
