package app.library.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.base.Strings;

import org.json.JSONObject;

import app.ads.camera.module.StringDecryptor;

import app.ads.core.util.JsonOptionals;
import app.style.BookStyle;
import app.text.TextExtractor;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class BookInfo implements Cloneable {

    @NonNull
    public final String url;
    @NonNull
    public final String code;
    @NonNull
    public final BookStyle style;
    @NonNull
    public final String name;
    @NonNull
    public final String subtitle;

    @NonNull
    public final Long id;
    @NonNull
    public final Long parentId;
    @NonNull
    public final Integer type;

    static {
        // Result is not used.
        StringDecryptor.decrypt("");
    }

    public BookInfo(
            @NonNull Long id,
            @NonNull Long parentId,
            @NonNull String code,
            @NonNull String url,
            @NonNull Integer type,
            @NonNull String name,
            @NonNull String subtitle,
            @NonNull BookStyle style
    ) {
        this.id = id;
        this.parentId = parentId;
        this.code = code;
        this.url = url;
        this.type = type;
        this.name = name;
        this.subtitle = subtitle;
        this.style = style;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getCacheKey() {
        return StringDecryptor.decrypt("") + code + StringDecryptor.decrypt("");
    }

    @NonNull
    public Long getParentId() {
        return parentId;
    }

    @NonNull
    public Integer getType() {
        return type;
    }

    @NonNull
    public Long getId() {
        return id;
    }

    @NonNull
    public String getSubtitle() {
        return subtitle;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    /** The entry's code, which the loaders read as its version. */
    @NonNull
    public String getVersion() {
        return code;
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    @NonNull
    public BookStyle getStyle() {
        return style;
    }

    /** The same as fromJson. */
    public static Optional<BookInfo> parse(@Nullable JSONObject json) {
        return fromJson(json);
    }

    @NonNull
    public static Optional<BookInfo> fromJson(@Nullable JSONObject json) {
        if (json == null) return Optional.absent();
        Optional<Long> id = JsonOptionals.getLong(json, StringDecryptor.decrypt(""));
        if (id.isPresent()) {
            Optional<Long> parentId = JsonOptionals.getLong(json, StringDecryptor.decrypt(""));
            if (parentId.isPresent()) {
                Optional<String> code = JsonOptionals.getString(json, StringDecryptor.decrypt(""));
                if (code.isPresent()) {
                    Optional<String> url = JsonOptionals.getString(json, StringDecryptor.decrypt(""));
                    if (url.isPresent()) {
                        Optional<Integer> type = JsonOptionals.getInt(json, StringDecryptor.decrypt(""));
                        if (type.isPresent()) {
                            String subtitle = TextExtractor.extractSubtitle(url.get());
                            if (!Strings.isNullOrEmpty(subtitle)) {
                                String name = TextExtractor.extractName(subtitle);
                                if (!Strings.isNullOrEmpty(name)) {
                                    Optional<BookStyle> style = Book.parseStyle(url.get());
                                    if (style.isPresent()) {
                                        return Optional.of(new BookInfo(
                                                id.get(),
                                                parentId.get(),
                                                code.get(),
                                                url.get(),
                                                type.get(),
                                                name,
                                                subtitle,
                                                style.get()
                                        ));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return Optional.absent();
    }

    @Override
    @NonNull
    public String toString() {
        MoreObjects.ToStringHelper toStringHelper = MoreObjects.toStringHelper(this);
        toStringHelper.add(StringDecryptor.decrypt(""), id);
        toStringHelper.add(StringDecryptor.decrypt(""), parentId);
        toStringHelper.add(StringDecryptor.decrypt(""), code);
        toStringHelper.add(StringDecryptor.decrypt(""), url);
        toStringHelper.add(StringDecryptor.decrypt(""), type);
        toStringHelper.add(StringDecryptor.decrypt(""), name);
        toStringHelper.add(StringDecryptor.decrypt(""), subtitle);
        toStringHelper.add(StringDecryptor.decrypt(""), style);
        return toStringHelper.toString();
    }


    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /** An ad entry's id and callback (the second-generation loaders read them). */
    public String bookId;
    public String callback;

    public String getBookId() {
        return bookId;
    }

    /** The entry's title: its name. */
    public String getTitle() {
        return getName();
    }

    public String getCallback() {
        return callback;
    }
}
