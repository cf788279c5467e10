package app.feature.camera.edit.menu.spiral.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import widget.ExceptionLayout;

/**
 * The spiral list as the spiral menu screen uses it: the list view {@code app/widget/SpiralListViewLayout}, whose
 * click hands the spiral as this menu's item {@link AdLoader} (the list's own click hands its {@code ResourceItem}).
 */
public class SpiralListViewLayout extends FrameLayout {
    public final app.widget.SpiralListViewLayout list;

    public SpiralListViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new app.widget.SpiralListViewLayout(context, null);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Loads the spirals into the list, showing the loading state on the given view; the group is scrolled to. */
    public void setup(ExceptionLayout loadingView, int group) {
        list.bindLoading(loadingView, group);
    }

    public void clearData() {
        list.clearData();
    }

    public void setOnSpiralClick(Function1<? super AdLoader, Unit> click) {
        list.setOnSpiralClick(item -> {
            AdLoader spiral = new AdLoader(item.getId(), item.getName(), item.getIconUrl(), item.isFree());
            spiral.progress = item.getProgress();
            return click.invoke(spiral);
        });
    }

    public void setCloseMenu(Function0<Unit> close) {
        list.setCloseMenu(close);
    }

    public void setSpiralSelectId(String id) {
        list.setSpiralSelectId(id);
    }
}
