/*
 * Wires one of two node graphs, both ending in a DownloadTask container that feeds this view, and
 * picks between them by Config.enableFilter when the constructor runs. With the flag on, a single
 * chain of five stages, from ColorAdjustFilter to BloomFilter, feeds the container. Otherwise a
 * TwoInputFilter merges an AdStyle-and-texture branch with an InputFilter ahead of it. In both
 * graphs the AppContext is the container's second input, source nodes are attached, inner nodes
 * are added as views and the container is set as content.
 */
package app.ui.chart.gauge;

import android.content.Context;

import app.activity.AdStyle;
import app.bitmap.filter.ColorAdjustFilter;
import app.view.blend.DownloadTask;
import app.view.source.AppContext;

public class GaugeView extends app.view.ToastUtil {


    public GaugeView(Context context) {

        app.gpu.filter.effect.BloomFilter bloomFilter;
        app.bitmap.filter.BitmapTextureFilter edgeDetectFilter1;
        app.activity.DownloadTask edgeDetectFilter2;

        if (app.cache2.Config.enableFilter) {

            // color adjust -> download task -> ad style -> texture -> bloom -> container
            colorAdjust = new app.bitmap.filter.ColorAdjustFilter();
            colorAdjust.setAmount(-0.2f);
            edgeDetectFilter2 = new app.activity.DownloadTask(-1.0f, 2);
            bloomFilter = new app.gpu.filter.effect.BloomFilter(context, 2.0f, 2.0f);
            // range is already 8.0f here because field initializers run before the constructor
            // body; unlike the fallback AdStyle, this one also takes 0.01f.
            adStyle = new app.activity.AdStyle(1, range, 0.01f);
            edgeDetectFilter1 = new app.bitmap.filter.BitmapTextureFilter(context, "LkTHSI2h7");
            colorAdjust.addChild(edgeDetectFilter2);
            edgeDetectFilter2.addChild(adStyle);
            adStyle.addChild(edgeDetectFilter1);
            edgeDetectFilter1.addChild(bloomFilter);
            bloomFilter.addChild(container);
            appContext.addChild(container);
            container.addChild(this);
            // Slot 0 gets the bloom output and slot 1 the AppContext, in the same order the two
            // were linked to the container.
            container.addChildAt(bloomFilter, 0);
            container.addChildAt(appContext, 1);
            attach(colorAdjust);
            attach(appContext);
            addView(edgeDetectFilter2);
            addView(adStyle);
            addView(edgeDetectFilter1);
            addView(bloomFilter);
            setContentView(container);
            // Returning here keeps the fallback graph below from also being built and wired onto
            // the same container.
            return;
        }

        app.bitmap.filter.BitmapTextureFilter textureFilter;
        app.view.source.InputFilter inputFilter;
        app.view.blend.TwoInputFilter edgeDetectFilter3;

            // ad style -> texture and the plain input are merged before the container
            adStyle = new app.activity.AdStyle(1, range);
            inputFilter = new app.view.source.InputFilter();
            textureFilter = new app.bitmap.filter.BitmapTextureFilter(context, "LkTHSI2h7");
            edgeDetectFilter3 = new app.view.blend.TwoInputFilter();
            adStyle.addChild(textureFilter);
            inputFilter.addChild(edgeDetectFilter3);
            textureFilter.addChild(edgeDetectFilter3);
            edgeDetectFilter3.addChildAt(textureFilter, 0);
            edgeDetectFilter3.addChildAt(inputFilter, 1);
            edgeDetectFilter3.addChild(container);
            appContext.addChild(container);
            container.addChild(this);
            container.addChildAt(edgeDetectFilter3, 0);
            container.addChildAt(appContext, 1);
            attach(adStyle);
            attach(appContext);
            attach(inputFilter);
            addView(textureFilter);
            addView(edgeDetectFilter3);
            setContentView(container);


    }


    public float range = 8.0f;
    public AppContext appContext = new AppContext();
    public DownloadTask container = new DownloadTask();
    /**
     * Assigned only when the filter flag is on; in the fallback graph it stays null.
     */
    public ColorAdjustFilter colorAdjust;
    public AdStyle adStyle;
}
