package app.ui.immersive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A page that builds its content the first time it is shown: when it resumes not hidden, or when a
 * hidden page is shown. initView sets the content with setContentLayout and looks views up with
 * findViewById.
 */
public abstract class LazyFragment extends Fragment {
    public FrameLayout contentView;
    public boolean initialized;
    public Bundle savedState;

    public abstract void initView(@Nullable Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = new FrameLayout(inflater.getContext());
        initialized = false;
        savedState = savedInstanceState;
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            initOnce();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            initOnce();
        }
    }

    public final void initOnce() {
        if (initialized || contentView == null) {
            return;
        }
        initialized = true;
        initView(savedState);
    }

    public final void setContentLayout(int layoutId) {
        contentView.removeAllViews();
        LayoutInflater.from(contentView.getContext()).inflate(layoutId, contentView, true);
    }

    @Nullable
    public final <T extends View> T findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }
}
