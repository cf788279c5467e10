/*
 * Builds a title bar by inflating a layout into this frame and reading styled attributes for back
 * visibility, menu icon, background color, title text and title centering. init runs from the
 * constructor and looks up the back, title and menu child views, which the public setters then
 * change. After the first global layout, the back view's touch area grows by touchSlop pixels on
 * each side through a TouchDelegate set on its parent.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.mmxjandroid.txcameracts.R;
import app.media.DensityUtil;

public class CommonTitleBar extends FrameLayout {

  public View backView;
  public TextView titleView;
  public ImageView menuView;
  /**
   * Pixel margin added to each side of the back view's hit rect, computed in init from 12 dp.
   */
  public int touchSlop;

  public CommonTitleBar(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public void setBackClickListener(OnClickListener backClickListener) {
    backView.setOnClickListener(backClickListener);
  }

  public void setMenuClickListener(OnClickListener menuClickListener) {
    menuView.setOnClickListener(menuClickListener);
  }

  /**
   * Null hides the menu view, while a drawable replaces the icon and shows it.
   */
  public void setMenuIconRes(@Nullable Drawable drawable) {
    if (drawable != null) {
      menuView.setImageDrawable(drawable);
      menuView.setVisibility(VISIBLE);
    } else {
      menuView.setVisibility(GONE);
    }
  }

  /**
   * Forces the title visible again, since init hides it when the attribute title is empty.
   */
  public void setTitle(String title) {
    titleView.setVisibility(VISIBLE);
    titleView.setText(title);
  }

  public void setTitleRes(@StringRes int stringRes) {
    titleView.setVisibility(VISIBLE);
    titleView.setText(stringRes);
  }

  /**
   * The child must already be laid out, or its hit rect is empty. For example, a rect of 0,0,48,48
   * with touchSlop 36 becomes -36,-36,84,84. This replaces any delegate the parent already had.
   */
  public final void expandHitArea(View child) {
    Rect childRect = new Rect();
    // 获取子元素的矩形范围
    child.getHitRect(childRect);
    // 扩大子元素的触摸范围
    childRect.top -= touchSlop;
    childRect.left -= touchSlop;
    childRect.right += touchSlop;
    childRect.bottom += touchSlop;
    TouchDelegate touchDelegate = new TouchDelegate(childRect, child);
    ViewGroup parent = (ViewGroup) child.getParent();
    parent.setTouchDelegate(touchDelegate);
  }

  public final void init(Context context, AttributeSet attrs) {
    LayoutInflater.from(context).inflate(R.layout.common_title_bar, this);
    // 初始化资源
    TypedArray typedArray =
        context.obtainStyledAttributes(attrs,
            R.styleable.CommonTitleBar,
            0,
            0);
    boolean backIconVisible =
        typedArray.getBoolean(R.styleable.CommonTitleBar_backVisible, true);
    // The menu icon is applied only for ids above zero, so without this attribute the layout's own
    // drawable stays.
    int menuIconRes = typedArray.getResourceId(R.styleable.CommonTitleBar_menuIcon, -1);
    // A default of -1 is opaque white, so the bar turns white when no color is given.
    int bgColor = typedArray.getColor(R.styleable.CommonTitleBar_backgroundColor, -1);
    String title = typedArray.getString(R.styleable.CommonTitleBar_title);
    boolean isTitleCenter =
        typedArray.getBoolean(R.styleable.CommonTitleBar_isTitleCenter, false);
    typedArray.recycle();

    setBackgroundColor(bgColor);

    touchSlop = DensityUtil.dp2px(context, 12.0F);

    titleView = (TextView) findViewById(R.id.title_bar_title);
    // Clears the margins and centers the title only when the params are FrameLayout params.
    // Otherwise the layout is left as it is.
    if (isTitleCenter) {
      ViewGroup.LayoutParams params = titleView.getLayoutParams();
      if (params instanceof FrameLayout.LayoutParams) {
        ((LayoutParams) params).setMarginStart(0);
        ((LayoutParams) params).setMarginEnd(0);
        ((LayoutParams) params).topMargin = 0;
        ((LayoutParams) params).bottomMargin = 0;
        ((LayoutParams) params).gravity = Gravity.CENTER;
      }
    }
    if (TextUtils.isEmpty(title)) {
      titleView.setVisibility(GONE);
    } else {
      titleView.setText(title);
    }

    backView = findViewById(R.id.title_bar_back);
    menuView = (ImageView) findViewById(R.id.title_bar_menu);

    // 返回按钮
    backView.setVisibility(backIconVisible ? VISIBLE : GONE);
    // 菜单按钮
    if (menuIconRes > 0) {
      menuView.setImageDrawable(context.getResources().getDrawable(menuIconRes));
    }
    // Hit rects are valid only after layout. The listener removes itself so the expansion runs
    // once.
    getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // 扩大返回按钮的点击区域
        expandHitArea(backView);
      }
    });
  }
}
