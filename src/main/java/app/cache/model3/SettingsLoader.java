package app.cache.model3;

import androidx.annotation.NonNull;

import com.google.common.base.Functions;
import com.google.common.base.Optional;
import com.google.common.base.Predicates;
import com.google.common.base.Strings;
import com.google.common.collect.Collections2;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimaps;
import com.google.common.collect.Ordering;
import com.google.common.collect.Range;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.camera.module.StringDecryptor;
import app.ads.core.util.NumberParser;
import app.analytics.tracking.event.SessionEventBuilder;
import app.cache7.CacheSync;

/**
 * Reads range configuration from a cached file and from stored settings.
 */
public final class SettingsLoader {

    public static final String RANGES_KEY = StringDecryptor.decrypt("");
    public static final String SESSION_LENGTH_KEY = StringDecryptor.decrypt("");
    public static final Integer DEFAULT_SESSION_LENGTH = 2;

    @NonNull
    public static Integer getSessionLength() {

        int value = CacheSync.getInt(SESSION_LENGTH_KEY, -1);

        return value <= 0 ? DEFAULT_SESSION_LENGTH : value;
    }

    @NonNull
    public static Optional<Map<String, Map<Range<Integer>, String>>> loadRangeMap() {


        File file = CacheSync.getFile(StringDecryptor.decrypt(""));


        if (file == null || !file.exists() || !file.isFile()) {

            SessionEventBuilder event = new SessionEventBuilder();
            event.setCountry(StringDecryptor.decrypt(""));
            event.setTag(StringDecryptor.decrypt(""));
            event.setStatus(StringDecryptor.decrypt(""));
            event.setMessage(StringDecryptor.decrypt(""));
            event.build().send();

            return Optional.absent();
        }

        try (InputStreamReader reader = new InputStreamReader(new FileInputStream(file))) {


            StringWriter writer = new StringWriter();

            char[] buffer = new char[8192];

            for (int count = reader.read(buffer); count >= 0; count = reader.read(buffer)) {
                writer.write(buffer, 0, count);
            }

            String raw = writer.toString();

            JSONObject input;

            try {
                input = new JSONObject(raw);
            } catch (JSONException exception) {

                SessionEventBuilder event = new SessionEventBuilder();
                event.setCountry(StringDecryptor.decrypt(""));
                event.setTag(StringDecryptor.decrypt(""));
                event.setStatus(StringDecryptor.decrypt(""));
                event.setMessage(StringDecryptor.decrypt(""));
                event.setErrorMessage(exception.getMessage());
                event.build().send();

                return Optional.absent();
            }

            Iterator<String> keys = input.keys();

            if (keys == null) {

                SessionEventBuilder event = new SessionEventBuilder();
                event.setCountry(StringDecryptor.decrypt(""));
                event.setTag(StringDecryptor.decrypt(""));
                event.setStatus(StringDecryptor.decrypt(""));
                event.setMessage(StringDecryptor.decrypt(""));
                event.build().send();


                return Optional.absent();
            }

            Collection<String> keyCollection = Collections2.filter(
                    Lists.newArrayList(keys),
                    Predicates.not(Strings::isNullOrEmpty)
            );

            int size = keyCollection.size();

            if (size == 0) {

                SessionEventBuilder event = new SessionEventBuilder();
                event.setCountry(StringDecryptor.decrypt(""));
                event.setTag(StringDecryptor.decrypt(""));
                event.setStatus(StringDecryptor.decrypt(""));
                event.setMessage(StringDecryptor.decrypt(""));
                event.build().send();


                return Optional.absent();
            }

            ImmutableListMultimap<String, String> countryCodeMap = Multimaps.index(
                    keyCollection,
                    Functions.identity()
            );

            for (String key : countryCodeMap.keys()) {

                int keyCount = countryCodeMap.get(key)
                        .size();

                if (keyCount <= 1) continue;


                SessionEventBuilder event = new SessionEventBuilder();
                event.setCountry(StringDecryptor.decrypt(""));
                event.setTag(StringDecryptor.decrypt(""));
                event.setStatus(StringDecryptor.decrypt(""));
                event.setMessage(StringDecryptor.decrypt(""));
                event.setKey(key);
                event.setSessionLength(keyCount);
                event.build().send();
            }

            Map<String, Map<Range<Integer>, String>> output = Maps.newHashMapWithExpectedSize(size);

            for (String key : keyCollection) {

                JSONObject object = input.optJSONObject(key);

                if (object == null) {

                    SessionEventBuilder event = new SessionEventBuilder();
                    event.setCountry(StringDecryptor.decrypt(""));
                    event.setTag(StringDecryptor.decrypt(""));
                    event.setStatus(StringDecryptor.decrypt(""));
                    event.setKey(key);
                    event.setMessage(StringDecryptor.decrypt(""));
                    event.build().send();


                    continue;
                }

                Iterator<String> iterator = object.keys();

                if (iterator == null) {

                    SessionEventBuilder event = new SessionEventBuilder();
                    event.setCountry(StringDecryptor.decrypt(""));
                    event.setTag(StringDecryptor.decrypt(""));
                    event.setStatus(StringDecryptor.decrypt(""));
                    event.setKey(key);
                    event.setMessage(StringDecryptor.decrypt(""));
                    event.build().send();


                    continue;
                }

                Collection<String> rangeKeyCollection = Collections2.filter(
                        Lists.newArrayList(iterator),
                        Predicates.not(Strings::isNullOrEmpty)
                );

                int rangeKeySize = rangeKeyCollection.size();

                if (rangeKeySize == 0) {

                    SessionEventBuilder event = new SessionEventBuilder();
                    event.setCountry(StringDecryptor.decrypt(""));
                    event.setTag(StringDecryptor.decrypt(""));
                    event.setStatus(StringDecryptor.decrypt(""));
                    event.setKey(key);
                    event.setMessage(StringDecryptor.decrypt(""));
                    event.build().send();


                    continue;
                }

                ImmutableListMultimap<String, String> rangeKeyMap = Multimaps.index(
                        rangeKeyCollection,
                        Functions.identity()
                );

                for (String rangeKey : rangeKeyMap.keys()) {

                    int rangeKeyCount = rangeKeyMap.get(rangeKey)
                            .size();

                    if (rangeKeyCount <= 1) continue;

                    SessionEventBuilder event = new SessionEventBuilder();
                    event.setCountry(StringDecryptor.decrypt(""));
                    event.setTag(StringDecryptor.decrypt(""));
                    event.setStatus(StringDecryptor.decrypt(""));
                    event.setMessage(StringDecryptor.decrypt(""));
                    event.setKey(key);
                    event.setValue(rangeKey);
                    event.setSessionLength(rangeKeyCount);
                    event.build().send();
                }

                // Parse the range keys as integers, dropping the ones that are not numbers
                List<Integer> ranges = Lists.newArrayList(Collections2.filter(
                        Collections2.transform(
                                rangeKeyCollection,
                                (input1) -> {

                                    Optional<Integer> result = NumberParser.parseInt(input1);

                                    if (result.isPresent()) return result.get();


                                    SessionEventBuilder event = new SessionEventBuilder();
                                    event.setCountry(StringDecryptor.decrypt(""));
                                    event.setTag(StringDecryptor.decrypt(""));
                                    event.setStatus(StringDecryptor.decrypt(""));
                                    event.setKey(key);
                                    event.setValue(input1);
                                    event.setMessage(StringDecryptor.decrypt(""));
                                    event.build().send();


                                    return null;
                                }
                        ),
                        Predicates.notNull()
                ));

                Collections.sort(
                        ranges,
                        Ordering.natural().reverse()
                );

                Map<Range<Integer>, String> output1 = Maps.newHashMapWithExpectedSize(rangeKeySize);

                Integer last = null;

                for (Integer range : ranges) {

                    String rangeKey = range.toString();

                    String rangeValueStr = object.optString(rangeKey);

                    if (Strings.isNullOrEmpty(rangeValueStr)) {


                        SessionEventBuilder event = new SessionEventBuilder();
                        event.setCountry(StringDecryptor.decrypt(""));
                        event.setTag(StringDecryptor.decrypt(""));
                        event.setStatus(StringDecryptor.decrypt(""));
                        event.setKey(key);
                        event.setValue(rangeKey);
                        event.setMessage(StringDecryptor.decrypt(""));
                        event.build().send();

                        continue;
                    }


                    Range<Integer> rangeGoogle = last == null ? Range.atLeast(range) : Range.closedOpen(range, last);

                    if (rangeGoogle.isEmpty()) {


                        SessionEventBuilder event = new SessionEventBuilder();
                        event.setCountry(StringDecryptor.decrypt(""));
                        event.setTag(StringDecryptor.decrypt(""));
                        event.setStatus(StringDecryptor.decrypt(""));
                        event.setKey(key);
                        event.setMessage(StringDecryptor.decrypt(""));
                        event.setValue(rangeGoogle.toString());
                        event.build().send();

                        continue;
                    }

                    output1.put(rangeGoogle, rangeValueStr);

                    last = range;
                }

                if (output1.isEmpty()) {


                    SessionEventBuilder event = new SessionEventBuilder();
                    event.setCountry(StringDecryptor.decrypt(""));
                    event.setTag(StringDecryptor.decrypt(""));
                    event.setStatus(StringDecryptor.decrypt(""));
                    event.setKey(key);
                    event.setMessage(StringDecryptor.decrypt(""));
                    event.build().send();

                    continue;
                }

                output.put(key, output1);
            }

            if (output.isEmpty()) {


                SessionEventBuilder event = new SessionEventBuilder();
                event.setCountry(StringDecryptor.decrypt(""));
                event.setTag(StringDecryptor.decrypt(""));
                event.setStatus(StringDecryptor.decrypt(""));
                event.setMessage(StringDecryptor.decrypt(""));
                event.build().send();

                return Optional.absent();
            }


            SessionEventBuilder event = new SessionEventBuilder();
            event.setCountry(StringDecryptor.decrypt(""));
            event.setTag(StringDecryptor.decrypt(""));
            event.setStatus(String.valueOf(output.size()));
            event.build().send();

            return Optional.of(output);

        } catch (IOException exception) {


            SessionEventBuilder event = new SessionEventBuilder();
            event.setCountry(StringDecryptor.decrypt(""));
            event.setTag(StringDecryptor.decrypt(""));
            event.setStatus(StringDecryptor.decrypt(""));
            event.setMessage(StringDecryptor.decrypt(""));
            event.setErrorMessage(exception.getMessage());
            event.build().send();

            return Optional.absent();
        }
    }

