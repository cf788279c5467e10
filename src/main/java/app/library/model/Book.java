package app.library.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;
import com.google.common.base.Strings;

import org.json.JSONObject;

import app.ads.camera.module.StringDecryptor;

import app.imagecache.util.Utils;

import app.style.BookStyle;

public class Book implements Cloneable {
    public void touch(long updatedAt) {
    }

    public String url;
    public String filePath;
    public String fileName;
    public String title;
    public String description;
    public String checksum;
    public String thumbPath;
    public String coverUrl;
    public String language;
    public int status;
    public long updatedAt;
    public int totalCount;
    public int pages;
    public int position = -1;
    public int index;

    public BookStyle style;
    @Nullable
    public Integer favorite;

    /** Who made the entry, its size in bytes and its version, as the ad loaders read them. */
    public String author;
    public long size;
    public String version;

    public String getAuthor() {
        return author;
    }

    public long getSize() {
        return size;
    }

    public String getVersion() {
        return version;
    }

    public String getLang() {
        return language;
    }

    public String getFilePath() {
        return filePath;
    }

    // Last segment of the path; empty if it cannot be split.
    public final String extractFileName(String path) {
        String name = "";
        try {
            String[] parts = path.split(StringDecryptor.decrypt(""));
            name = parts[parts.length - 1];
        } catch (Exception e) {

        }
        return name;

    }


    public void setFilePath(String filePath) {
        this.filePath = filePath;
        fileName = extractFileName(filePath);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPages() {
        if (this.pages <= 0) return 1;
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public BookStyle getStyle() {
        return style;
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public void parseFrom(String source, String jsonString) {
        try {
            BookStyle parsedStyle = null;
            if (!Utils.isEmpty(jsonString)) {
                JSONObject jsonObject = new JSONObject(jsonString);
                String d = jsonObject.optString(StringDecryptor.decrypt(""));
                description = TextUtils.isEmpty(d) ? "" : d;
                int s = jsonObject.optInt(StringDecryptor.decrypt(""), -1);
                if (s == 0) parsedStyle = BookStyle.DEFAULT;
                else if (s == 1) parsedStyle = BookStyle.CODE_1;
                else if (s == 2) parsedStyle = BookStyle.CODE_2;
                else if (s == 3) parsedStyle = BookStyle.CODE_3;
                else if (s == 4) parsedStyle = BookStyle.CODE_4;
            }
            if (parsedStyle == null && !TextUtils.isEmpty(source)) {
                parsedStyle = parseStyle(source).or(BookStyle.DEFAULT);
            }
            style = parsedStyle;
            if (parsedStyle != null) {
                coverUrl = parsedStyle.coverUrl;
            }
        } catch (Exception e) {

        }

    }

    @NonNull
    public static Optional<BookStyle> parseStyle(@Nullable String book) {
        if (Strings.isNullOrEmpty(book)) return Optional.absent();

        BookStyle style;
        if (book.contains(StringDecryptor.decrypt(""))) {
            style = BookStyle.DEFAULT;
        } else if (book.contains(StringDecryptor.decrypt(""))) {
            style = BookStyle.CODE_1;
        } else if (book.contains(StringDecryptor.decrypt(""))) {
            style = BookStyle.CODE_4;
        } else if (book.contains(StringDecryptor.decrypt(""))) {
            style = BookStyle.CODE_2;
        } else if (book.contains(StringDecryptor.decrypt(""))) {
            style = BookStyle.CODE_3;
        } else if (book.contains(StringDecryptor.decrypt(""))) {
            style = BookStyle.EXTRA;
        } else {
            return Optional.absent();
        }
        return Optional.of(style);
    }

    public String getLink() {
        return url;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getDescription() {
        return description;
    }

    public String getFileName() {
        return fileName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    @NonNull
    public Optional<Integer> getFavorite() {
        return Optional.fromNullable(favorite);
    }

    // Only 0 and 1 are accepted; other values leave the field unchanged.
    public void setFavorite(@Nullable Integer favorite) {
        if (favorite != null && (favorite == 1 || favorite == 0)) this.favorite = favorite;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    // The strategy cache's generation (app/cache/db/strategy, its mapper): a row's type, time,
    // summary, level, key, group and the value cache its summary holds.
    public int type;
    public long createdAt;
    public String summary;
    public int level;
    public String key;
    public int group;
    public ads.inland.mediation.adapter.ValueCache valueCache;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setTitleAndAuthor(String title, String author) {
        this.title = title;
        this.author = author;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getGroup() {
        return group;
    }

    public void setValueCache(ads.inland.mediation.adapter.ValueCache valueCache) {
        this.valueCache = valueCache;
    }

    // The page cache's generation (app/analytics/core/page/error/CacheEntryParser): the brand file,
    // its times, place in its set, size, group, thumbnail, tag and priority.
    public String localPath;
    public long expireTime;
    public long updateTime;
    public int subType;
    public int width;
    public int height;
    public String groupKey;
    public String thumbnail;
    public String tag;
    public int priority;

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /** The brand file's address and the name it is kept under. */
    public void setFile(String url, String fileName) {
        this.url = url;
        this.fileName = fileName;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /** An ad entry's own members (the second-generation loaders read them): its id, display type, load-ahead flag, reward, callback and group. */
    public String bookId;
    public int showType;
    public boolean prefetch;
    public int reward;
    public String callback;
    public String clientId;

    public String getBookId() {
        return bookId;
    }

    public int getShowType() {
        return showType;
    }

    public boolean isPrefetch() {
        return prefetch;
    }

    public int getReward() {
        return reward;
    }

    public String getCallback() {
        return callback;
    }

    public String getClientId() {
        return clientId;
    }
}
