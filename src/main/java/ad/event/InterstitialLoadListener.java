package ad.event;

import ads.inland.mediation.adapter.base.AdEventCallback;
import app.ads.util.AdInfo;
import app.library.model.Book;

public interface InterstitialLoadListener extends AdEventCallback<AdTracker> {

  void onTrackerUpdate(AdTracker tracker, boolean showTime);

  void onAdInfo(AdInfo info, Book book);
}
