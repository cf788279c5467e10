package AppContext.ads.EventTracker.contact.AppContext2;

import android.content.Context;

import app.ads.camera.module.StringDecryptor;

public class ArabicInitialMatcher extends CharIndexMatcher {

    /** 前缀 */
    public static final String PREFIX = StringDecryptor.decrypt("uc3g0Q==");

    /** 映射为 '\u0623' 的字符 */
    public static final String SYMBOL_ONE = StringDecryptor.decrypt("ucg=");
    /** 映射为 '\u0623' 的字符 */
    public static final String SYMBOL_TWO = StringDecryptor.decrypt("uc8=");
    /** 映射为 '\u0623' 的字符 */
    public static final String SYMBOL_THREE = StringDecryptor.decrypt("uc0=");

    public ArabicInitialMatcher(Context context) {
        super(context);
    }

    @Override
    public int prefixPriority(String value) {
        // A matching prefix skips two characters before the index character is looked up.
        if (value.startsWith(PREFIX)) {
            return 2;
        }
        return super.prefixPriority(value);
    }

    @Override
    public int charPriority(char value) {
        // A right-to-left mark after the prefix is skipped too, moving one position further.
        if (value == '\u200F') {
            return 1;
        }
        return super.charPriority(value);
    }

    @Override
    public char mapChar(char value) {
        String strVal = String.valueOf(value);
        if (strVal.equals(SYMBOL_ONE) || strVal.equals(SYMBOL_TWO) || strVal.equals(SYMBOL_THREE)) {
            return '\u0623';
        }
        return super.mapChar(value);
    }
}
