package photo.watermark;

import java.util.ArrayList;
import java.util.List;

import app.aging.filter.FilterState;
import app.spiral.cache.ResourceItem;

import kotlin.Pair;

/**
 * The face fusion types' filter builder (FusionTypeKt.fusionTypeOf): a type with no ages of its own
 * builds an empty state; the age types (AgeTopicProvider) build theirs from the cached age set.
 */
public class FusionFilterBuilder implements AdProvider {
    @Override
    public FilterState createFilter(String funcType, String imagePath, boolean isYounger, boolean isBefore, int fromSource) {
        return buildAgeResult(funcType, imagePath, isYounger, isBefore, fromSource);
    }

    public FilterState buildAgeResult(String source, String topicName, boolean defaultSelect, boolean inverse, int key) {
        return new FilterState();
    }

    /**
     * Splits the resources into (effects, sets) in input order: with {@code all} every one goes to
     * the first list; otherwise a normal item goes to the second, an effect to the first, and any
     * other kind (a mask) to both, as TapSplitter.split does.
     */
    public final Pair<List<ResourceItem>, List<ResourceItem>> partitionItems(List<ResourceItem> items, boolean all) {
        List<ResourceItem> first = new ArrayList<>();
        List<ResourceItem> second = new ArrayList<>();
        for (ResourceItem item : items) {
            int type = item.getType().ordinal();
            if (all || type == 1) {
                first.add(item);
            } else if (type == 0) {
                second.add(item);
            } else {
                first.add(item);
                second.add(item);
            }
        }
        return new Pair<>(first, second);
    }

    @Override
    public void release() {
    }

    /** An age step's state, built as {@link #createFilter} builds the type's state. */
    @Override
    public FilterState getAdUnit(String ageType, boolean male, int fusionMode, boolean reverse, int age) {
        return createFilter(ageType, null, reverse, false, age);
    }
}
