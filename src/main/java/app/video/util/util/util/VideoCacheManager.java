/*
 * Sets up one shared video caching proxy server for the app. getProxy builds it on the first call
 * through newProxy, stores it in the static proxyServer field, and returns that same instance
 * afterwards. newProxy keeps cached files under the app cache directory and names them with
 * CustomFileNameGenerator, which passes each URL to getPath.
 */
package app.video.util.util.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import app.proxy.util.ProxyCacheServer;
import app.proxy.util.naming.FileNameGenerator;

import kotlin.jvm.internal.Intrinsics;

public final class VideoCacheManager {
    public static final VideoCacheManager INSTANCE = new VideoCacheManager();
    public static ProxyCacheServer proxyServer;

    public static final class CustomFileNameGenerator implements FileNameGenerator {
        @Override
        public String generate(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            return VideoCacheManager.INSTANCE.getPath(url);
        }

    }

    public final File getVideoCacheDirectory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new File(context.getCacheDir().getAbsolutePath() + File.separator + "v_c");
    }

    public final ProxyCacheServer newProxy(Context context) {
        ProxyCacheServer.ProxyCacheBuilder builder = new ProxyCacheServer.ProxyCacheBuilder(context);
        builder.setFileNameGenerator(new CustomFileNameGenerator());
        builder.setCacheDirectory(getVideoCacheDirectory(context));
        builder.setMaxCacheFilesCount(50);
        ProxyCacheServer proxyCacheServer = builder.build();
        Intrinsics.checkNotNullExpressionValue(proxyCacheServer, "Builder(context)\n            .fileNameGenerator(CustomFileNameGenerator())\n            .cacheDirectory(getVideoCacheDirectory(context))\n            .maxCacheFilesCount(50)\n            .build()");
        return proxyCacheServer;
    }

    public final ProxyCacheServer getProxy(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ProxyCacheServer cacheServer = proxyServer;
        // Only the first call builds a server; later calls reuse the stored one whatever context
        // they pass.
        if (cacheServer == null) {
            cacheServer = newProxy(context);
            proxyServer = cacheServer;
        } else {
            Intrinsics.checkNotNull(cacheServer);
        }
        return cacheServer;
    }

    public final String getPath(String url) {
        String result = "";
        if (url != null) {
            String path = Uri.parse(url).getPath();
            if (path != null) {
                result = path;
            }
        }
        return result;
    }
}
