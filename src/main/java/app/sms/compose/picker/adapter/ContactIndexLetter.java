package app.sms.compose.picker.adapter;

import android.content.Context;
import android.icu.text.Transliterator;
import android.text.TextUtils;

import java.util.Locale;

/** The index letter a contact is listed under in the contact picker: the first letter of the name's pinyin. */
public final class ContactIndexLetter {
    /** The section of names that start with no letter. */
    public static final String OTHER = "#";

    private static Transliterator toLatin;

    private ContactIndexLetter() {
    }

    /** "A" to "Z" by the first letter of {@code name} (Chinese names by their pinyin), else {@link #OTHER}. */
    public static String getLocation(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return OTHER;
        }
        String first = name.substring(0, name.offsetByCodePoints(0, 1));
        String latin = first;
        if (!first.matches("[A-Za-z]")) {
            try {
                if (toLatin == null) {
                    toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
                }
                latin = toLatin.transliterate(first);
            } catch (RuntimeException e) {
                latin = first;
            }
        }
        if (latin.isEmpty()) {
            return OTHER;
        }
        char letter = latin.toUpperCase(Locale.ROOT).charAt(0);
        return letter >= 'A' && letter <= 'Z' ? String.valueOf(letter) : OTHER;
    }
}
