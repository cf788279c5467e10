package app.image.camera.camera.core.loader;

public class RequestCodeGenerator {
    public static int sequence = 1;

    // Rolling request code; starts over at 1 before it would overflow
    public static int nextId(int offset) {
        ++sequence;
        if (sequence + offset < Integer.MAX_VALUE) {
            return sequence + offset;
        }
        sequence = 1;
        return 1;
    }
}
