/*
 * Hook-framework checks. Two static probes look for a named class on the system class loader and
 * for mapped .so or .jar files whose path contains xpose. An instance wraps a Throwable and
 * inspects its captured stack, expecting ZygoteInit as the bottom frame and no hook marker; any
 * other stack counts as suspicious. The marker and the class name come from StringDecoder applied
 * to EncodedStrings values.
 */
package app.security.hooks;

import androidx.annotation.UiThread;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import app.ads.camera.module.StringDecoder;
import app.strings.EncodedStrings;

public final class HookDetector {
    /**
     * Holds the frames that isSuspiciousStack scans. A null value makes that scan throw, which
     * leaves all flags false and so returns true.
     */
    public final Throwable throwable;

    public HookDetector(Throwable throwable) {
        this.throwable = throwable;
    }

    public static boolean hasHookClass() {
        try {
            ClassLoader.getSystemClassLoader()
                    .loadClass(StringDecoder.decode(EncodedStrings.hookClassName));
        } catch (Exception e) {
            // Both a successful load and a ClassNotFoundException return false; only other
            // exception types return true.
            return !(e instanceof ClassNotFoundException);
        }
        return false;
    }

    public static boolean hasXposedMaps() {
        Set<String> libs = new HashSet<>();
        try {
            BufferedReader reader = new BufferedReader(new FileReader(
                    "/proc/" + android.os.Process.myPid() + "/maps"));
            while (true) {
                String line = reader.readLine();
                if (line == null) break;
                // Lowercasing with Locale.ROOT makes the match case-insensitive on any device
                // locale. The set merges identical lines, and any entry makes the result true.
                if ((line.endsWith(".so") || line.endsWith(".jar"))
                        && line.toLowerCase(Locale.ROOT).contains("xpose")) {
                    libs.add(line);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return !libs.isEmpty();
    }

    /**
     * Returns false only when the stack has no hook marker and its bottom frame is ZygoteInit.
     */
    @UiThread
    public final boolean isSuspiciousStack() {
        boolean hasHookStack = false;
        boolean hasHookStartStack = false;
        boolean hasZygoteStack = false;
        try {
            StackTraceElement[] elements = throwable.getStackTrace();
            if (elements != null) {
                for (int i = 0; i < elements.length; i++) {
                    String line = elements[i].toString();
                    // The marker is decoded again for every frame.
                    if (line.contains(StringDecoder.decode(EncodedStrings.hookMarker))) {
                        hasHookStack = true;
                    }
                    if (line.contains("com.android.internal.os.ZygoteInit")) {
                        hasHookStartStack = true;
                        // Only a ZygoteInit frame at the last index, the thread's outermost call,
                        // sets the bottom flag.
                        if (elements.length - 1 == i) {
                            hasZygoteStack = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new StringBuilder("flag =").append(hasHookStack ? 1 : 0)
                .append("，hasZygote=")
                .append(hasHookStartStack)
                .append(",bottomStackIsZygote=")
                .append(hasZygoteStack);
        // Example: a stack with no marker that ends in ZygoteInit gives false || false || false,
        // which is false. A stack with ZygoteInit present but not last returns true, and so does
        // an empty stack.
        return hasHookStack || !hasHookStartStack || !hasZygoteStack;
    }
}
