package app.ui.base.widget.listener;

/**
 * Hears a pager of the filter panel.
 */
public interface PagerListener {

    void onPageSelected(int position);

    /** The pager's scroll state (ViewPager.SCROLL_STATE_*). */
    void onPageState(int state);

    /** The user touched the pager. */
    void onPageDragged();

    /** The pager reached position; byUser is true when the user moved it. */
    void onPageScrolledTo(int position, boolean byUser);
}
