package app.ads.tab.listener;

/** Hears a segment tab bar: a tab newly selected, or the selected tab tapped again. */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
