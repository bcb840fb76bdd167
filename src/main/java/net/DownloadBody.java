/*
 * Holds the whole downloaded file in memory, keeping the given array without copying it; each
 * openStream call returns a new stream at the first byte.
 */
package net;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * A downloaded file (the lock firmware), read from the response before it is handed to the caller.
 */
public class DownloadBody {
    public final byte[] bytes;

    public DownloadBody(byte[] bytes) {
        this.bytes = bytes;
    }

    public InputStream openStream() {
        return new ByteArrayInputStream(bytes);
    }
}
