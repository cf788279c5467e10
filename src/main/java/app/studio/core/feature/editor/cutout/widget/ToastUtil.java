package app.studio.core.feature.editor.cutout.widget;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.mmxjandroid.txcameracts.R;

/** The studio cutout panel that tells the reward's outcome. */
public class ToastUtil extends FrameLayout {
    public ToastUtil(Context context) {
        super(context);
    }

    public void showSuccess() {
        Toast.makeText(getContext(), R.string.studio_reward_success, Toast.LENGTH_SHORT).show();
    }

    public void showError() {
        Toast.makeText(getContext(), R.string.studio_reward_error, Toast.LENGTH_SHORT).show();
    }
}
