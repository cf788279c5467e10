package app.camera.main.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the camera pages: a subclass picks its layout in onInit, which runs from onCreate, and
 * the view is inflated from it.
 */
public class BaseFragment extends Fragment {
    @LayoutRes
    private int layoutId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onInit(savedInstanceState);
    }

    /**
     * Called once from onCreate, before the view exists.
     */
    public void onInit(@Nullable Bundle savedInstanceState) {
    }

    public final void setLayoutId(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    public final int getLayoutId() {
        return layoutId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (layoutId == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return inflater.inflate(layoutId, container, false);
    }

    /**
     * True while the fragment is attached to a live activity, so its views and resources can be
     * used.
     */
    public final boolean isFragmentAdded() {
        FragmentActivity activity = getActivity();
        return isAdded() && !isDetached() && activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
