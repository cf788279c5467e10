/*
 * Passes each raw response value to KfgRulesParser.trackUnit for its side effects and discards any
 * result, so invoke always returns Unit. Its single stateless INSTANCE can be shared.
 */
package app.cutout.template.cache.data.source.repo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnitResultHandler extends Lambda implements Function1 {
    public static final UnitResultHandler INSTANCE = new UnitResultHandler();

    public UnitResultHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        handle(p1);
        return Unit.INSTANCE;
    }

    public final void handle(Object it) {
        KfgRulesParser.trackUnit(KfgRulesParser.INSTANCE, it);
    }
}
