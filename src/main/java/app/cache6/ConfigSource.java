package app.cache6;

public interface ConfigSource {
    int getInt(String key, int defaultValue);
    long getLong(String key, long defaultValue);
    String getString(String key, String defaultValue);
    String getMode();
    String getName();
    String getLabel();
    int getVersion();
}
