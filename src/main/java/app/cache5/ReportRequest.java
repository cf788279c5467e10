package app.cache5;

import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;

import java.nio.ByteBuffer;
import java.util.Arrays;

import app.cache.base.BaseCache;
import sink.BodyWriter;

/**
 * The cloud sync's report: who asks (package, app id, channel, locale, OS) and the module version
 * it holds ({@link #flag}); the server replies with the files and module items it publishes
 * ({@link ReportTask}). The body after the header is one FlatBuffers table: package (slot 0),
 * app id (1), version (2), channel (3), locale (4), OS version (5).
 */
public final class ReportRequest extends ApiRequestBase {
    /** The module version the app holds, or null. */
    public final String flag;

    public ReportRequest(Context context, BaseCache cache, String flag) {
        super(context, "", cache);
        this.flag = flag;
    }

    @Override
    public void writeBody(BodyWriter writer) {
        super.writeBody(writer);
        FlatBufferBuilder builder = new FlatBufferBuilder();
        int packageName = addPackageName(builder);
        int appId = addAppId(builder);
        int version = flag == null ? 0 : builder.createString(flag);
        int channel = ApiRequestBase.Companion.addChannel(builder);
        int locale = ApiRequestBase.Companion.addLocale(builder);
        int os = ApiRequestBase.Companion.addOsVersion(builder);
        builder.startTable(6);
        builder.addOffset(5, os, 0);
        builder.addOffset(4, locale, 0);
        builder.addOffset(3, channel, 0);
        builder.addOffset(2, version, 0);
        builder.addOffset(1, appId, 0);
        builder.addOffset(0, packageName, 0);
        builder.finish(builder.endTable());
        ByteBuffer buffer = builder.dataBuffer();
        writer.write(Arrays.copyOfRange(buffer.array(), buffer.position(), buffer.limit()));
    }
}
