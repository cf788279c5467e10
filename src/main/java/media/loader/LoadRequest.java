/*
 * Wraps a Builder that holds a LoaderProvider and asks that provider for a MediaLoader on every
 * getLoader call. LoadRequestProvider is the provider that hands out the DefaultMediaLoader
 * singleton.
 */
package media.loader;

/**
 * 加载请求的封装类，通过该类获取素材加载器
 */
public class LoadRequest {
    public Builder builder;

    public LoadRequest(Builder builder) {
        // A null builder is rejected here, but a null provider inside it is not checked and only
        // fails when getLoader calls provide.
        if (builder != null) {
            this.builder = builder;
        } else {
            throw new IllegalArgumentException("builder is null");
        }
    }

    public MediaLoader getLoader() {
        return Builder.getProvider(builder).provide();
    }

    /**
     * 用于生成{@link LoadRequest}的Builder
     */
    public static class Builder {
        public MediaLoader.LoaderProvider provider;

        public Builder(MediaLoader.LoaderProvider provider) {
            this.provider = provider;
        }

        public static MediaLoader.LoaderProvider getProvider(Builder builder) {
            return builder.provider;
        }

        public LoadRequest build() {
            return new LoadRequest(this);
        }
    }

    public static final class LoadRequestProvider implements MediaLoader.LoaderProvider {

        @Override
        public MediaLoader provide() {
            return getDefaultLoader();
        }

        public DefaultMediaLoader getDefaultLoader() {
            return DefaultMediaLoader.getInstance();
        }
    }
}
