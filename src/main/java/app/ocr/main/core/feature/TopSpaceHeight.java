package app.ocr.main.core.feature;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Shows a looked-up text: hands the result list (the text at both places) to the callback. */
public final class TopSpaceHeight {
    public static final TopSpaceHeight INSTANCE = new TopSpaceHeight();

    private TopSpaceHeight() {
    }

    public void show(Context context, String text, boolean save, Function1<? super List<String>, Unit> callback) {
        List<String> list = new ArrayList<>();
        list.add(text);
        list.add(text);
        if (callback != null) {
            callback.invoke(list);
        }
    }

    /** Kotlin's default-argument form of {@link #show}: bit 4 of the mask leaves {@code save} at its default, false. */
    public static void show(TopSpaceHeight target, Context context, String text, boolean save,
            Function1<? super List<String>, Unit> callback, int mask, Object marker) {
        target.show(context, text, (mask & 4) == 0 && save, callback);
    }
}
