package app.cache.util.common;

import java.io.BufferedReader;
import java.io.FileReader;

/** The device's memory size. */
public final class SizeUnits {
    private SizeUnits() {
    }

    /** Total RAM in kB, as /proc/meminfo's MemTotal line gives it; 0 when it can't be read. */
    public static long totalMemory() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("MemTotal:")) {
                    return Long.parseLong(line.replaceAll("[^0-9]", ""));
                }
            }
        } catch (Exception ignored) {
            // unreadable: size unknown
        }
        return 0L;
    }
}
