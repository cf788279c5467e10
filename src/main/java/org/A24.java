package org;

import com.android.org.conscrypt.SSLClientSessionCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.SSLSession;

import app.cache.util.common.ResourceHelper;
import net.synelin.SslUtils;

/**
 * TLS session cache kept in files (one file per host and port, named by their CRC32 in
 * {@link SslUtils#getCacheDir()}), so a session can be resumed after the process restarts.
 */
public class A24 implements SSLClientSessionCache {

    private static String fileName(String host, int port) {
        return "ssl_" + SslUtils.crc32((host + ":" + port).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public byte[] getSessionData(String host, int port) {
        File file = SslUtils.getFile(fileName(host, port));
        if (file == null || !file.exists() || file.length() == 0 || file.length() > 64 * 1024) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    return null;
                }
                read += n;
            }
            return data;
        } catch (IOException e) {
            return null;
        } finally {
            ResourceHelper.closeQuietly(in);
        }
    }

    @Override
    public void putSessionData(SSLSession session, byte[] sessionData) {
        String host = session.getPeerHost();
        if (host == null || sessionData == null) {
            return;
        }
        File dir = SslUtils.getCacheDir();
        File[] existing = dir.listFiles();
        if (existing != null && existing.length >= SslUtils.getMaxFileCount()) {
            return;
        }
        File file = SslUtils.getFile(fileName(host, session.getPeerPort()));
        if (file == null) {
            return;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(sessionData);
        } catch (IOException ignored) {
            file.delete();
        } finally {
            ResourceHelper.closeQuietly(out);
        }
    }
}
