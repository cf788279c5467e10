package AppContext.ads.EventTracker.contact.AppContext2;

import android.content.Context;
import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * Spells a name in Latin letters (Chinese by its pinyin), so its first letter can index it;
 * disabled where the system has no such transliteration.
 */
public class PinyinTransliterator {
    private Transliterator toLatin;

    public PinyinTransliterator(Context context) {
        try {
            toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        } catch (RuntimeException e) {
            toLatin = null;
        }
    }

    public boolean isDisabled() {
        return toLatin == null;
    }

    /** The name in upper-case Latin letters. */
    public String convert(CharSequence input) {
        return toLatin.transliterate(input.toString()).toUpperCase(Locale.ROOT);
    }
}
