package crop;

import android.content.Context;
import android.util.AttributeSet;

import widget.SpinnerView;

/**
 * The loading dialog's progress wheel: the spinner under the name its dialog uses.
 */
public class ProgressBarView extends SpinnerView {

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
