/*
 * Supplies the age scan: it reports a type read from FilterRegistry, turns the current source's
 * path and a chosen face into a request string through ChangeFaceApi.requestMagic, and gives its
 * results the ScanCacheTtl lifetime.
 */
package app.base.scan.module.photo.feature.scan.core;

import photo.watermark.ChangeFaceApi;
import photo.watermark.FilterRegistry;
import photo.watermark.AgeParserKt;
import app.base.scan.module.photo.ScannedFace;
import app.base.scan.module.photo.ScanCacheTtl;
import app.ads.camera.module.StringDecryptor;
import app.codec.ApiException;

import kotlin.jvm.internal.Intrinsics;
import base.util.RangeChecks;

/**
 * Builds its request from the source path and the chosen face; results are cached for ScanCacheTtl's
 * TTL.
 */
public final class AgeScanLoader extends BaseScanLoader {

    @Override
    public int getType() {
        return FilterRegistry.INSTANCE.getInt(StringDecryptor.decode("AgJYOwoENV4wAwUPSw=="));
    }

    @Override
    public String buildUrl( ScannedFace dimension) throws ApiException {
        // A null face fails here, before any request is built.
        Intrinsics.checkNotNullParameter(dimension, StringDecryptor.decode("BwtaMA=="));
        final ScanPicture item = getSource();
        // A missing source and a missing path both leave path null, so either case takes the
        // default branch below.
        final String path = item == null ? null : item.getPath();
        // 没有路径时默认为 6
        return ChangeFaceApi.requestMagic(
                ChangeFaceApi.INSTANCE,
                RangeChecks.requireInRange(path == null ? 6 : AgeParserKt.parse(path)),
                dimension.getFaceId(),
                null,
                FilterRegistry.INSTANCE.getInt(StringDecryptor.decode("AgJYOwoENV4wAwUPSw==")),
                false,
                4,
                null
        );
    }

    @Override
    public int getCacheTime() {
        // Every age scan result gets this one shared lifetime.
        return ScanCacheTtl.getTtl();
    }

}
