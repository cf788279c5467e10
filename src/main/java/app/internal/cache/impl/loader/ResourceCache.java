package app.internal.cache.impl.loader;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock.ReadLock;
import java.util.concurrent.locks.ReentrantReadWriteLock.WriteLock;

import app.internal.cache.impl.AdLoadConfig;
import app.internal.cache.impl.CacheLoadListener;
import app.internal.cache.impl.StyledItemSource;
import app.internal.cache.impl.Request;
import app.image.core.Cancelable;
import app.image.core.Logger;
import com.google.common.base.MoreObjects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import app.ads.camera.module.StringDecoder;

public interface ResourceCache<C extends AdLoadConfig,T extends Request<?,C>> extends StyledItemSource<C,T>{
    DownloadTask INSTANCE = DownloadTask.INSTANCE;

    boolean contains(Object obj);
    T get(Object obj);
    void load(Object obj, Function0<? extends C> callback2);

    public final class DownloadTask {
        public static final DownloadTask INSTANCE;
        public static final Lazy<Map<Class<? extends StyledItemSource<?, ?>>, Map<Object, Request<?, ?>>>> loadedMap;
        public static final ReentrantReadWriteLock lock;
        public static final Lazy<Map<Class<? extends StyledItemSource<?, ?>>, Map<Object, Boolean>>> flagMap;


        public static final ReentrantReadWriteLock getLock() {
            return lock;
        }

        public final Map<Class<? extends StyledItemSource<?, ?>>, Map<Object, Boolean>> flags() {
            return flagMap.getValue();
        }

        public final Map<Class<? extends StyledItemSource<?, ?>>, Map<Object, Request<?, ?>>> loaded() {
            return loadedMap.getValue();
        }

        public final Map<Class<? extends StyledItemSource<?, ?>>, Map<Object, CacheLoadListener<Request<?,?>>>> callbacks() {
            return callbackMap.getValue();
        }

        public static final Map access$getFlags$p(DownloadTask downloadTask) {
            return downloadTask.flags();
        }

        public static final Map access$getLoaded$p(DownloadTask downloadTask) {
            return downloadTask.loaded();
        }

        public static final Map access$getCallbacks$p(DownloadTask downloadTask) {
            return downloadTask.callbacks();
        }

        public static final Lazy<Map<Class<? extends StyledItemSource<?, ?>>, Map<Object, CacheLoadListener<Request<?, ?>>>>> callbackMap;

