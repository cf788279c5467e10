package app.cache8;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.nio.charset.StandardCharsets;

/** Starts the report of a crash: its working folder, its state file and the first entries. */
public final class CrashReportFactory {
    private CrashReportFactory() {
    }

    public static CacheArchive create(Context context, Throwable error) {
        long now = System.currentTimeMillis();
        String id = "crash_" + now;
        File base = CacheDirs.getArchiveDir(context);
        CacheArchive archive = new CacheArchive(new File(base, id), new File(base, id + ".state"), error);
        CacheArchive.MemoryStore sink = archive.chamber;
        sink.setProp("time", String.valueOf(now / 1000));
        sink.setProp("sdk", String.valueOf(Build.VERSION.SDK_INT));
        sink.setProp("model", Build.MODEL);
        if (error != null) {
            sink.setProp("exception", error.getClass().getName());
            sink.putBytes("stacktrace.txt", Log.getStackTraceString(error).getBytes(StandardCharsets.UTF_8));
        }
        return archive;
    }
}
