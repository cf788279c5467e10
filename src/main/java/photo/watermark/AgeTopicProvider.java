/*
 * Builds a FilterState for an age topic from the cached age-set data. buildAgeResult keeps the
 * usable age keys and uses the requested one if it exists. Otherwise it asks resolveAge, which
 * steps to a neighbouring age through nextAge or prevAge. buildResult then splits each key's items
 * into the state.
 */
package photo.watermark;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.spiral.cache.ResourceItem;
import app.spiral.cache.SpiralDataManager;
import app.camera.module.photo.spiral.data.cache.SpiralKeys;
import app.aging.filter.FilterState;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.Pair;

public class AgeTopicProvider extends FusionFilterBuilder {

    /**
     * Returns an empty FilterState when no key qualifies. If the chosen name is not a key, the
     * first qualifying key in the data's iteration order is used instead.
     */
    @Override
    public FilterState buildAgeResult(String source, String topicName, boolean defaultSelect, boolean inverse, int key) {
        Intrinsics.checkNotNullParameter(topicName, "topicName");
        Map<String, List<ResourceItem>> data = SpiralDataManager.INSTANCE.get(SpiralKeys.AGE_SET);

        // keeps only the entries whose key is an age label
        Map<String, List<ResourceItem>> prefixAgeMap = new LinkedHashMap<>();
        for (Map.Entry<String, List<ResourceItem>> entry : data.entrySet()) {
            // A key must contain 岁 and parse to a non-negative age; the LinkedHashMap keeps the
            // source order.
            if (StringsKt.contains((CharSequence) entry.getKey(), "岁", false)) {
                if (AgeParserKt.parseAge(entry.getKey()) >= 0) {
                    prefixAgeMap.put(entry.getKey(), entry.getValue());
                }
            }
        }

        if (prefixAgeMap.isEmpty()) {
            return new FilterState();
        }
        // For example, topic 30 is first looked up directly as 30岁.
        String specifyName = Intrinsics.stringPlus(topicName, "岁");

        if (!prefixAgeMap.isEmpty() && !prefixAgeMap.containsKey(specifyName)) {
            // The resolved name may still not be a key; for example, the smallest age with inverse
            // set returns itself. The check below then falls back to the first key.
            specifyName = resolveAge(prefixAgeMap, topicName, inverse, key);
        }
        return buildResult(prefixAgeMap, prefixAgeMap.isEmpty() || prefixAgeMap.containsKey(specifyName) ? specifyName : (String) CollectionsKt.first(prefixAgeMap.keySet()), defaultSelect);
    }

    // inserts the age, sorts the list and returns its neighbour in the given direction
    public final String nextAge(ArrayList<Integer> list, int age, boolean inverse) {
        // This adds to the caller's list. The list must already hold at least one age, or the
        // forward branch reads index -1.
        list.add(Integer.valueOf(age));
        CollectionsKt.sort(list);
        // indexOf finds the first copy, so if the age was already present, the added duplicate
        // sits right after it.
        int index = list.indexOf(Integer.valueOf(age));
        // With inverse set, the lower neighbour is returned, or the smallest value when the age is
        // first. Going forward with ages 20, 30, 40: age 25 gives 30岁, age 35 gives the last, 40岁,
        // and age 45 comes last and so gives 40岁, the one below it.
        return inverse ?
                index >= 1 ?
                        list.get(index - 1) + "岁" :
                        list.get(0) + "岁"
                :
                index + 1 < list.size() - 1 ?
                        list.get(index + 1) + "岁" :
                        index == list.size() - 1 ?
                                list.get(list.size() - 2) + "岁" :
                                list.get(list.size() - 1) + "岁";
    }

    // builds the FilterState from the age map
    public FilterState buildResult(Map<String, ? extends List<ResourceItem>> map, String topicName, boolean defaultSelect) {
        Intrinsics.checkNotNullParameter(map, "map");
        Intrinsics.checkNotNullParameter(topicName, "topicName");
        // Every key with a non-null list becomes an option, in map order, even when both of its
        // parts are empty.
        ArrayList<String> ageNumber = new ArrayList<>();
        Map<String, List<ResourceItem>> effect = new LinkedHashMap<>();
        Map<String, List<ResourceItem>> quantity = new LinkedHashMap<>();

        for (String key : map.keySet()) {
            List<ResourceItem> list = map.get(key);
            if (list != null) {
                ageNumber.add(key);

                // partitionItems comes from FusionFilterBuilder. Its first list feeds the age
                // topics and its second feeds the age sets.
                final Pair<List<ResourceItem>, List<ResourceItem>> pair = partitionItems(list, false);

                List<ResourceItem> ages = pair.getFirst();
                // Null or empty parts are skipped, so a key can appear in the options yet be
                // absent from either map.
                if (ages != null && !ages.isEmpty()) {
                    effect.put(key, pair.getFirst());
                }
                List<ResourceItem> sets = pair.getSecond();
                if (sets != null && !sets.isEmpty()) {
                    quantity.put(key, pair.getSecond());
                }
            }
        }

        FilterState state = new FilterState();
        state.setAgeTopics(effect);
        state.setAgeSets(quantity);
        state.setOptions(ageNumber);
        state.setTopicName(topicName);
        return state;
    }

    // returns the neighbour of an age that is already in the list
    public final String prevAge(ArrayList<Integer> list, int age, boolean inverse) {
        // Sorts the caller's list in place. The age is expected to be present, as resolveAge
        // checks before calling.
        CollectionsKt.sort(list);
        int index = list.indexOf(Integer.valueOf(age));
        // Clamps at both ends. With ages 20, 30, 40, age 20 with inverse set gives 20岁 and age 40
        // going forward gives 40岁; any other age gives its adjacent one.
        return inverse ?
                index > 0 ?
                        list.get(index - 1) + "岁" :
                        list.get(0) + "岁"
                :
                index < list.size() - 1 ?
                        list.get(index + 1) + "岁" :
                        list.get(list.size() - 1) + "岁";
    }

    // resolves the resulting age string from current selection + direction
    public final String resolveAge(Map<String, ? extends List<ResourceItem>> prefixAgeMap, String select, boolean inverse, int key) {
        ArrayList<Integer> previewMode = new ArrayList<>();
        Iterator<String> iterator = prefixAgeMap.keySet().iterator();
        while (iterator.hasNext()) {
            previewMode.add(Integer.valueOf(AgeParserKt.parseAge(iterator.next())));
        }

        // has explicit select
        if (select.length() > 0) {
            // Without ages, the select is returned with 岁 appended. Otherwise it is parsed with
            // parseAgeValue and moved one step in the given direction.
            return previewMode.isEmpty() ?
                    Intrinsics.stringPlus(select, "岁") :
                    nextAge(previewMode, AgeParserKt.parseAgeValue(select), inverse);
        }

        // no explicit select: derive from the requested age
        return previewMode.isEmpty() ?
                key + "岁" :
                previewMode.contains(Integer.valueOf(key)) ?
                        prevAge(previewMode, key, inverse) :
                        nextAge(previewMode, key, inverse);
    }
}
