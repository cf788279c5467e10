package app.style;

import com.google.common.base.Optional;

/**
 * The kind of source an entry comes from (the numeric codes 0 to 4 of its JSON, or a name found in
 * its source string), each with the cover image shown for it.
 */
public enum BookStyle {
    DEFAULT("file:///android_asset/book_style/default.png"),
    CODE_1("file:///android_asset/book_style/code_1.png"),
    CODE_2("file:///android_asset/book_style/code_2.png"),
    CODE_3("file:///android_asset/book_style/code_3.png"),
    CODE_4("file:///android_asset/book_style/code_4.png"),
    EXTRA("file:///android_asset/book_style/extra.png");

    public final String coverUrl;
    /** The number a page table stores for the style: the JSON codes 0 to 4, then EXTRA. */
    public final int code;

    BookStyle(String coverUrl) {
        this.coverUrl = coverUrl;
        this.code = ordinal();
    }

    public static Optional<BookStyle> fromCode(int code) {
        for (BookStyle style : values()) {
            if (style.code == code) {
                return Optional.of(style);
            }
        }
        return Optional.absent();
    }
}