        static {
            Reflection.property1(new PropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(DownloadTask.class),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")));
            Reflection.property1(new PropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(DownloadTask.class),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")));
            Reflection.property1(new PropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(DownloadTask.class),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")));
            INSTANCE = new DownloadTask();
            loadedMap = LazyKt.lazy(LoadedMapFactory.INSTANCE);
            lock = new ReentrantReadWriteLock();
            flagMap = LazyKt.lazy(FlagMapFactory.INSTANCE);
            callbackMap = LazyKt.lazy(CallbackMapFactory.INSTANCE);
        }
    }



    public final class AppContext2 {
        public static <C extends AdLoadConfig, T extends Request<?, C>> void putFlag(ResourceCache<C, T> resourceCache, Object obj, boolean z) {
            synchronized (resourceCache) {
                ResourceCache resourceCache2 = resourceCache;
                Map flags = DownloadTask.access$getFlags$p(ResourceCache.INSTANCE);
                Class keyClass = keyClass(resourceCache2);
                Map map = (Map) flags.get(keyClass);
                if (map == null) {
                    map = new LinkedHashMap<>();
                    flags.put(keyClass, map);
                }
                map.put(obj, Boolean.valueOf(z));
            }
        }

        public static <C extends AdLoadConfig, T extends Request<?, C>> boolean isFlagged(ResourceCache<C, T> resourceCache, Object obj) {
            boolean booleanValue;
            synchronized (resourceCache) {
                Map map = (Map) DownloadTask.access$getFlags$p(ResourceCache.INSTANCE).get(keyClass(resourceCache));
                booleanValue = MoreObjects.firstNonNull(map == null ? null : (Boolean) map.get(obj), Boolean.FALSE);
            }
            return booleanValue;
        }
        public static void reportRemoval(Object obj, boolean z, ResourceCache resourceCache) {
            Intrinsics.checkNotNullParameter(obj, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(resourceCache, StringDecoder.decode(""));
            Logger logger = Logger.INSTANCE;
            String decode = StringDecoder.decode("");
            String str = decode + obj + StringDecoder.decode("") + z + StringDecoder.decode("");
            String decode2 = StringDecoder.decode("");

            Logger.warnDefault(logger, decode2, str, null, 4, null);
            removeCallback(resourceCache, obj);
        }
        public static void notifyRemoval(Object obj, boolean z, ResourceCache resourceCache) {
            Intrinsics.checkNotNullParameter(obj, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(resourceCache, StringDecoder.decode(""));
            Logger logger = Logger.INSTANCE;
            String decode = StringDecoder.decode("");
            String str = decode + obj + StringDecoder.decode("") + z + StringDecoder.decode("");
            String decode2 = StringDecoder.decode("");

            Logger.warnDefault(logger, decode2, str, null, 4, null);
            removeCallback(resourceCache, obj);
        }


        public static final void fetch(ResourceCache resourceCache, Object obj, Request request) {
            putAndNotify(resourceCache, obj, request);
        }

        public static final void setFlag(ResourceCache resourceCache, Object obj, boolean z) {
            putFlag(resourceCache, obj, z);
        }

        public static final CacheLoadListener callbackFor(ResourceCache resourceCache, Object obj) {
            return removeCallback(resourceCache, obj);
        }

        public static <C extends AdLoadConfig, T extends Request<?, C>> CacheLoadListener<T> removeCallback(ResourceCache<C, T> resourceCache, Object obj) {
            CacheLoadListener layer2;
            synchronized (DownloadTask.access$getCallbacks$p(ResourceCache.INSTANCE)) {
                Map map = (Map) DownloadTask.access$getCallbacks$p(ResourceCache.INSTANCE).get(keyClass(resourceCache));
                layer2 = null;
                CacheLoadListener removed;
                if (map == null) {
                    removed = null;
                } else {
                    removed = (CacheLoadListener) map.remove(obj);
                }
                if (removed instanceof CacheLoadListener) {
                    layer2 = removed;
                }
            }
            return layer2;
        }

        public static <C extends AdLoadConfig, T extends Request<?, C>> void registerCallback(ResourceCache<C, T> resourceCache, Object obj, CacheLoadListener<T> layer2) {
            CacheLoadListener replaced;
            synchronized (DownloadTask.access$getCallbacks$p(ResourceCache.INSTANCE)) {

                ResourceCache resourceCache2 = resourceCache;
                Map callbacks = DownloadTask.access$getCallbacks$p(ResourceCache.INSTANCE);
                Class keyClass = keyClass(resourceCache2);
                Map map = (Map) callbacks.get(keyClass);
                if (map == null) {
                    map = new LinkedHashMap<>();
                    callbacks.put(keyClass, map);
                }
                if (layer2 == null) {
                    String decode = StringDecoder.decode("");


                    throw new NullPointerException(decode);
                }
                replaced = (CacheLoadListener) map.put(obj, layer2);

            }
            // one caller waits per key: the one it replaces is told the load is not for it
            if (replaced != null && replaced != layer2) {
                replaced.onFailure();
            }
        }

        public static <C extends AdLoadConfig, T extends Request<?, C>> T takeLoaded(ResourceCache<C, T> resourceCache, Object obj) {
            Intrinsics.checkNotNullParameter(resourceCache, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(obj, StringDecoder.decode(""));
            purge(resourceCache, obj);
            ReadLock readLock = DownloadTask.getLock().readLock();
            readLock.lock();
            Object obj2 = null;
            try {

                ResourceCache resourceCache2 = resourceCache;
                Map map = (Map) DownloadTask.access$getLoaded$p(ResourceCache.INSTANCE).get(keyClass(resourceCache2));
                if (map != null) {

                    Object removed = map.remove(obj);
                    if (removed instanceof Request) {
                        obj2 = removed;

                    }
                }
                return (T) obj2;
            } finally {
                readLock.unlock();
            }
        }

        public static <C extends AdLoadConfig, T extends Request<?, C>> boolean containsEntry(ResourceCache<C, T> resourceCache,
                                             Object obj) {
            Intrinsics.checkNotNullParameter(resourceCache, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(obj, StringDecoder.decode(""));
            purge(resourceCache, obj);
            ReadLock readLock = DownloadTask.getLock().readLock();
            readLock.lock();
            try {
                ResourceCache cache = resourceCache;
                Map map = (Map) DownloadTask.access$getLoaded$p(ResourceCache.INSTANCE).get(keyClass(cache));
                return MoreObjects.firstNonNull(map == null ? null : map.containsKey(obj), false);
            } finally {
                readLock.unlock();
            }
        }

        // entries are grouped by the concrete cache class
        public static <C extends AdLoadConfig, T extends Request<?, C>> Class<? extends StyledItemSource<C, T>> keyClass(ResourceCache<C, T> cache) {
            return (Class<? extends StyledItemSource<C, T>>) cache.getClass();
        }

        public static <C extends AdLoadConfig, T extends Request<?, C>> void purge(ResourceCache<C, T> cache, Object obj) {
            ResourceCache resourceCache = cache;
            Class keyClass = keyClass( resourceCache);
            ReadLock readLock = DownloadTask.getLock().readLock();
            readLock.lock();
            Request request;
            try {
                Map loaded = (Map) DownloadTask.access$getLoaded$p(ResourceCache.INSTANCE).get(keyClass);
                if (loaded == null) {
                    request = null;
                } else {
                    request = (Request) loaded.get(obj);
                }
            } finally {
                readLock.unlock();
            }
            // an entry whose request is no longer loaded is removed under the write lock
            if (request == null || request.isLoaded()) {
                return;
            }

            ReentrantReadWriteLock lock = DownloadTask.getLock();
            int readHoldCount = lock.getWriteHoldCount() == 0 ? lock.getReadHoldCount() : 0;
            // read holds of this thread are released so the write lock can be taken, and restored afterwards
            for (int i = 0; i < readHoldCount; i++) {
                readLock.unlock();
            }
            WriteLock writeLock2 = lock.writeLock();
            writeLock2.lock();
            try {
                Map loaded2 = (Map) DownloadTask.access$getLoaded$p(ResourceCache.INSTANCE).get(keyClass);
                if (loaded2 != null) {
                    loaded2.remove(obj);

                }
            } finally {
                for (int i = 0; i < readHoldCount; i++) {
                    readLock.lock();
                }
                writeLock2.unlock();

            }
        }

        public static <C extends AdLoadConfig, T extends Request<?, C>> void putAndNotify(ResourceCache<C, T> cache, Object obj, T request) {

            ResourceCache resourceCache = cache;
            purge(cache, obj);
            ReentrantReadWriteLock lock = DownloadTask.getLock();
            ReadLock readLock = lock.readLock();
            int readHoldCount = lock.getWriteHoldCount() == 0 ? lock.getReadHoldCount() : 0;
            // read holds of this thread are released so the write lock can be taken, and restored afterwards
            for (int i = 0; i < readHoldCount; i++) {
                readLock.unlock();
            }
            WriteLock writeLock = lock.writeLock();
            writeLock.lock();
            try {
                Map loaded = DownloadTask.access$getLoaded$p(ResourceCache.INSTANCE);
                Class keyClass = keyClass( resourceCache);
                Map map = (Map) loaded.get(keyClass);
                if (map == null) {
                    map = new LinkedHashMap<>();
                    loaded.put(keyClass, map);
                }
                map.put(obj, request);

            } finally {
                for (int i = 0; i < readHoldCount; i++) {
                    readLock.lock();
                }
                writeLock.unlock();
            }
        }

        public static <C extends AdLoadConfig, T extends Request<?, C>> void request(ResourceCache<C, T> cache, Object obj, Function0<? extends C> factory) {
            Intrinsics.checkNotNullParameter(cache, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(obj, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(factory, StringDecoder.decode(""));
            Logger logger = Logger.INSTANCE;
            String decode = StringDecoder.decode("");

            String str = decode + obj + '.';
            String decode2 = StringDecoder.decode("");


            logger.info(decode2, str);
            if (cache.contains(obj)) {
                String decode3 = StringDecoder.decode("");

                String str2 = decode3 + obj + StringDecoder.decode("");
                String decode4 = StringDecoder.decode("");

                Logger.warnDefault(logger, decode4, str2, null, 4, null);
            } else if (isFlagged(cache,obj)) {
                String logger6 = StringDecoder.decode("");
                String str3 = logger6 + obj + StringDecoder.decode("");
                String decode5 = StringDecoder.decode("");

                Logger.warnDefault(logger, decode5, str3, null, 4, null);
            } else {
                putFlag(cache,obj, true);
                String decode6 = StringDecoder.decode("");

                String str4 = decode6 + obj + StringDecoder.decode("");
                String decode7 = StringDecoder.decode("");

                logger.info(decode7, str4);
                cache.execute(factory.invoke(), new CacheLoadListener<T>() {
                    @Override
                    public void onSuccess(T result) {

                        Intrinsics.checkNotNullParameter(result, StringDecoder.decode(""));
                        String decode = StringDecoder.decode("");

                        String str = decode + obj + '.';
                        String decode2 = StringDecoder.decode("");

                        logger.info(decode2, str);
                        setFlag(cache, obj, false);
                        CacheLoadListener layer2 = callbackFor(cache,obj);
                         if (layer2 == null) {
                             ReentrantReadWriteLock lock = DownloadTask.getLock();
                             ReadLock readLock = lock.readLock();
                             int readHoldCount = lock.getWriteHoldCount() == 0 ? lock.getReadHoldCount() : 0;
                             // read holds of this thread are released so the write lock can be taken, and restored afterwards
                             for (int i = 0; i < readHoldCount; i++) {
                                 readLock.unlock();
                             }
                             WriteLock writeLock = lock.writeLock();
                             writeLock.lock();
                             try {
                                 fetch(cache, obj, result);
                             } finally {
                                 for (int i = 0; i < readHoldCount; i++) {
                                     readLock.lock();
                                 }
                                 writeLock.unlock();
                             }
                         } else {
                             layer2.onSuccess(result);
                         }
                    }

                    @Override
                    public void onFailure() {

                        String decode = StringDecoder.decode("");

                        String obj2 = String.valueOf(obj);

                        String str = decode + obj2 + '.';
                        String decode2 = StringDecoder.decode("");

                        logger.info(decode2, str);
                        setFlag(cache,obj,false);
                        CacheLoadListener layer2 = callbackFor(cache, obj);
                        if (layer2 != null) {
                            layer2.onFailure();
                        }

                    }
                });
            }

        }


        public static <C extends AdLoadConfig, T extends Request<?,C>> Cancelable fetchOrLoad(ResourceCache<C,T> cache, Object obj, Function0<? extends C> callback2, boolean z, CacheLoadListener<T> callback) {
            Intrinsics.checkNotNullParameter(cache,StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(obj, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(callback2, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));
            final Object obj2 = obj;
            final ResourceCache resourceCache = cache;
            final boolean z2 = z;
            Logger logger = Logger.INSTANCE;

            String decode = StringDecoder.decode("");
            String decode2 = StringDecoder.decode("");
            String str = decode + obj + decode2 + z + StringDecoder.decode("");
            String str2 = StringDecoder.decode("");
            logger.info(str2, str);
            T resourceCache2 = cache.get(obj);
            if (resourceCache2 != null) {

                String decode3 = StringDecoder.decode("");
                String str3 = decode3 + obj  + decode2 + z + StringDecoder.decode("");
                String str4 = StringDecoder.decode("");
                logger.info(str4, str3);
                callback.onSuccess(resourceCache2);
                return Cancelable.COMPANION.getEmpty();
            }

            String decode5 = StringDecoder.decode("");

            String str5 = decode5 + obj  + decode2 + z + StringDecoder.decode("");
            String str6 = StringDecoder.decode("");
            logger.info(str6, str5);
            if (isFlagged(cache, obj)) {

                String decode7 = StringDecoder.decode("");

                String str7 = decode7 + obj + decode2 + z + StringDecoder.decode("");
                String str8 = StringDecoder.decode("");
                logger.info(str8, str7);
                registerCallback(cache, obj, callback);
                return new Cancelable() {
                    public void cancel() {
                        reportRemoval(obj2, z2, resourceCache);
                    }
                };
            }

            String decode11 = StringDecoder.decode("");

            String str11 = decode11  + obj  + decode2 + z + StringDecoder.decode("");
            String str12 = StringDecoder.decode("");
            logger.info(str12, str11);
            if (z) {

                String decode13 = StringDecoder.decode("");

                String str13 = decode13 + obj  + decode2 + z + StringDecoder.decode("");
                String str14 = StringDecoder.decode("");

                logger.info(str14, str13);
                registerCallback(cache, obj, callback);
                cache.load(obj, callback2);

                return new Cancelable() {
                    public void cancel() {


                        notifyRemoval(obj, z, resourceCache);
                    }
                };
            }
            String decode17 = StringDecoder.decode("");

            String decode18 = StringDecoder.decode("");


            logger.info(StringDecoder.decode(""), decode17 + obj  + decode2 + z + decode18);
            callback.onFailure();
            return Cancelable.COMPANION.getEmpty();
        }




    }

    public final class CallbackMapFactory extends Lambda<Map<Class<? extends StyledItemSource<?, ?>>, Map<Object, CacheLoadListener<Request<?, ?>>>>> implements Function0<Map<Class<? extends StyledItemSource<?, ?>>, Map<Object, CacheLoadListener<Request<?, ?>>>>> {
        public static final CallbackMapFactory INSTANCE;
        @Override
        public final Map<Class<? extends StyledItemSource<?, ?>>, Map<Object, CacheLoadListener<Request<?, ?>>>> invoke() {
            return new LinkedHashMap<>();
        }
        static {
            CallbackMapFactory factory = new CallbackMapFactory();
            INSTANCE = factory;
        }

        public CallbackMapFactory() {
            super(0);
        }

    }


    public final class LoadedMapFactory extends Lambda<Map<Class<? extends StyledItemSource<?, ?>>, Map<Object, Request<?, ?>>>> implements Function0<Map<Class<? extends StyledItemSource<?, ?>>, Map<Object, Request<?, ?>>>> {
        public static final LoadedMapFactory INSTANCE;
        static {
            LoadedMapFactory factory = new LoadedMapFactory();
            INSTANCE = factory;
        }

        @Override
        public final Map<Class<? extends StyledItemSource<?, ?>>, Map<Object, Request<?, ?>>> invoke() {
            return new LinkedHashMap<>();
        }

        public LoadedMapFactory() {
            super(0);
        }

    }


    public final class FlagMapFactory extends Lambda<Map<Class<? extends StyledItemSource<?, ?>>, Map<Object, Boolean>>> implements Function0<Map<Class<? extends StyledItemSource<?, ?>>, Map<Object, Boolean>>> {
        public static final FlagMapFactory INSTANCE;
        static {
            FlagMapFactory factory = new FlagMapFactory();
            INSTANCE = factory;
        }

        @Override
        public final Map<Class<? extends StyledItemSource<?, ?>>, Map<Object, Boolean>> invoke() {
            return new LinkedHashMap<>();
        }

        public FlagMapFactory() {
            super(0);
        }

    }



}
