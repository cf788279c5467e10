package app.store.core.module.material.tab.topic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.store.core.module.material.tab.page.StoreTabState;

/** The page of one store tab: it shows its tab's state (StoreTabState) and is redrawn as it changes. */
public class StoreTabPageFragment extends Fragment implements StoreTabState.Page {
    public static final String KEY_ID = "key_id";
    public static final String KEY_NAME = "key_name";
    public static final String KEY_TYPE = "key_material_type";

    public StoreTabState style;
    public boolean selected;
    public TextView stateView;

    /** Ties the page to its tab's state; {@code selected} says whether it is the tab shown. */
    public void bind(boolean selected, StoreTabState style) {
        this.selected = selected;
        this.style = style;
        style.page = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        stateView = new TextView(inflater.getContext());
        onStyleChanged(style);
        return stateView;
    }

    @Override
    public void onStyleChanged(StoreTabState style) {
        if (stateView == null || style == null) {
            return;
        }
        stateView.setText(style.state == StoreTabState.STATE_DATA ? "" : String.valueOf(style.state));
    }
}
