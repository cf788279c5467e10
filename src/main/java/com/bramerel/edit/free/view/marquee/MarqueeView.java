package com.bramerel.edit.free.view.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A view that scrolls lines of text; {@link Entry} is one line, made of two texts. */
public class MarqueeView extends FrameLayout {

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One marquee line: a first and a second text. */
    public static final class Entry {
        public final String first;
        public final String second;

        public Entry(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }

    /** One marquee item: a picture and a text. */
    public static final class Item {
        public final String imageUrl;
        public final String text;

        public Item(String imageUrl, String text) {
            this.imageUrl = imageUrl;
            this.text = text;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getText() {
            return text;
        }
    }
}
