package app.data.content.core.wallpaper.adapter;

import android.view.View;

public interface OnViewPagerListener {
    void onAction();

    void onSelect(int position, boolean selected, View view);

    void onToggle(boolean selected, int position, View view);
}
