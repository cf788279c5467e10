package AppContext.ads.EventTracker.contact.AppContext2;

import android.content.Context;

import java.util.HashMap;

import AppContext.ads.EventTracker.ArrayRes;
import app.ads.camera.module.StringDecryptor;

public abstract class CharIndexMatcher {
    /** 默认char index */
    public static final String DEFAULT = StringDecryptor.decrypt("g+qb");

    public Context context;

    public boolean hashForUnknown = true;

    public HashMap<Character, Character> charIndex;

    /**
     * Load all char index into char index hash map.
     */
    public CharIndexMatcher(Context context) {
        StringDecryptor.decrypt("JwNLJhkiAlgnJA8OXC0=");
        this.context = context;
        if (charIndex == null) {
            charIndex = new HashMap<>();
            buildIndex();
        }
    }

    public final void buildIndex() {
        // Each array entry is a group whose first character is the index key for every character
        // in it.
        String[] allChar = context.getResources().getStringArray(ArrayRes.all_char_index_array);
        for (String charGroup : allChar) {
            int size = charGroup.length();
            char key = charGroup.charAt(0);
            for (int i = 0; i < size; i++) {
                char val = charGroup.charAt(i);
                // A character already mapped keeps its first group, so earlier groups take
                // precedence.
                if (!charIndex.containsKey(val)) {
                    charIndex.put(val, key);
                }
            }
        }
    }

    /**
     * Returns the index character for the first significant character of the input.
     */
    public Character resolve(CharSequence input) {
        // The input must have a non-blank trimmed form; an empty name makes charAt throw.
        String name = input.toString().trim();
        int prefixPriority = prefixPriority(name);
        if (prefixPriority >= name.length()) {
            prefixPriority = 0;
        }

        // The prefix and mark offsets add together, for example 2 plus 1 gives index 3; an index
        // past the end of the name falls back to the prefix offset.
        int index = prefixPriority + charPriority(name.charAt(prefixPriority));
        if (index >= name.length()) {
            index = prefixPriority;
        }

        char firstChar = name.charAt(index);
        firstChar = mapChar(firstChar);
        Character matchChar = charIndex.get(firstChar);
        if (matchChar != null) {
            return matchChar;
        }

        // With hashForUnknown on, every unmapped character gives '#', so the digit check below
        // only matters when it is off.
        if (hashForUnknown) {
            return '#';
        }

        if (firstChar >= '0' && firstChar <= '9') {
            return '#';
        }

        return DEFAULT.charAt(0);
    }

    public char mapChar(char value) {
        return value;
    }

    public int charPriority(char value) {
        return 0;
    }

    public int prefixPriority(String value) {
        return 0;
    }
}
