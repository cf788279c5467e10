package photo.watermark;

import app.config4.FlagConfig;

import u921u94du94bu93e.u921u924u915u923u915u91cu91cu932u94d.u932u932u94du924u932.u923u94bu941u94bu94b_2;

public final class AgeTopicHelper {
    /**
     * Maps any age-related topic to the single name "age_set", but only while the age flag is on;
     * otherwise the name passes through unchanged.
     */
    public static final String toAgeTopic(final String name) {
        return (!FlagConfig.isAgeEnabled() || !isAgeTopic(name)) ? name : "age_set";
    }

    /**
     * Exact matches only, so any other suffix or spelling is not treated as an age topic.
     */
    public static final boolean isAgeTopic(final String name) {
        return u923u94bu941u94bu94b_2.तुाजतल(name, "grow_old") || u923u94bu941u94bu94b_2.तुाजतल(name, "old_fusion") || u923u94bu941u94bu94b_2.तुाजतल(name, "old_fusion_v3") || u923u94bu941u94bu94b_2.तुाजतल(name, "younger") || u923u94bu941u94bu94b_2.तुाजतल(name, "younger_fusion") || u923u94bu941u94bu94b_2.तुाजतल(name, "younger_fusion_v3");
    }
}
