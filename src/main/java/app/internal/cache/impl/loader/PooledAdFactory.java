package app.internal.cache.impl.loader;

import androidx.core.util.Pools;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ads.camera.module.StringDecryptor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.internal.cache.impl.AdLoadConfig;
import app.internal.cache.impl.BaseAd;
import app.internal.cache.impl.StyledItemSource;

/**
 * 可池化元素的工厂接口，继承 StyledItemSource。
 * 通过全局静态池按工厂类型和配置键复用元素，并提供获取、释放元素的静态方法。
 *
 * @param <C> 配置对象类型，必须继承自 AdLoadConfig
 * @param <T> 元素类型，必须继承自 BaseAd<?, C>
 */
public interface PooledAdFactory<C extends AdLoadConfig, T extends BaseAd<?, C>>
        extends StyledItemSource<C, T> {

    PoolHolder HOLDER = PoolHolder.INSTANCE;

    /**
     * 创建新的元素实例。
     *
     * @param config 用于构造元素的配置对象
     * @return 新创建的元素实例
     */
    T create(C config);

    /**
     * 静态内部对象，提供全局池化功能的静态方法。
     * 包括获取、释放元素的操作，以及池键计算策略。
     */
     final class PoolOps {
        /**
         * 从池中获取元素。
         * 取到的元素仍可用时直接返回；
         * 若元素已失效，则将其销毁并调用 create 方法创建新元素返回。
         *
         * @param config  池所属的工厂
         * @param config1 池化所需的配置对象
         * @return 从池中获取的元素实例，可能为 null（若池中无可用元素）
         */
         public static <C extends AdLoadConfig, T extends BaseAd<?, C>> T acquire(PooledAdFactory<C, T> config, C config1) {
            Intrinsics.checkNotNullParameter(config, StringDecryptor.decrypt(""));
            Intrinsics.checkNotNullParameter(config1, StringDecryptor.decrypt(""));

            BaseAd<?, ?> result;
            synchronized (PoolHolder.access$getPools(HOLDER)) {
                Class<? extends StyledItemSource<C, T>> clazz = getPoolClass(config);
                Object poolKey = getKey(config, config1);

                Map<Object, Pools.SimplePool<BaseAd<?, ?>>> map = PoolHolder.access$getPools(HOLDER).get(clazz);

                result = null;
                Pools.SimplePool<BaseAd<?, ?>> pool;
                BaseAd<?, ?> item;
                if (map != null && (pool = map.get(poolKey)) != null) {
                    item = pool.acquire();
                } else {
                    item = null;
                }
                if (item != null) {
                    if (item.isReady()) {
                        result = item;
                    } else {
                        item.destroy();
                        result = config.create(config1);
                    }
                }
            }
            return (T) result;
        }

        /**
         * 将元素释放回池中。
         * 按工厂类型和配置键查找对应的池，不存在时先创建，
         * 然后将当前元素放入该池。
         *
         * @param config  池所属的工厂
         * @param config1 被释放的配置对象
         * @param item    被释放的元素实例
         */
         public static <C extends AdLoadConfig, T extends BaseAd<?, C>>  void release(PooledAdFactory<C, T> config, C config1, T item) {
            Intrinsics.checkNotNullParameter(config, StringDecryptor.decrypt(""));
            Intrinsics.checkNotNullParameter(config1, StringDecryptor.decrypt(""));
            Intrinsics.checkNotNullParameter(item, StringDecryptor.decrypt(""));

            synchronized (PoolHolder.access$getPools(HOLDER)) {
                Class<? extends StyledItemSource<C, T>> clazz = getPoolClass(config);

                Map<Class<? extends StyledItemSource<?, ?>>, Map<Object, Pools.SimplePool<BaseAd<?, ?>>>> map = PoolHolder.access$getPools(HOLDER);

                Map<Object, Pools.SimplePool<BaseAd<?, ?>>> poolCache = map.get(clazz);
                if (poolCache == null) {
                    Map<Object, Pools.SimplePool<BaseAd<?, ?>>>  internal = new LinkedHashMap<>();
                    map.put(clazz, internal);
                    poolCache = internal;
                }

                Object poolKey = getKey(config, config1);
                Pools.SimplePool<BaseAd<?, ?>> pool = poolCache.get(poolKey);
                if (pool == null) {
                    pool = new Pools.SimplePool<BaseAd<?, ?>>(8);
                    poolCache.put(poolKey, pool);
                }

                ((Pools.SimplePool)pool).release(item);
            }
        }

        public static <C extends AdLoadConfig, T extends BaseAd<?, C>> Object getKey(PooledAdFactory<C, T> config, C config1) {
            return config1.getPoolKey();
        }

        public static <C extends AdLoadConfig, T extends BaseAd<?, C>> Class<? extends StyledItemSource<C, T>> getPoolClass( PooledAdFactory<C, T> config) {
            Class<? extends PooledAdFactory> clazz = config.getClass();
            return (Class<? extends StyledItemSource<C, T>>) clazz;
        }
    }
    /**
     * 静态内部单例对象，持有延迟创建的全局池映射。
     * 通过全局池映射管理不同工厂类型及配置键对应的元素池。
     */
     final class PoolHolder {
        public static final PoolHolder INSTANCE;

        public static final Lazy<Map<Class<? extends StyledItemSource<?, ?>>, Map<Object, Pools.SimplePool<BaseAd<?, ?>>>>> POOLS;

        public static final Map<Class<? extends StyledItemSource<?, ?>>, Map<Object, Pools.SimplePool<BaseAd<?, ?>>>> access$getPools(PoolHolder holder) {
            return holder.getPools();
        }

        /**
         * 获取当前的全局池映射。
         *
         * @return 按工厂类型、再按配置键划分的可变池映射
         */
        public final Map<Class<? extends StyledItemSource<?, ?>>, Map<Object, Pools.SimplePool<BaseAd<?, ?>>>> getPools() {
            return POOLS.getValue();
        }

        static {

            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PoolHolder.class),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")));
            final PooledAdFactory.PoolHolder POOL_HOLDER = new PooledAdFactory.PoolHolder();
            INSTANCE = POOL_HOLDER;

            Lazy<Map<Class<? extends StyledItemSource<?, ?>>, Map<Object, Pools.SimplePool<BaseAd<?, ?>>>>> lazyPools =
                    LazyKt.lazy(PoolMapFactory.INSTANCE);
            POOLS = lazyPools;

        }
}
}
