/*
 * Holds a plugin's service name and implementing class name; the constructor leaves enabled unset,
 * so it stays false unless assigned directly.
 */
package app.bridge.plugin;

public class PluginEntry {
    public String service;
    public String className;
    public boolean enabled;

    public PluginEntry(String service, String className) {
        this.service = service;
        this.className = className;
    }

    public String getClassName() {
        return className;
    }


    public boolean isEnabled() {
        return enabled;
    }

    public String getService() {
        return service;
    }
}
