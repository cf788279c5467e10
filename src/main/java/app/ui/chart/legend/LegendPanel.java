/*
 * Puts a LegendSeries behind a LegendBox and merges it with an AppContext in a DownloadTask group
 * that feeds this view. setValue hands text and value through the series to its color control
 * filter.
 */
package app.ui.chart.legend;

import android.content.Context;

import app.view.source.AppContext;

public class LegendPanel extends app.view.ToastUtil {

    public LegendPanel(Context context) {

        legendSeries = new LegendSeries(context, "cdm451tXv", 3);

        LegendBox legendBox = new LegendBox(context);

        legendBox.addChild(legendSeries);

        app.view.blend.DownloadTask filterGroup = new app.view.blend.DownloadTask();

        // series and the plain input are merged into the group output
        legendSeries.addChild(filterGroup);
        // colorControlFilter here is the panel's own AppContext, not the series'
        // ColorControlFilter of the same name.
        colorControlFilter.addChild(filterGroup);
        filterGroup.addChild(this);
        filterGroup.addChildAt(legendSeries, 0);
        filterGroup.addChildAt(colorControlFilter, 1);
        attach(legendBox);

        attach(colorControlFilter);
        addView(legendSeries);
        setContentView(filterGroup);

    }

    public void setValue(String text, float value) {
        legendSeries.setValue(text, value);
    }

    public AppContext colorControlFilter = new AppContext();
    public LegendSeries legendSeries;


}
