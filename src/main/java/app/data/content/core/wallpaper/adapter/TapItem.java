package app.data.content.core.wallpaper.adapter;

import android.view.View;

public interface TapItem {
    void onAction();

    void onSelect(int position, boolean selected, View view);

    void onToggle(boolean selected, int position, View view);
}
