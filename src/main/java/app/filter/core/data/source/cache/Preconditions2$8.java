package app.filter.core.data.source.cache;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handles a successful filter-list response by replacing the category's map and saving it to the
 * disk cache.
 */
public final class Preconditions2$8 extends Lambda implements Function1<Object, Unit> {
    public final int type;

    public Preconditions2$8(int type) {
        super(1);
        this.type = type;
    }

    @Override
    public Unit invoke(Object param) {
        reloadItem(param);
        return Unit.INSTANCE;
    }

    public final void reloadItem(Object it) {
        Preconditions2.INSTANCE.reload(type, it);
    }
}
