package app.analytics.events2;

import java.util.LinkedHashMap;
import java.util.Map;

import app.library.model.CacheEntry;

public class ParseResult {

  public int code;

  public Map<String, CacheEntry> entries;

  public String message;

  public void addEntry(String name, CacheEntry entry) {
    if (this.entries == null) {
      this.entries = new LinkedHashMap<>();
    }
    this.entries.put(name, entry);
  }

  public String getMessage() {
    return message;
  }

  public boolean isFailure() {
    return code != 1;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public int getCode() {
    return code;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public Map<String, CacheEntry> getEntries() {
    return entries;
  }

  public void setResult(int result) {}

  public void setExtra(String extra) {}

  /** The entries of the answer, by page (the strategy fetch's name for them). */
  public Map<String, CacheEntry> getPages() {
    return entries;
  }

  public boolean isError() {
    return isFailure();
  }
}
