package app.photo.camera.ui.widget.indicator.option;

/**
 * Look and state of a page indicator: the page count and current page, the colours and sizes of
 * the normal and the current slider, the gap between sliders, and the drawing style.
 */
public final class PagerIndicatorOptions {
    /** Sliders drawn as circles. */
    public static final int STYLE_CIRCLE = 0;
    /** Sliders drawn as rounded bars; the current one is longer. */
    public static final int STYLE_ROUND_RECT = 4;
    /** The current slider jumps to the selected page. */
    public static final int MODE_NORMAL = 0;

    public int pageCount;
    public int currentPage;
    public int normalColor = 0x66FFFFFF;
    public int checkedColor = 0xFFFFFFFF;
    public float normalRadius;
    public float checkedRadius;
    public float sliderGap;
    public int slideMode = MODE_NORMAL;
    public int indicatorStyle = STYLE_CIRCLE;

    public void setPageCount(int pageCount) {
        this.pageCount = Math.max(0, pageCount);
        if (currentPage >= this.pageCount) {
            currentPage = 0;
        }
    }

    public int getPageCount() {
        return pageCount;
    }

    /** Same as {@link #setPageCount}. */
    public void setCount(int pageCount) {
        setPageCount(pageCount);
    }

    /** The guide pager's names: the page count, the current page (position or index). */
    public void setPageSize(int pageCount) {
        setPageCount(pageCount);
    }

    public void setCurrentPosition(int currentPage) {
        setCurrentPage(currentPage);
    }

    public void setIndex(int currentPage) {
        setCurrentPage(currentPage);
    }

    /** The gap between the dots, as the guide pager names it. */
    public void setRadius(float sliderGap) {
        setSliderGap(sliderGap);
    }

    /** The start guide's names: the dot widths, and the gap kept around the row of dots. */
    public void setSliderWidth(float normalWidth, float checkedWidth) {
        setSize(normalWidth, checkedWidth);
    }

    public float indicatorGap;

    public void setIndicatorGap(float indicatorGap) {
        this.indicatorGap = indicatorGap;
    }

    public void setColors(int normalColor, int checkedColor) {
        setSliderColor(normalColor, checkedColor);
    }

    /** The widths of a plain and of the current dot. */
    public void setSize(float normalWidth, float checkedWidth) {
        setSliderRadius(normalWidth / 2, checkedWidth / 2);
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getCheckedColor() {
        return checkedColor;
    }

    /** Half-size of a normal slider and of the current one, in pixels. */
    public void setSliderRadius(float normalRadius, float checkedRadius) {
        this.normalRadius = normalRadius;
        this.checkedRadius = checkedRadius;
    }

    public float getNormalRadius() {
        return normalRadius;
    }

    public float getCheckedRadius() {
        return checkedRadius;
    }

    public void setSliderGap(float sliderGap) {
        this.sliderGap = sliderGap;
    }

    public float getSliderGap() {
        return sliderGap;
    }

    public void setSlideMode(int slideMode) {
        this.slideMode = slideMode;
    }

    public int getSlideMode() {
        return slideMode;
    }

    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
    }

    public int getIndicatorStyle() {
        return indicatorStyle;
    }
}
