package app.core.module.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's web-view pages: once the fragment's view exists, {@link #onInit} runs, and
 * the page sets its layout there with {@link #setContentView} and looks up its views with
 * {@link #findViewById}.
 */
public abstract class BaseWebViewFragment extends Fragment {
  private FrameLayout content;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    content = new FrameLayout(inflater.getContext());
    return content;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onInit(savedInstanceState);
  }

  public void onInit(Bundle savedInstanceState) {
  }

  public final void setContentView(int layoutId) {
    content.removeAllViews();
    LayoutInflater.from(content.getContext()).inflate(layoutId, content, true);
  }

  public final View findViewById(int id) {
    return content == null ? null : content.findViewById(id);
  }
}
