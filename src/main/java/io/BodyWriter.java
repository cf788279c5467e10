package io;

import java.io.IOException;

/** Receives the bytes of a request body. */
public interface BodyWriter {
    void write(byte[] bytes) throws IOException;
}
