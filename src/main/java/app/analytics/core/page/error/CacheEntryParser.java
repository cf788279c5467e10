package app.analytics.core.page.error;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.cache.RuleConfigManager;
import app.library.model.Book;
import app.library.model.BookInfo;
import app.library.model.BookSet;
import app.library.model.CacheEntry;
import app.ads.core.util.JsonOptionals;
import base.util.NetworkUtil;
import app.cache.loader.parse.DecodeException;
import app.ads.camera.module.StringDecryptor;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class CacheEntryParser {

    static {
        StringDecryptor.decrypt("");
    }

    public static Book parse(final JSONObject json, final long now, final int position, final int subPosition, final String group) {
        if (json == null) {
            return null;
        }

        final String channel = json.optString(StringDecryptor.decrypt(""));
        if (TextUtils.isEmpty(channel)) {
            return null;
        }

        if (RuleConfigManager.getInstance(NetworkUtil.AppFacade.getContext()).isEnabled()) {
            if (!RuleConfigManager.getInstance(NetworkUtil.AppFacade.getContext()).isAllowed(channel)) {
                return null;
            }
        }

        final Book book = new Book();
        final String language = json.optString(StringDecryptor.decrypt(""));
        final String brandUrl = json.optString(StringDecryptor.decrypt(""));
        json.optString(StringDecryptor.decrypt(""));
        final String brandWidth = json.optString(StringDecryptor.decrypt(""));
        final String brandHeight = json.optString(StringDecryptor.decrypt(""));
        final int priority = json.optInt(StringDecryptor.decrypt(""), -1) ;

        if (TextUtils.isEmpty(brandUrl)) {
            return null;
        }

        final String videoUrl = !TextUtils.isEmpty(brandUrl) ? ValueCache.get(brandUrl) : "";

        if (TextUtils.isEmpty(videoUrl)) {
            return null;
        }
        book.setLocalPath(videoUrl);


        int width = 0;
        try {
            width = Integer.parseInt(brandWidth);
        } catch (final Exception ignore) {
        }

        int height = 0;
        try {
            height = Integer.parseInt(brandHeight);
        } catch (final Exception ignore) {
        }

        book.setLanguage(language);
        book.setExpireTime(json.optLong(StringDecryptor.decrypt(""))*1000L);
        book.setUpdateTime(now);
        book.setType(position);
        book.setSubType(subPosition);
        book.setWidth(width);
        book.setHeight(height);
        book.setPosition(position);
        book.setUrl(brandUrl);
        book.setGroupKey(group);

        book.setThumbnail(!TextUtils.isEmpty(videoUrl) ? ValueCache.put(videoUrl) : "");
        final String tag = StringDecryptor.decrypt("") + channel + StringDecryptor.decrypt("");
        book.setTag(tag);
        book.setFile(brandUrl, tag);

        book.setPriority(priority);

        return book;
    }

    @NonNull
    public static Optional<Map<String, CacheEntry>> parseAll(@Nullable final String content,
                                                             @Nullable final String group,
                                                             @Nullable final String ruleId,
                                                             @Nullable final Predicate<String> adapterIdFilter) {
        if (Strings.isNullOrEmpty(content)) {
            return Optional.absent();
        }

        Map<String, CacheEntry> caches = null;
        try {
            final JSONObject json = new JSONObject(content);
            for (final Iterator<String> iterator = json.keys(); iterator.hasNext();) {
                final String adapterId = iterator.next();

                if (adapterIdFilter != null && !adapterIdFilter.apply(adapterId)) {
                    continue;
                }

                final JSONObject entryJson = json.optJSONObject(adapterId);
                if (entryJson == null) {
                    continue;
                }

                final CacheEntry entry = CacheEntryParser.parseEntry(adapterId, entryJson, group, ruleId);
                if (entry != null) {

                    if (caches == null) {
                        caches = Maps.newHashMap();
                    }
                    caches.put(adapterId, entry);
                }
            }
        } catch (final Exception ignore) {
        }

        return Optional.fromNullable(caches);
    }

    public static CacheEntry parseEntry(final String adapterId, final JSONObject json, final String group, final String ruleId) {
        if (TextUtils.isEmpty(adapterId) || json == null) {
            return null;
        }

        final String resultTag = json.optString(StringDecryptor.decrypt(""));
        final String resultMsg = json.optString(StringDecryptor.decrypt(""));
        final long now = System.currentTimeMillis();
        final CacheEntry entry = new CacheEntry(adapterId);
        entry.setCreateTime(now);
        entry.setGroup(group);
        entry.setSource(ruleId);
        entry.setTtl(json.optLong(StringDecryptor.decrypt(""))*1000L);
        if (!TextUtils.isEmpty(resultTag)) {
            entry.loadError = new DecodeException(resultTag, resultMsg);
            if (!resultTag.equals(StringDecryptor.decrypt(""))) {
                return entry;
            }
        }

        final JSONArray sets = json.optJSONArray(StringDecryptor.decrypt(""));
        if (sets == null || sets.length() == 0) {
            entry.loadError = new DecodeException(StringDecryptor.decrypt(""));
            return entry;
        }

        for (int i = 0; i < sets.length(); ++i) {
            final List<BookSet> cs = new ArrayList<>();
            final JSONObject setJson = sets.optJSONObject(i);
            final int position = setJson.optInt(StringDecryptor.decrypt(""));
            final int subPosition = setJson.optInt(StringDecryptor.decrypt(""));
            final JSONArray contents = setJson.optJSONArray(StringDecryptor.decrypt(""));
            if (contents == null || contents.length() == 0) {
                continue;
            }

            final List<Book> bs = new ArrayList<>();
            for (int j = 0; j < contents.length(); ++j) {
                final JSONObject channelJson = contents.optJSONObject(j);

                final Book b = CacheEntryParser.parse(channelJson, now, position, subPosition, adapterId);
                if (b == null) {
                    continue;
                }
                bs.add(b);
            }

            BookSet bookSet = null;
            if (!bs.isEmpty()) {
                bookSet = new BookSet(position, subPosition);
                bookSet.setBooks(bs);
            }

            if (bookSet == null) {
                continue;
            }

            cs.add(bookSet);

            entry.addSet(cs, position);
        }

        final Optional<List<BookInfo>> bookInfos = JsonOptionals.optArray(json, StringDecryptor.decrypt(""))
                .transform(array -> {
                    final List<BookInfo> result = Lists.newArrayList();
                    for (int i = 0; i < array.length(); ++i) {
                        final Optional<BookInfo> bookInfo = BookInfo.parse(array.optJSONObject(i));
                        if (bookInfo.isPresent()) {
                            result.add(bookInfo.get());
                        }
                    }
                    return result;
                });
        entry.setBookInfos(bookInfos.orNull());

        final String bookId = json.optString(StringDecryptor.decrypt(""));
        final String cpPkName = json.optString(StringDecryptor.decrypt(""));
        entry.setName(bookId);
        entry.setHash(cpPkName);
        return entry;
    }
}
