/*
 * Hosts a narrow ViewPager centred inside a RelativeLayout so several neighbouring pages stay
 * visible, and relays its paging events to an optional PagerListener. The constructor reads the
 * visible count and cube flag, registers page-change and touch callbacks, and swaps the scroller.
 * Each measure pass resizes and offsets the inner pager from the outer measured size, and
 * scrollToCheck moves it directly by a pixel offset derived from the height plus a 12 dp gap.
 */
package com.bramerel.edit.free.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.RelativeLayout
import androidx.annotation.Keep
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.core.capture.text.StringDecoder
import app.camera.camera1.util.dpToPx
import app.ui.base.widget.listener.PagerListener
import com.filter.camera.lite.R

@Keep
class FilterViewPager @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?=null): RelativeLayout(context, attributeSet), ViewPager.OnPageChangeListener{

    companion object{
        const val DEBUG = false
        @JvmField
        val TAG = "JwNVIQgTPFAwGjELXjAf".StringDecoder()
    }

    private var visibleCount: Int = 5
    private val viewPager: FilterPager = FilterPager(context, attributeSet)
    private val vpLayoutParams : LayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT)
    var listener: PagerListener? = null
    private var isCube: Boolean = false
    /**
     * Clipping is turned off so pages outside the narrow pager's bounds still draw; the offscreen
     * limit keeps visibleCount pages on each side attached.
     */
    init {
        clipChildren = false
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.FilterViewPager)
        // A missing attribute falls back to 5 visible pages and a non-cube layout.
        visibleCount = typedArray.getInt(1, 5)
        isCube = typedArray.getBoolean(0, false)
        typedArray.recycle()
        viewPager.id = com.mmxjandroid.txcameracts.R.id.qa
        viewPager.setOffscreenPageLimit(visibleCount)
        addView(viewPager)
        initListener()
        setViewPagerScrollSpeed()
    }

    private fun initListener() {
        viewPager.addOnPageChangeListener(this)
        viewPager.setOnTouchEvent {
            listener?.onPageDragged()
        }
    }

    private fun setPageMargin(viewPager: ViewPager, pagerMargin: Int) {
        // Re-applying the same margin is skipped; otherwise the old scrollX is restored after the
        // change so the visible page does not jump.
        if(pagerMargin == viewPager.pageMargin) return
        val scrollX = viewPager.scrollX
        viewPager.pageMargin = pagerMargin
        viewPager.scrollTo(scrollX, viewPager.scrollY)
    }

    private fun setViewPagerScrollSpeed() {
        // On failure the pager keeps its default scroller
        try {
            // A declared ViewPager field, named by a decoded string, is set to a
            // FixedSpeedScroller.
            val declaredField = ViewPager::class.java.getDeclaredField("DDlaJwINBlwn"
                .StringDecoder())
            declaredField.isAccessible = true
            val fixedSpeedScroller = FixedSpeedScroller(viewPager.context,
                AnticipateOvershootInterpolator())
            declaredField.set(viewPager, fixedSpeedScroller)
            fixedSpeedScroller.setDuration(0)
        } catch (e: NoSuchFieldException) {
        } catch (e: IllegalArgumentException) {
        } catch (e2: IllegalAccessException) {
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing before adding keeps a single registration, since init has already added this
        // listener.
        viewPager.removeOnPageChangeListener(this)
        viewPager.addOnPageChangeListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewPager.removeOnPageChangeListener(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Centres a height-wide slot: width 1081 and height 200 give a difference of 881, which is
        // odd, so start is 440 + 2 = 442; a negative difference never takes the +2 branch.
        val start = if ((measuredWidth - measuredHeight )% 2 > 0) {
            (measuredWidth - measuredHeight )/2 + 2
        }
        else {
            (measuredWidth - measuredHeight )/2
        }
        val vpLayoutParams = viewPager.layoutParams as? LayoutParams ?: vpLayoutParams
        // Non-cube pages take an equal share, e.g. 1080 / 5 = 216 px.
        vpLayoutParams.width = if(isCube) measuredHeight else measuredWidth/visibleCount
        vpLayoutParams.height = measuredHeight
        vpLayoutParams.marginStart = start
        viewPager.layoutParams = vpLayoutParams
    }

    override fun onPageScrollStateChanged(state: Int) {
        listener?.onPageState(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Only reports once the scroll is within 10% of a page edge, so one position can be
        // reported several times.
        if(positionOffset <= 0.1f){
            listener?.onPageScrolledTo(position, viewPager.isUserAgent())
        }
    }

    override fun onPageSelected(position: Int) {
        listener?.onPageSelected(position)
    }

    /**
     * Touches on the outer layout go straight to the inner pager.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return viewPager.onTouchEvent(ev)
    }

    fun scrollToCheck(position: Int){
        var offSet = 0.0f
        // The loop adds one step for every index below position, i.e. position × (height + 12 dp);
        // a negative position gives 0. For height 200 and 12 dp = 36 px, position 3 gives 708.
        if(position >= 0){
            for (i in 0 .. position){
                offSet += if(i == position) 0.0f else
                    (measuredHeight*1.0f+dpToPx(context, 12.0f))
            }
        }
        val pxOffSet = offSet.toInt()
        // Jumps only backwards or less than 50 px forwards; larger forward distances leave the
        // pager where it is.
        when {
            pxOffSet <= viewPager.scrollX -> {
                viewPager.scrollTo(pxOffSet, 0)
            }
            (pxOffSet > viewPager.scrollX)&&(pxOffSet-viewPager.scrollX) < 50 -> {
                viewPager.scrollTo(pxOffSet, 0)
            }
            else -> { }
        }
    }

    fun setAdapter(adapter: PagerAdapter?) {
        viewPager.adapter = adapter
    }

    fun setCurrentItem(item: Int, smoothScroll: Boolean = true){
        viewPager.setCurrentItem(item, smoothScroll)
    }

    fun setMargin(){
        setPageMargin(viewPager, dpToPx(context, 12.0f).toInt())
    }
}
