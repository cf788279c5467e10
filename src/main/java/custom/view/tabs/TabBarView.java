package custom.view.tabs;

import android.content.Context;
import android.util.AttributeSet;

import c.x.t.ctl;

/** The tab strip of the template screens: the built tab strip under the name their layouts use. */
public class TabBarView extends ctl {
    public TabBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
