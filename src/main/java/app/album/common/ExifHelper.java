package app.album.common;

import android.media.ExifInterface;

import java.io.IOException;

/**
 * EXIF 帮助类
 */
public final class ExifHelper {

    /**
     * 打开EXIF
     *
     * @param filename 文件路径
     * @return return {@link ExifInterface} if opened
     * @throws IOException 读取失败时抛出
     */
    public static ExifInterface open(String filename) throws IOException {
        // Rejects null early with an explicit message instead of letting ExifInterface fail.
        if (filename == null) {
            throw new NullPointerException("filename should not be null");
        }
        return new ExifInterface(filename);
    }

}
