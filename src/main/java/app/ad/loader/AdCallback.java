package app.ad.loader;

import app.ad.sdk.core.BaseAdCallback;

public interface AdCallback extends BaseAdCallback {

    void onLoaded();

}
