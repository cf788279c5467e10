/*
 * Contract for an on/off flag paired with a string tag, both readable and writable.
 */
package app.cache.runtime;

public interface CacheSettings {
    boolean isEnabled();
    String getTag();

    void setEnabled(boolean bool);

    void setTag(String tag);
}
