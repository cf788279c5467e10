package app.ui.immersive;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.cache.util.AppFacade;
import app.ui.base.BaseFragment;

/**
 * Fragment whose view is supplied by initViews calling setContentView. If no view is set, the
 * superclass view is returned.
 */
public class BaseContentFragment extends BaseFragment {
    public Context context;
    public LayoutInflater layoutInflater;
    public ViewGroup container;
    public View rootView;

    public BaseContentFragment() {
        super();
    }

    /** Marks whether the newcomer guide has been shown; kept across starts. */
    public static void setGuideShown(boolean shown) {
        CommonSharedPrefs.putBoolean("new_guide_file_name", AppFacade.getContext(), "newcomer_guide_shown_key", shown);
    }

    public static boolean isGuideShown() {
        return CommonSharedPrefs.getBoolean("new_guide_file_name", AppFacade.getContext(), "newcomer_guide_shown_key", false);
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public Context getAppContext() {
        return this.context;
    }

    public View getRootView() {
        return this.rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is kept so it outlives the activity. getActivity must be
        // non-null here.
        this.context = getActivity().getApplicationContext();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.layoutInflater = inflater;
        this.container = container;
        this.initViews(savedInstanceState);
        // initViews runs here on every view creation, because onDestroyView clears rootView.
        return this.rootView == null ? super.onCreateView(inflater, container, savedInstanceState) : this.rootView;
    }

    public void setContentView(View view) {
        this.rootView = view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view is not retained. findView returns null until the next
        // onCreateView.
        this.rootView = null;
        this.container = null;
        this.layoutInflater = null;
    }

    public final <T extends View> T findView(@IdRes int id) {
        View view = this.rootView;
        return view == null ? null : view.findViewById(id);
    }

    public void setContentView(int layoutRes) {
        // Only valid while the inflater and container are set, from onCreateView until
        // onDestroyView.
        View view = this.layoutInflater.inflate(layoutRes, this.container, false);
        this.setContentView(view);
    }
}
