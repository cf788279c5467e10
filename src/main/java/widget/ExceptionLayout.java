package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

/**
 * Stands over a list and shows its load state: a spinner while loading, a message with a retry
 * button on errors, a message when there is nothing to show, and nothing once the data is there.
 */
public class ExceptionLayout extends FrameLayout {

    public enum LayoutState {
        LOADING,
        ERROR,
        NO_NET,
        EMPTY,
        EMPTY_NO_TRY,
        DATA
    }

    public interface ReloadListener {
        void onReload();
    }

    public final ProgressBar progressBar;
    public final TextView messageView;
    public final TextView retryView;
    public LayoutState layoutState = LayoutState.DATA;
    public ReloadListener reloadListener;

    public ExceptionLayout(Context context) {
        this(context, null);
    }

    public ExceptionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExceptionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        progressBar = new ProgressBar(context);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        retryView = new TextView(context);
        retryView.setGravity(Gravity.CENTER);
        retryView.setText(R.string.fun_exception_retry);
        retryView.setTextColor(getResources().getColor(R.color.fun_text_primary));
        retryView.setBackgroundResource(R.drawable.fun_button_bg);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        retryView.setPadding(pad * 2, pad / 2, pad * 2, pad / 2);
        retryView.setOnClickListener(this::onRetryClick);
        box.addView(progressBar);
        box.addView(messageView);
        box.addView(retryView);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Touches on the overlay do not reach the list underneath.
        setClickable(true);
        setLayoutState(LayoutState.LOADING);
    }

    public void setReloadOnclickListener(ReloadListener listener) {
        this.reloadListener = listener;
    }

    /** The reload listener under the resource tab page's name. */
    public interface OnReloadClickListener extends ReloadListener {
        void onReloadClick();

        @Override
        default void onReload() {
            onReloadClick();
        }
    }

    public LayoutState getLayoutState() {
        return layoutState;
    }

    public void setLayoutState(LayoutState state) {
        this.layoutState = state;
        switch (state) {
            case LOADING:
                show(true, 0, false);
                break;
            case ERROR:
                show(false, R.string.fun_exception_error, true);
                break;
            case NO_NET:
                show(false, R.string.fun_exception_no_net, true);
                break;
            case EMPTY:
                show(false, R.string.fun_exception_empty, true);
                break;
            case EMPTY_NO_TRY:
                show(false, R.string.fun_exception_empty, false);
                break;
            case DATA:
            default:
                setVisibility(GONE);
                return;
        }
        setVisibility(VISIBLE);
    }

    private void show(boolean loading, int message, boolean retry) {
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        if (message != 0) {
            messageView.setText(message);
        }
        messageView.setVisibility(message != 0 ? VISIBLE : GONE);
        retryView.setVisibility(retry ? VISIBLE : GONE);
    }

    private void onRetryClick(View v) {
        setLayoutState(LayoutState.LOADING);
        if (reloadListener != null) {
            reloadListener.onReload();
        }
    }
}
