/*
 * Hosts four curve views (combined RGB, red, green, blue) in an inflated layout, with a four-tab
 * bar that picks which curve is shown. Selecting a tab moves selIndex, shows that curve and hides
 * the one shown before. Point arrays that arrive through the PortraitListenerSet callbacks are
 * turned into a list and written into the selected curve. They are then passed on, with the
 * channel index, to an optional CurvePointsListener.
 */
package app.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import common.view.tab.SegmentTabBar;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;

import app.graphics.transform.geometry.CurveUtils;
import app.graphics.transform.geometry.Point2;
import app.edit.portrait.PortraitListenerSet;
import app.edit.portrait.CurvePointsListener;
import app.ads.tab.listener.OnTabSelectListener;

public class CurveEditorView extends LinearLayout implements PortraitListenerSet {
    public CurveView rgbCurve;
    public CurveView redCurve;
    public CurveView greenCurve;
    public CurveView blueCurve;
    public SegmentTabBar tabLayout;
    public CurvePointsListener iTouchPointChangeListener;
    /**
     * Index of the curve that is visible now. updateVisibility hides it after the new curve is
     * shown, and only then is it moved up to selIndex.
     */
    public int lastIndex = 0;
    /**
     * Selected channel, 0 to 3, in the tab order RGB, R, G, B. It decides which curve incoming
     * points are written to.
     */
    public int selIndex = 0;

    public CurveEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public void setITouchPointChangeListener(CurvePointsListener listener) {
        this.iTouchPointChangeListener = listener;
    }

    @Override
    public void updatePoints(Point2[] touchPoint) {
        ArrayList<Point2> points = CurveUtils.toPointList(touchPoint);
        CurveView curveView = getCurveView(selIndex);
        curveView.setCurvePointList(points);
        if(iTouchPointChangeListener != null) {
            iTouchPointChangeListener.onPointsChanged(selIndex, touchPoint);
        }
    }


    public final void setVisibilityIfChanged(View view, int visibility){
        if(view.getVisibility() != visibility){
            view.setVisibility(visibility);
        }
    }

    /**
     * Does nothing for the current index. Otherwise the order matters: selIndex changes first so
     * updateVisibility shows the new curve, while lastIndex still names the old one to hide.
     * Example: going from 0 to 2 makes green VISIBLE and RGB GONE, then lastIndex becomes 2.
     */
    public final void setSelectedIndex(int index){
        if(selIndex != index){
            selIndex = index;
            updateVisibility();
            lastIndex = selIndex;
        }

    }

    /**
     * 初始化view
     */
    public final void initViews(Context context, @Nullable AttributeSet attrs) {
        // Inflates into this view itself, so the lookups below can find the children. They must
        // run before any listener or color setup.
        inflate(context, R.layout.curve_editor, this);
        rgbCurve = (CurveView)findViewById(R.id.curve_rgb);
        redCurve = (CurveView)findViewById(R.id.curve_red);
        greenCurve = findViewById(R.id.curve_green);
        blueCurve = findViewById(R.id.curve_blue);
        tabLayout = findViewById(R.id.curve_tab_bar);


        // Registers this view as the touch tone listener of each curve, which ties the curves to
        // the PortraitListenerSet callbacks.
        rgbCurve.setTouchToneListener(this);
        redCurve.setTouchToneListener(this);
        greenCurve.setTouchToneListener(this);
        blueCurve.setTouchToneListener(this);

        // The RGB curve gets no color here and keeps whatever CurveView uses by default.
        redCurve.setCurveColor(Color.RED);
        greenCurve.setCurveColor(Color.GREEN);
        blueCurve.setCurveColor(Color.BLUE);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setSelectedIndex(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // The order of these four labels defines the position-to-curve mapping used by
        // getCurveView.
        tabLayout.setTabData(new String[]{"RGB", "R", "G", "B"});
    }

    public void reset(){
        // If setCurrentTab triggers onTabSelect, setSelectedIndex finds 0 already selected and
        // returns at once.
        setSelectedIndex(0);
        tabLayout.setCurrentTab(0);
        rgbCurve.resetPoints();
        redCurve.resetPoints();
        greenCurve.resetPoints();
        blueCurve.resetPoints();
    }

    @Override
    public void loadPoints(Point2[] touchPoint) {
        ArrayList<Point2> points = CurveUtils.toPointList(touchPoint);
        CurveView curveView = getCurveView(selIndex);
        curveView.setCurvePointList(points);

        if(iTouchPointChangeListener != null) {
            iTouchPointChangeListener.onPointsChanged(selIndex, touchPoint);
        }
    }

    public final void updateVisibility(){
        // Shows first, then hides. setSelectedIndex only gets here when the new index differs from
        // lastIndex, so the hide never hits the curve just shown.
        setVisibilityIfChanged(getCurveView(selIndex), VISIBLE);
        setVisibilityIfChanged(getCurveView(lastIndex), GONE);
    }

    /**
     * Any out-of-range index falls back to the RGB curve rather than returning null.
     */
    public final CurveView getCurveView(int index){
        switch (index){
            case 0:
                return rgbCurve;
            case 1:
                return redCurve;
            case 2:
                return greenCurve;
            case 3:
                return blueCurve;
            default:
                return rgbCurve;
        }
    }
}
