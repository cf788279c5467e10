package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The upload dialog's progress bar. */
public class ProgressBarView extends View {
    public ProgressBarView(Context context) {
        super(context);
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
