package org.lorvaria.mediation.am.flatbuffer.utils;

import java.nio.ByteBuffer;

/** Reads a FlatBuffers body as the generated table class {@code clazz} (its {@code getRootAs<Name>}). */
public final class FlatBuffersUtil {
    private FlatBuffersUtil() {
    }

    public static Object execute(byte[] data, Class<?> clazz) throws Exception {
        return clazz.getMethod("getRootAs" + clazz.getSimpleName(), ByteBuffer.class)
                .invoke(null, ByteBuffer.wrap(data));
    }
}
