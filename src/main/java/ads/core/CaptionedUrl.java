package ads.core;

import app.ads.camera.module.StringDecryptor;
import kotlin.jvm.internal.Intrinsics;

/**
 * A url with an optional caption.
 */
public final class CaptionedUrl {
    public final String url;
    public final String caption;

    public CaptionedUrl(String url, String caption) {
        this.url = url;
        this.caption = caption;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CaptionedUrl)) return false;

        CaptionedUrl picture = (CaptionedUrl) o;

        if (!Intrinsics.areEqual(url, picture.url)) return false;
        if (!Intrinsics.areEqual(caption, picture.caption)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = url != null ? url.hashCode() : 0;
        result = 31 * result + (caption != null ? caption.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return StringDecryptor.decrypt("") + url + StringDecryptor.decrypt("") + caption + ')';
    }
}
