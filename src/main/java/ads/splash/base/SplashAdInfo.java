package ads.splash.base;

import ads.inland.mediation.adapter.base.AdInfo;

public class SplashAdInfo extends AdInfo {

    @Override
    public String toString() {
        return super.toString();
    }
}
