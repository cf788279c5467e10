package app.ads.camera.module.photo.watermark.magic.preview;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import photo.watermark.magic.module.feature.function.record.RecordItem;

/**
 * Base of an effect's preview: the choices it offers (filled once by loadItems), the one to show
 * first, its texts and its type. The host sets the function type, the selected key and the user.
 */
public abstract class MagicFunction {
    public final ArrayList<RecordItem> items = new ArrayList<>();
    public String functionType = "";
    public String selected = "";
    public String userId = "";

    public abstract Object loadItems(Continuation<? super List<RecordItem>> $completion);

    public abstract Object getItem(Continuation<? super RecordItem> $completion);

    public abstract String getTips();

    public abstract String getTitle();

    public abstract int getType();

    public final ArrayList<RecordItem> getItems() {
        return items;
    }

    public final String getFunctionType() {
        return functionType;
    }

    public final String getSelected() {
        return selected;
    }

    public final String getUserId() {
        return userId;
    }
}
