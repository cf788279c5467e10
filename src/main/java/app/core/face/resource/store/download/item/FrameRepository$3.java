package app.core.face.resource.store.download.item;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FrameRepository$3 extends Lambda implements Function0<PhotoFrame> {
    public static final FrameRepository$3 INSTANCE = new FrameRepository$3();

    public FrameRepository$3() {
        super(0);
    }

    @NonNull
    @Override
    public final PhotoFrame invoke() {
        // This is the "Original" placeholder frame, whose name is also used as its classify name.
        return new PhotoFrame(1500000, "Original", 1500000, "Original");
    }
}
