package app.work.tag;

import app.cache.util.common.StringDecoder;

public final class DownloadTask {
    public static final String TAG = StringDecoder.decode(new byte[] {});

    static {
        StringDecoder.decode(new byte[] {});
    }
}
