package ad.mediation.wrapper;

import app.library.model.Book;
import ads.inland.mediation.adapter.base.AdEventCallback;
import app.ads.util.AdInfo;

/**
 * Listener for ads
 * see {@link AdController}
 */
public interface AdControllerListener extends AdEventCallback<AdController> {

    /**
     * Receives the loaded book.
     */
    void onBookLoaded(Book book);

    /**
     * Reports whether the given controller became active or inactive.
     */
    void onStatusChanged(AdController controller, boolean isActive);

    /**
     * Callback for ad listener
     * @param type {@link AdInfo}
     * @param info {@link Book}
     */
    @Override
    void onAdEvent(AdInfo type, Book info, boolean isNight);
}
