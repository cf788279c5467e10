package app.codec;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import AppContext.common.camera.ui.immersive.IoUtils;

/**
 * inputStream 转换为 inputBytes
 *
 */
public class StreamCodec {

    /**
     * 解压 GZip 格式并返回解压后的数据
     *
     * @param inputStream the stream to read data to decompress from
     * @return the decompressed data or null if there was exception in reading from inputStream
     */
    public static byte[] gunzip(InputStream inputStream) {
        GZIPInputStream zipInputStream = null;
        ByteArrayOutputStream out = null;
        byte buf[] = new byte[1024];
        int realSize = 0;
        try {
            zipInputStream = new GZIPInputStream(inputStream);
            // available() is only a sizing hint for the buffer; the loop still reads until -1, so
            // a zero estimate just means the buffer grows.
            out = new ByteArrayOutputStream(zipInputStream.available());
            while ((realSize = zipInputStream.read(buf, 0, buf.length)) != -1) {
                out.write(buf, 0, realSize);
            }
            out.flush();
            return out.toByteArray();
        } catch (Exception e) {
            // no need to handle exception
            return null;
        } finally {
            // Closing the GZIP stream also closes the wrapped inputStream the caller passed in.
            IoUtils.closeInputStream(zipInputStream);
            IoUtils.closeOutputStream(out);
        }
    }

    /**
     * 解压 raw deflate 格式, 按行读取后拼接 (不保留换行符)
     *
     * @param stream The stream to read data from
     * @return the inflated text as utf-8 bytes, or null if there was an exception
     */
    public static byte[] inflate(InputStream stream) {
        InflaterInputStream inflateIn = null;
        BufferedReader bis = null;
        try {
            // Passing true makes the Inflater expect raw deflate data with no zlib header or
            // checksum; zlib-wrapped input fails here and returns null.
            inflateIn = new InflaterInputStream(stream, new Inflater(true));  //true 表示数据没有 zlib 头
            // The reader uses the platform default charset, not utf-8, and readLine drops every
            // line break, so "a\nb" comes back as the bytes of "ab".
            bis = new BufferedReader(new InputStreamReader(inflateIn));
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = bis.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString().getBytes("utf-8");
        } catch (Exception e) {
            return null;
        } finally {
            IoUtils.closeQuietly(null);
            IoUtils.closeInputStream(inflateIn);
            IoUtils.closeReader(bis);
        }
    }

    /**
     * 读取 InputStream 中所有内容
     *
     * @param inputStream The stream to read data from
     * @return 数据内容
     */
    public static byte[] readAll(InputStream inputStream) {
        ByteArrayOutputStream out = null;
        try {
            // The caller's inputStream is never closed here; only the in-memory output is
            // released.
            out = new ByteArrayOutputStream(inputStream.available());
            byte buf[] = new byte[8000];
            int realSize = 0;
            // The loop stops on any result of 0 or less, not only -1.
            while ((realSize = inputStream.read(buf)) > 0) {
                out.write(buf, 0, realSize);
            }
            out.flush();
            byte[] data = out.toByteArray();
            return data;
        } catch (Exception e) {
            return null;
        } finally {
            IoUtils.closeQuietly(null);
            IoUtils.closeQuietly(null);
            IoUtils.closeOutputStream(out);
        }
    }
}
