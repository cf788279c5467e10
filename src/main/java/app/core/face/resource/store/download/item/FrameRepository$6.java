package app.core.face.resource.store.download.item;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FrameRepository$6 extends Lambda implements Function1<Object, Unit> {
    public static final FrameRepository$6 INSTANCE = new FrameRepository$6();

    public FrameRepository$6() {
        super(1);
    }

    public final void handleResponse(@NonNull Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Any response type is accepted here. parseFrameList ignores anything that is not a
        // JSONObject.
        FrameRepository.parseFrameList(FrameRepository.INSTANCE, it);
    }

    @Override
    public Unit invoke(Object response) {
        handleResponse(response);
        return Unit.INSTANCE;
    }
}
