package ads.inland.mediation.request;

import ads.inland.mediation.base.util.AdErrorInfo;

/** A load listener that is also told each load error of the inland loaders. */
public interface InlandAdLoader {
    default void onLoaderEvent(AdErrorInfo error) {
    }
}
