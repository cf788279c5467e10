/*
 * Exposes a static accept(Object) whose body is empty, so calls do nothing.
 */
package ad.flow.nativead;

public final class ImageSink {

    public static void accept(Object target) {
    }
}
