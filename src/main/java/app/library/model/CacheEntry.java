package app.library.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.config.remote2.RemoteConfig;
import app.cache.loader.parse.DecodeException;
import app.cache.util.AppFacade;
import app.ads.camera.module.StringDecryptor;

public class CacheEntry implements Cloneable {

    public long recordedAt;
    public String key;
    /**
     * 保活时间，不大于 0 时使用远程配置的默认值。
     */
    public long ttl;
    public long timestamp;
    public String url;
    @Nullable
    public String token;
    public DecodeException error;
    public String label;
    @Nullable
    public String etag;
    public List<List<BookSet>> bookSets;
    @Nullable
    public List<BookInfo> cookies;

    // Decrypted at class load; the results are discarded.
    static {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
    }

    public CacheEntry(String key) {
        this.key = key;
    }

    @Nullable
    public static List<List<BookSet>> copyBookSets(@Nullable final List<List<BookSet>> bookSets) {
        if (bookSets == null) {
            return null;
        }

        final List<List<BookSet>> copyBookSets = new ArrayList<>();
        for (List<BookSet> bookSets1 : bookSets) {
            if (bookSets1 == null) {
                continue;
            }
            final List<BookSet> bookSetList = new ArrayList<>();
            for (BookSet bookSet : bookSets1) {
                if (bookSet == null) {
                    continue;
                }
                bookSetList.add(bookSet.copy());
            }
            copyBookSets.add(bookSetList);
        }
        return copyBookSets;
    }

    @Nullable
    public static List<BookInfo> copyCookies(@Nullable List<BookInfo> cookies) {
        if (cookies == null) {
            return null;
        }

        ArrayList<BookInfo> copyCookies = new ArrayList<>();
        for (BookInfo cookie : cookies) {
            if (cookie == null) {
                continue;
            }
            try {
                copyCookies.add((BookInfo) cookie.clone());
            } catch (CloneNotSupportedException ignored) {
            }
        }
        return copyCookies;
    }

    public long getTtl() {
        return ttl;
    }

    public void setTtl(long ttl) {
        if (ttl <= 0L) {
            ttl = RemoteConfig.getInstance(
                    AppFacade.getContext()).getDelayMillis();
        }
        this.ttl = ttl;
    }

