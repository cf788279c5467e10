package app.aging.filter;

import app.spiral.cache.ResourceItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * State of an effect: title, options, option maps and labels.
 */
public final class FilterState {
    /**
     * Keyed by title; AgeEffect reads the first entry of the list under the current title.
     */
    public LinkedHashMap<String, List<TimeEntry>> defaultOptions;
    public LinkedHashMap<String, List<TimeEntry>> fortuneOptions;
    public ArrayList<TimeEntry> options;
    public ArrayList<String> labels;
    /**
     * Starts as "" rather than null; the setter rejects null, but direct field writes can still
     * store null.
     */
    public String title = "";

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.title = str;
    }

    public final ArrayList<TimeEntry> getOptions() {
        return this.options;
    }

    public final void setOptions(ArrayList<TimeEntry> arrayList) {
        this.options = arrayList;
    }

    public final LinkedHashMap<String, List<TimeEntry>> getDefaultOptions() {
        return this.defaultOptions;
    }

    public final void setDefaultOptions(LinkedHashMap<String, List<TimeEntry>> linkedHashMap) {
        this.defaultOptions = linkedHashMap;
    }

    public final LinkedHashMap<String, List<TimeEntry>> getFortuneOptions() {
        return this.fortuneOptions;
    }

    public final void setFortuneOptions(LinkedHashMap<String, List<TimeEntry>> linkedHashMap) {
        this.fortuneOptions = linkedHashMap;
    }

    public final ArrayList<String> getLabels() {
        return this.labels;
    }

    public final void setLabels(ArrayList<String> arrayList) {
        this.labels = arrayList;
    }

    /** The age effects and the age sets (resources by age name) of the age types' later generation. */
    public Map<String, List<ResourceItem>> ageTopics;
    public Map<String, List<ResourceItem>> ageSets;

    public final void setAgeTopics(Map<String, List<ResourceItem>> map) {
        this.ageTopics = map;
    }

    public final void setAgeSets(Map<String, List<ResourceItem>> map) {
        this.ageSets = map;
    }

    /** The age names to choose from, kept as the labels. */
    public final void setOptions(List<String> names) {
        this.labels = new ArrayList<>(names);
    }

    /** The chosen age name, kept as the title. */
    public final void setTopicName(String name) {
        setTitle(name);
    }
}