    @NonNull
    public static Optional<Map<String, List<Range<Double>>>> loadDoubleRanges() {


        String raw = CacheSync.getString(RANGES_KEY, null);

        if (Strings.isNullOrEmpty(raw)) {
            return Optional.absent();
        }

        try {

            JSONObject input = new JSONObject(raw);

            Iterator<String> keys = input.keys();

            if (keys == null) {

                SessionEventBuilder event = new SessionEventBuilder();
                event.setCountry(StringDecryptor.decrypt(""));
                event.setTag(StringDecryptor.decrypt(""));
                event.setStatus(StringDecryptor.decrypt(""));
                event.setMessage(StringDecryptor.decrypt(""));
                event.build().send();


                return Optional.absent();
            }

            Collection<String> keyCollection = Collections2.filter(
                    Lists.newArrayList(keys),
                    Predicates.not(Strings::isNullOrEmpty)
            );

            int size = keyCollection.size();

            if (size == 0) {

                SessionEventBuilder event = new SessionEventBuilder();
                event.setCountry(StringDecryptor.decrypt(""));
                event.setTag(StringDecryptor.decrypt(""));
                event.setStatus(StringDecryptor.decrypt(""));
                event.setMessage(StringDecryptor.decrypt(""));
                event.build().send();


                return Optional.absent();
            }

            ImmutableListMultimap<String, String> countryCodeMap = Multimaps.index(
                    keyCollection,
                    Functions.identity()
            );

            for (String key : countryCodeMap.keys()) {

                int keyCount = countryCodeMap.get(key)
                        .size();

                if (keyCount <= 1) continue;


                SessionEventBuilder event = new SessionEventBuilder();
                event.setCountry(StringDecryptor.decrypt(""));
                event.setTag(StringDecryptor.decrypt(""));
                event.setStatus(StringDecryptor.decrypt(""));
                event.setKey(key);
                event.setSessionLength(keyCount);
                event.build().send();
            }

            Map<String, List<Range<Double>>> output = Maps.newHashMapWithExpectedSize(size);

            keyLoop:
            for (String key : keyCollection) {

                JSONArray array = input.optJSONArray(key);

                if (array == null || array.length() == 0) {

                    SessionEventBuilder event = new SessionEventBuilder();
                    event.setCountry(StringDecryptor.decrypt(""));
                    event.setTag(StringDecryptor.decrypt(""));
                    event.setStatus(StringDecryptor.decrypt(""));
                    event.setMessage(StringDecryptor.decrypt(""));
                    event.setKey(key);
                    event.build().send();

                    continue;
                }

                int jsonArraySize = array.length();

                List<Range<Double>> ranges = Lists.newArrayListWithCapacity(jsonArraySize + 1);

                List<Double> values = Lists.newArrayListWithExpectedSize(jsonArraySize);

                for (int i = 0; i < jsonArraySize; i++) {

                    double value;

                    try {
                        value = array.getDouble(i);
                    } catch (Exception exception) {

                        SessionEventBuilder event = new SessionEventBuilder();
                        event.setCountry(StringDecryptor.decrypt(""));
                        event.setTag(StringDecryptor.decrypt(""));
                        event.setStatus(StringDecryptor.decrypt(""));
                        event.setKey(key);
                        event.setErrorMessage(exception.getMessage());
                        event.setMessage(StringDecryptor.decrypt(""));
                        event.build().send();


                        continue;
                    }

                    values.add(value);
                }

                Collections.sort(
                        values,
                        Ordering.natural().reverse()
                );

                Double last = null;

                for (int i = 0; i < values.size(); i++) {

                    double value = values.get(i);

                    if (last == null) {
                        ranges.add(Range.atLeast(value));
                    } else {

                        Range<Double> range = Range.closedOpen(value, last);

                        if (range.isEmpty()) {

                            SessionEventBuilder event = new SessionEventBuilder();
                            event.setCountry(StringDecryptor.decrypt(""));
                            event.setTag(StringDecryptor.decrypt(""));
                            event.setStatus(StringDecryptor.decrypt(""));
                            event.setKey(key);
                            event.setMessage(StringDecryptor.decrypt(""));
                            event.setValue(range.toString());
                            event.build().send();

                            // An empty range drops the whole key
                            continue keyLoop;
                        }

                        ranges.add(range);
                    }

                    if (i == values.size() - 1) {
                        ranges.add(Range.lessThan(value));
                    }

                    last = value;
                }

                output.put(key, ranges);
            }

            if (output.isEmpty()) {

                SessionEventBuilder event = new SessionEventBuilder();
                event.setCountry(StringDecryptor.decrypt(""));
                event.setTag(StringDecryptor.decrypt(""));
                event.setStatus(StringDecryptor.decrypt(""));
                event.setMessage(StringDecryptor.decrypt(""));
                event.build().send();

                return Optional.absent();
            }


            SessionEventBuilder event = new SessionEventBuilder();
            event.setCountry(StringDecryptor.decrypt(""));
            event.setTag(StringDecryptor.decrypt(""));
            event.setStatus(String.valueOf(output.size()));
            event.build().send();

            return Optional.of(output);

        } catch (Exception exception) {


            SessionEventBuilder event = new SessionEventBuilder();
            event.setCountry(StringDecryptor.decrypt(""));
            event.setTag(StringDecryptor.decrypt(""));
            event.setStatus(StringDecryptor.decrypt(""));
            event.setError(exception.getMessage());
            event.build().send();

            return Optional.absent();
        }
    }
}
