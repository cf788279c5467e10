/*
 * Keeps the latest search keywords, newest first, in a static list stored as one string in shared
 * preferences. The static initializer runs load once, so stored entries are present on first use.
 * add inserts at the front, trims and then calls save, which concatenates every entry with a
 * separator and writes it back. getHistory returns the live static list, so callers see later
 * changes and can alter it.
 */
package app.camera.controls;

import com.filter.camera.common.pref.CommonSharedPrefs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.cache.util.AppFacade;

public final class SearchHistory {
  public static final String PREF_NAME = StringDecryptor.decrypt("FgVLPh4+BFg4CA==");
  public static final String KEY_HISTORY = StringDecryptor.decrypt("FgVLPh4+AVws");

  public static final SearchHistory INSTANCE = new SearchHistory();

  public static List<String> history = new ArrayList<>();

  static {
    INSTANCE.load();
  }

  public final void add(String keyword) {
    Intrinsics.checkNotNullParameter(keyword, StringDecryptor.decrypt("EQtNPQ=="));
    // Duplicates are not removed, so re-adding a keyword stores it twice.
    history.add(0, keyword);
    // Keep only the four most recent keywords.
    if (history.size() > 4) {
      history.remove(history.size() - 1);
    }
    save();
  }

  public final void load() {
    // Clearing first stops a repeated load from doubling entries.
    history.clear();
    String value =
        CommonSharedPrefs.getString(PREF_NAME, AppFacade.getContext(), KEY_HISTORY, "");
    Intrinsics.checkNotNullExpressionValue(value, StringDecryptor.decrypt("Eh5L"));
    for (String item :
        StringsKt.split(
            value, new String[] {StringDecryptor.decrypt("XFcE")}, false, 0)) {
      if (item.length() > 0) {
        history.add(item);
      }
    }
  }

  public final List<String> getHistory() {
    return history;
  }

  // Every entry is written with a leading separator; load() skips the empty segments.
  public final void save() {
    String s = "";
    for (String item : history) {
      s += StringDecryptor.decrypt("XFcE") + item;
    }
    CommonSharedPrefs.putString(PREF_NAME, AppFacade.getContext(), KEY_HISTORY, s);
  }
}