    public boolean isValid() {
        final long current = System.currentTimeMillis();
        final long timestamp = this.timestamp;
        return current < timestamp || current < timestamp + ttl;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @NonNull
    public Optional<String> getToken() {
        return Optional.fromNullable(token);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void addBookSet(final List<BookSet> bookSets, int wallId) {
        if (bookSets == null) {
            return;
        }
        if (this.bookSets == null) {
            this.bookSets = new ArrayList<>();
        }

        if (this.bookSets.isEmpty() || this.bookSets.size() < wallId) {
            this.bookSets.add(bookSets);
            return;
        }
        List<BookSet> bookSetList = this.bookSets.get(wallId - 1);
        if (bookSetList == null || bookSetList.isEmpty()) {
            return;
        }
        bookSetList.addAll(bookSets);
    }

    public List<List<BookSet>> getBookSets() {
        return bookSets;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @NonNull
    public CacheEntry copy() {
        try {
            CacheEntry copy = (CacheEntry) this.clone();
            copy.bookSets = copyBookSets(bookSets);
            copy.cookies = copyCookies(cookies);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setRecordedAt(long recordedAt) {
        this.recordedAt = recordedAt;
    }

    public void setCookies(@Nullable List<BookInfo> cookies) {
        this.cookies = cookies;
    }

    @NonNull
    public Optional<List<BookInfo>> getCookies() {
        return Optional.fromNullable(cookies);
    }

    public void setToken(@Nullable String token) {
        this.token = token;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    @NonNull
    public String toString() {
        return super.toString();
    }

    @NonNull
    public String toCacheString() {
        final StringBuilder buffer = new StringBuilder();
        buffer.append(StringDecryptor.decrypt("")).append(key);
        buffer.append(StringDecryptor.decrypt("")).append(label);
        buffer.append(StringDecryptor.decrypt("")).append(url);
        buffer.append(StringDecryptor.decrypt(""));
        if (bookSets != null && !bookSets.isEmpty()) {
            List<BookSet> bookSetList;
            List<BookSetFile> downloadTaskList;
            for (int i = 0, size = bookSets.size(); i < size; i++) {
                bookSetList = bookSets.get(i);
                for (int j = 0, nSize = bookSetList.size(); j < nSize; j++) {
                    downloadTaskList = bookSetList.get(j).getDownloadTasks();
                    buffer.append(StringDecryptor.decrypt(""));
                    if (downloadTaskList == null) {
                        continue;
                    }
                    buffer.append(i).append(StringDecryptor.decrypt(""));
                    for (BookSetFile downloadTask : downloadTaskList) {
                        buffer.append(StringDecryptor.decrypt(""))
                                .append(downloadTask.getId())
                                .append(StringDecryptor.decrypt(""))
                                .append(downloadTask.getUrl())
                                .append(StringDecryptor.decrypt(""))
                                .append(downloadTask.getFileName())
                                .append(StringDecryptor.decrypt(""))
                                .append(downloadTask.getStatus())
                                .append(StringDecryptor.decrypt(""))
                                .append(downloadTask.getLength())
                                .append(StringDecryptor.decrypt(""));
                    }
                    buffer.append("\n");
                }
            }
        }

        List<BookInfo> cookies = getCookies().or(Collections.emptyList());
        for (BookInfo header : cookies) {
            buffer.append(header).append("\n");
        }
        buffer.append(StringDecryptor.decrypt("")).append(token).append(StringDecryptor.decrypt(""));
        buffer.append(StringDecryptor.decrypt("")).append(etag).append(StringDecryptor.decrypt(""));

        return buffer.toString();
    }

    public long getRecordedAt() {
        return recordedAt;
    }

    @NonNull
    public Optional<String> getEtag() {
        return Optional.fromNullable(etag);
    }

    public void setDirty(boolean dirty) {
        // no-op
    }

    public void setEtag(@Nullable String etag) {
        this.etag = etag;
    }

    public void addAllBookSets(List<List<BookSet>> bookSets) {
        if (bookSets == null) {
            return;
        }
        if (this.bookSets == null) {
            this.bookSets = new ArrayList<>();
        }
        this.bookSets.addAll(bookSets);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    // The strategy cache's generation (app/cache/db/strategy): the entry's books grouped in value
    // caches, written to and read from the table by the mapper.
    @Nullable
    public List<List<ads.inland.mediation.adapter.ValueCache>> valueGroups;

    @Nullable
    public List<List<ads.inland.mediation.adapter.ValueCache>> getValueGroups() {
        return valueGroups;
    }

    @Nullable
    public List<List<ads.inland.mediation.adapter.ValueCache>> getItems() {
        return valueGroups;
    }

    public void setBookSets(List<List<BookSet>> bookSets) {
        this.bookSets = bookSets;
    }

    public static List<android.content.ContentValues> toContentValues(CacheEntry entry) {
        return app.cache.data.store.sqlite.mapper.BookRowMapper.toContentValues(entry);
    }

    public static Book fromCursor(android.database.Cursor cursor) {
        return app.cache.data.store.sqlite.mapper.BookRowMapper.fromCursor(cursor);
    }

    // The page cache's generation (CacheEntryParser): its time, group, rule, load error, name and
    // hash; its sets and book infos are bookSets and cookies.
    public long createTime;
    public String group;
    public String source;
    public DecodeException loadError;
    public String name;
    public String hash;

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void addSet(List<BookSet> bookSets, int position) {
        addBookSet(bookSets, position);
    }

    public void setBookInfos(@Nullable List<BookInfo> bookInfos) {
        setCookies(bookInfos);
    }

    // The ad record store's generation (app/cache/data/store/sqlite/adrecord, app/analytics/camera/page):
    // its decode error, expiry, and its book sets as pages of AdData (the strategy pages are the
    // book sets; the page store's pages are kept as they are set).
    public DecodeException decodeError;
    @Nullable
    public List<List<app.cache.data.model.entry.AdData>> pages;

    public boolean isExpired() {
        return !isValid();
    }

    @Nullable
    public List<List<app.cache.data.model.entry.AdData>> getPages() {
        if (pages != null || bookSets == null) {
            return pages;
        }
        List<List<app.cache.data.model.entry.AdData>> result = new ArrayList<>();
        for (List<BookSet> sets : bookSets) {
            List<app.cache.data.model.entry.AdData> group = new ArrayList<>();
            if (sets != null) {
                for (BookSet set : sets) {
                    group.add(new app.cache.data.model.entry.AdData(set));
                }
            }
            result.add(group);
        }
        return result;
    }

    @NonNull
    public Optional<List<List<app.cache.data.model.entry.AdData>>> getAdPages() {
        return Optional.fromNullable(pages);
    }

    public void setPages(@Nullable List<List<app.cache.data.model.entry.AdData>> pages) {
        this.pages = pages;
    }

    public void setStrategyPages(@Nullable List<List<app.cache.data.model.entry.AdData>> strategyPages) {
        if (strategyPages == null) {
            return;
        }
        List<List<BookSet>> sets = new ArrayList<>();
        for (List<app.cache.data.model.entry.AdData> group : strategyPages) {
            List<BookSet> list = new ArrayList<>();
            for (app.cache.data.model.entry.AdData data : group) {
                list.add(data.set);
            }
            sets.add(list);
        }
        this.bookSets = sets;
    }
}
