/*
 * Feeds a ColorControlFilter and a LegendLabel into an EventTracker, whose output passes through a
 * TextureFilter into this view. Only the color control filter takes later text and value updates,
 * through setValue.
 */
package app.ui.chart.legend;

import android.content.Context;

import app.bitmap.filter.ColorControlFilter;
import app.bitmap.filter.TextureFilter;

public class LegendSeries extends app.view.ToastUtil {

    public LegendSeries(Context context, String title, int value) {

        LegendLabel legendLabel = new LegendLabel();

        app.view.blend.EventTracker eventTracker = new app.view.blend.EventTracker();

        TextureFilter textureFilter = new TextureFilter(context, title, value);

        // color control and label are merged, then rendered through the texture
        colorControlFilter.addChild(eventTracker);
        legendLabel.addChild(eventTracker);
        eventTracker.addChild(textureFilter);
        // Slot 0 holds the color control filter and slot 1 the label, matching the order in which
        // both were linked to the tracker.
        eventTracker.addChildAt(colorControlFilter, 0);
        eventTracker.addChildAt(legendLabel, 1);
        textureFilter.addChild(this);

        attach(colorControlFilter);
        attach(legendLabel);
        addView(eventTracker);

        setContentView(textureFilter);

    }


    public void setValue(String text, float value) {
        colorControlFilter.setValue(text, value);
    }

    public ColorControlFilter colorControlFilter = new ColorControlFilter();

}
