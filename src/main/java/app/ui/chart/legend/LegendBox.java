/*
 * Builds a three-stage chain, DownloadTask into AdStyle into BloomFilter, that ends at this view.
 * The first stage is attached, the middle one is added as a view and the last is set as content.
 */
package app.ui.chart.legend;

import android.content.Context;

public class LegendBox extends app.view.ToastUtil {

    public LegendBox(Context context) {

        app.activity.DownloadTask danmakuFilter = new app.activity.DownloadTask(-2.0f, 1);

        app.activity.AdStyle hazeFilter = new app.activity.AdStyle(1, 3.0f, 0.03f);

        app.gpu.filter.effect.BloomFilter grainFilter  = new app.gpu.filter.effect.BloomFilter(context, 2.0f, 2.0f);

        danmakuFilter.addChild(hazeFilter);
        hazeFilter.addChild(grainFilter);
        grainFilter.addChild(this);

        attach(danmakuFilter);
        addView(hazeFilter);
        setContentView(grainFilter);

    }

}
