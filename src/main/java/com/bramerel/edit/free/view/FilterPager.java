package com.bramerel.edit.free.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Keep;
import androidx.viewpager.widget.ViewPager;

import com.mmxjandroid.txcameracts.R;

import app.ads.camera.module.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class FilterPager extends ViewPager {
    public Function0<Unit> onTouchEvent;
    public long clickTime;
    public long clickSpace = 300;
    public boolean isUserAgent;
    public float xDown;
    public float yDown;
    public int[] loc = new int[2];
    public void _$_clearFindViewByIdCache() {
    }

    public FilterPager(Context context) {
        this(context, null, 2, null);
    }

    public FilterPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setId(R.id.qa);
        setClipChildren(false);
        setClipToPadding(false);
        setPageTransformer(true, new app.camera.ui.panel.topsheet.carousel.transform.CarouselPageTransformer());
    }

    // Default-argument bridge: bit 2 of mask means attributeSet was omitted.
    public FilterPager(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker constructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    private final boolean childContains(View view, int x) {
        view.getLocationOnScreen(this.loc);
        int left = this.loc[0];
        int width = view.getWidth() + left;
        return left <= x && x < width;
    }

    public final boolean isUserAgent() {
        return this.isUserAgent;
    }

    public final void setUserAgent(boolean isUserAgent) {
        this.isUserAgent = isUserAgent;
    }

    public final Function0<Unit> getOnTouchEvent() {
        return this.onTouchEvent;
    }

    public final void setOnTouchEvent(Function0<Unit> callback2) {
        this.onTouchEvent = callback2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Function0<Unit> callback2 = this.onTouchEvent;
        if (callback2 != null) {
            callback2.invoke();
        }
        if (motionEvent == null) {
            return super.onTouchEvent(motionEvent);
        }
        int action = motionEvent.getAction();
        boolean clicked = false;
        if (action != 0) {
            if (action == 1) {
                this.isUserAgent = false;
                if (Math.abs(motionEvent.getX() - this.xDown) > 40.0f || Math.abs(motionEvent.getY() - this.yDown) > 40.0f) {
                    return super.onTouchEvent(motionEvent);
                }
                // Treat the release as a click on the child under it, at most once per clickSpace
                if (((double) (System.currentTimeMillis() - this.clickTime)) > ((double) this.clickSpace)) {
                    this.clickTime = System.currentTimeMillis();
                    int childCount = getChildCount();
                    if (childCount > 0) {
                        int i = 0;
                        do {
                            int index = i;
                            i = index + 1;
                            View childAt = getChildAt(index);
                            Intrinsics.checkNotNull(childAt, StringDecryptor.decrypt(""));
                            if (childContains(childAt, (int) motionEvent.getX())) {
                                childAt.callOnClick();
                                clicked = true;
                                break;
                            }
                        } while (i < childCount);
                        if (clicked) {
                            return true;
                        }
                    }
                }
            }
        } else {
            this.isUserAgent = true;
            this.xDown = motionEvent.getX();
            this.yDown = motionEvent.getY();
        }
        return super.onTouchEvent(motionEvent);
    }
}
