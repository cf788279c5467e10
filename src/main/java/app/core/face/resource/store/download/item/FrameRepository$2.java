package app.core.face.resource.store.download.item;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * This is a response handler that only checks for null and does no parsing. The parsing is done by
 * FrameRepository$6.
 */
public final class FrameRepository$2 extends Lambda implements Function1<JSONObject, Unit> {
    public static final FrameRepository$2 INSTANCE = new FrameRepository$2();

    public FrameRepository$2() {
        super(1);
    }

    public final void handleResponse(@NonNull JSONObject it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Unit invoke(JSONObject response) {
        handleResponse(response);
        return Unit.INSTANCE;
    }
}
