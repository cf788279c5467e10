package ads.sdk.mediation.core.loader;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import ads.sdk.mediation.core.AdLoadRequest;
import ads.sdk.mediation.core.BaseAdFormat;
import ads.sdk.mediation.core.LoadAction;
import ads.sdk.mediation.core.AdFormatLoader;
import app.image.core.Cancelable;
import kotlin.jvm.functions.Function0;

/**
 * A loader whose requests are registered under a tag (a page, a slot): the ad loaded for a tag's
 * request is served by {@link #get}, and {@link DefaultImpls#attach} loads it.
 */
public interface TaggedAdLoader<C, T> {
    T get(Object tag);

    void register(Object tag, Function0<? extends C> request);

    boolean unregister(Object tag);

    final class DefaultImpls {
        private static final Map<TaggedAdLoader<?, ?>, Map<Object, Function0<?>>> tags = new WeakHashMap<>();

        private DefaultImpls() {
        }

        private static synchronized Map<Object, Function0<?>> tagsOf(TaggedAdLoader<?, ?> self) {
            return tags.computeIfAbsent(self, k -> new ConcurrentHashMap<>());
        }

        @SuppressWarnings("unchecked")
        private static <C> C requestOf(TaggedAdLoader<C, ?> self, Object tag) {
            Function0<?> request = tag == null ? null : tagsOf(self).get(tag);
            return request == null ? null : (C) request.invoke();
        }

        /** The ad loaded for the tag's request, if the loader keeps one. */
        @SuppressWarnings("unchecked")
        public static <C, T> T get(TaggedAdLoader<C, T> self, Object tag) {
            C request = requestOf(self, tag);
            if (request == null || !(self instanceof CachingAdLoader)) {
                return null;
            }
            return ((CachingAdLoader<C, T>) self).getCached(request);
        }

        public static <C, T> void register(TaggedAdLoader<C, T> self, Object tag, Function0<? extends C> request) {
            if (tag != null && request != null) {
                tagsOf(self).put(tag, request);
            }
        }

        public static <C, T> boolean unregister(TaggedAdLoader<C, T> self, Object tag) {
            return tag != null && tagsOf(self).remove(tag) != null;
        }

        /**
         * Registers the request under the tag and loads it, unless an ad for it is kept and
         * {@code reload} is off; the returned handle stops the callback from being told.
         */
        @SuppressWarnings("unchecked")
        public static <C extends AdLoadRequest, T extends BaseAdFormat<?, C>> Cancelable attach(TaggedAdLoader<C, T> self, Object tag,
                Function0<? extends C> request, boolean reload, LoadAction<T> callback) {
            register(self, tag, request);
            final boolean[] cancelled = new boolean[1];
            Cancelable handle = () -> cancelled[0] = true;
            T kept = reload ? null : get(self, tag);
            if (kept != null) {
                callback.onSuccess(kept);
                return handle;
            }
            C req = requestOf(self, tag);
            if (req == null || !(self instanceof AdFormatLoader)) {
                callback.onFailure();
                return handle;
            }
            ((AdFormatLoader<C, T>) self).load(req, new LoadAction<T>() {
                @Override
                public void onSuccess(T ad) {
                    if (!cancelled[0]) {
                        callback.onSuccess(ad);
                    }
                }

                @Override
                public void onFailure() {
                    if (!cancelled[0]) {
                        callback.onFailure();
                    }
                }
            });
            return handle;
        }
    }
}
