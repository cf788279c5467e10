/*
 * Encodes a bitmap into a byte array that tries to fit a size limit, and builds transaction keys
 * by appending the current time in milliseconds to a prefix; callers reach both through the shared
 * INSTANCE helper.
 */
package app.share.wechat;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapUtil {
    public static final BitmapUtilHelper INSTANCE =
            new BitmapUtilHelper(null);

    public static final class BitmapUtilHelper {
        /**
         * Returns the PNG encoding if it already fits maxSize; otherwise it re-encodes as JPEG at
         * quality 100, 90 and so on, stopping at the first result that fits or after quality 20,
         * so an oversized bitmap gets nine JPEG attempts.
         */
        public final byte[] compress(Bitmap
                                             bitmap, int maxSize) {
            ByteArrayOutputStream
                    byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100,
                    byteArrayOutputStream);
            int options = 100;

            // Re-encode as JPEG with falling quality until the data fits maxSize
            while (true) {
                byte[] bytes = byteArrayOutputStream.toByteArray();
                if (bytes.length <= maxSize || options == 10)
                    break;

                byteArrayOutputStream.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, options,
                        byteArrayOutputStream);
                options -= 10;
            }

            byte[] result = byteArrayOutputStream.toByteArray();
            return result;
        }

        /**
         * A null key gives only the millisecond time as text; otherwise the time digits follow the
         * key, so two calls with the same key in the same millisecond return equal strings.
         */
        public final String generateKey(String key) {
            String result;
            if (key == null) {
                result = String.valueOf(System.currentTimeMillis());
            } else {
                result = Intrinsics.stringPlus(key, Long.valueOf(System.currentTimeMillis()));
            }

            return result;
        }

        public BitmapUtilHelper() {
        }

        public BitmapUtilHelper(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
