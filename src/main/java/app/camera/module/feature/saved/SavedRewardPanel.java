package app.camera.module.feature.saved;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mmxjandroid.txcameracts.R;

import java.io.File;

/**
 * The panel the saved-picture page shows over its content once the watermark came off after the
 * rewarded video: the picture without watermark and a note that it was saved. Back or the close
 * button takes it away. Kept on the activity's window, so the presenter finds it with
 * {@link #from(Activity)}.
 */
public final class SavedRewardPanel {
    public final Activity activity;
    public View panel;

    public SavedRewardPanel(Activity activity) {
        this.activity = activity;
        activity.getWindow().getDecorView().setTag(R.id.saved_reward_info, this);
    }

    /** The panel of {@code activity}'s page; null when the page made none. */
    public static SavedRewardPanel from(Activity activity) {
        Object tag = activity.getWindow().getDecorView().getTag(R.id.saved_reward_info);
        return tag instanceof SavedRewardPanel ? (SavedRewardPanel) tag : null;
    }

    public boolean isShowing() {
        return panel != null && panel.getParent() != null;
    }

    /** Shows the picture at {@code path} (now without watermark). */
    public void show(String path) {
        if (activity.isFinishing() || isShowing()) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        View view = LayoutInflater.from(activity).inflate(R.layout.saved_reward_info, content, false);
        ImageView picture = view.findViewById(R.id.iv_reward_picture);
        if (path != null && path.length() != 0) {
            Glide.with(activity).load(new File(path)).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true).into(picture);
        }
        view.findViewById(R.id.tv_reward_close).setOnClickListener(v -> dismiss(activity, "close"));
        content.addView(view);
        panel = view;
    }

    /** Takes the panel away ({@code from} tells how the user closed it; "" for back). */
    public void dismiss(Activity activity, String from) {
        View view = panel;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        panel = null;
    }
}
