package app.core.tablayout.listener;

/** Told when a tab of a tab strip is chosen, or chosen again while it already was. */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
