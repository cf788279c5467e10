/*
 * Turns a raw response into a paged list of FaceInfo by passing it, with the width and height held
 * in a BitmapFactory.Options, to FaceApi's face-info parser.
 */
package photo.watermark;

import android.graphics.BitmapFactory;

import app.codec.PagedListResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Maps a raw response into an PagedListResponse using the decoded image size from the held options.
 */
public final class BitmapSizeMapper extends Lambda<PagedListResponse<FaceInfo>> implements Function1<Object, PagedListResponse<FaceInfo>> {
    public final BitmapFactory.Options bitmapOptions;

    public BitmapSizeMapper(BitmapFactory.Options bitmapOptions) {
        super(1);
        this.bitmapOptions = bitmapOptions;
    }

    @Override
    public final PagedListResponse<FaceInfo> invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The width and height are read from the options each time this runs, not when the object
        // is built, so a decode that fills the options after construction still supplies its size.
        return FaceApi.INSTANCE.parseFaceInfo(it, bitmapOptions.outWidth, bitmapOptions.outHeight);
    }
}
