/*
 * Supplies a RenderActivity whose label is EffectLabelNames.getName(), read again on each call.
 */
package app.ui.chart.legend;

import app.activity.RenderActivity;
import app.cache2.EffectLabelNames;

public class LegendLabel extends RenderActivity {

    @Override
    public String getLabel() {
        return EffectLabelNames.getName();
    }


}
