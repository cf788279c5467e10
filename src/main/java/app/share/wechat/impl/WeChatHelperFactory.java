/*
 * Supplies the zero-argument function that the lazy WeChatHelper.INSTANCE calls to build the
 * shared WeChatHelper.
 */
package app.share.wechat.impl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WeChatHelperFactory extends Lambda<WeChatHelper> implements Function0<WeChatHelper> {
    @Override
    public final WeChatHelper invoke() {
        return new WeChatHelper(null);
    }

    public static final WeChatHelperFactory INSTANCE =
            new WeChatHelperFactory();

    public WeChatHelperFactory() {
        // The 0 passed to Lambda is the function's arity, matching Function0.
        super(0);
    }
}
