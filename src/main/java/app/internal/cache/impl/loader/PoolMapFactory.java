package app.internal.cache.impl.loader;

import androidx.core.util.Pools;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.internal.cache.impl.BaseAd;
import app.internal.cache.impl.StyledItemSource;

/**
 * 创建全局池映射，供延迟初始化使用。
 */
public final class PoolMapFactory extends Lambda<Map<Class<? extends StyledItemSource<?, ?>>, Map<Object, Pools.SimplePool<BaseAd<?, ?>>>>> implements Function0<Map<Class<? extends StyledItemSource<?, ?>>, Map<Object, Pools.SimplePool<BaseAd<?, ?>>>>> {
    public static final PoolMapFactory INSTANCE;

    @Override
    public final Map<Class<? extends StyledItemSource<?, ?>>, Map<Object, Pools.SimplePool<BaseAd<?, ?>>>> invoke() {
        Map<Class<? extends StyledItemSource<?, ?>>, Map<Object, Pools.SimplePool<BaseAd<?, ?>>>> map = new LinkedHashMap<>();
        return map;
    }


    public PoolMapFactory() {
        super(0);
    }

    static {
        PoolMapFactory poolMapFactory = new PoolMapFactory();
        INSTANCE = poolMapFactory;
    }
}
