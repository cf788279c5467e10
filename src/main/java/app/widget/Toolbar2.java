/*
 * A toolbar built from an inflated toolbar layout, with a home icon, a title and a container for
 * menu items. The constructor inflates the layout, caches those views and stores the attribute
 * values in fields. onFinishInflate applies those stored values and inflates the menu items. Every
 * menu item and the home icon lead to onClick, which asks the hosting Activity to go back, so the
 * context must be an Activity.
 */
package app.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.cache.storage.Throttle;
import app.core.face.widget.R;

public class Toolbar2 extends RelativeLayout implements View.OnClickListener {

    private ImageView homeView;
    private TextView titleView;
    private LinearLayout menuItems;

    /**
     * A value of 0 means no menu is inflated.
     */
    private int menuItemsRes = 0;
    private String titleText;
    /**
     * A null style and a null alignment fall back to normal weight and left alignment.
     */
    private String titleStyle = null;
    private String titleAlign = null;

    public Toolbar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Title settings and menu items are applied here rather than in init, once every value
        // read from the attributes is available.
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        setTitleText(titleText);
        setTextStyle(titleStyle);
        setTextAlign(titleAlign);
        inflateMenuItems();
    }

    /**
     * Values other than null, "left" or "center" leave the rules as they were.
     */
    public void setTextAlign(String textAlign) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        // Each alignment clears the other alignment's rule, so switching between them keeps
        // only the chosen one.
        if (textAlign == null || "left".equals(textAlign)) {
            // Passing 0 removes the centering rule, so switching from center back to left does not
            // keep both rules.
            lp.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
            lp.addRule(RelativeLayout.RIGHT_OF, R.id.toolbar_home);
        } else if ("center".equals(textAlign)) {
            lp.addRule(RelativeLayout.RIGHT_OF, 0);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        titleView.setLayoutParams(lp);
    }

    public void setTextStyle(String textStyle) {
        // Any value other than "bold" gives the normal weight.
        if (textStyle != null && "bold".equals(textStyle)) {
            titleView.setTypeface(null, Typeface.BOLD);
        } else {
            titleView.setTypeface(null, Typeface.NORMAL);
        }
    }

    public void setTitleText(String titleText) {
        titleView.setText(titleText);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.toolbar, this);
        findViews();
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.ToolbarWidget);
        // A color of 0 keeps the text color from the inflated layout.
        int textColor = ta.getColor(R.styleable.ToolbarWidget_title_text_color, 0);
        if (textColor != 0) {
            titleView.setTextColor(textColor);
        }
        Drawable drawable = ta.getDrawable(R.styleable.ToolbarWidget_nav_icon);
        if (drawable != null) {
            homeView.setImageDrawable(drawable);
        }
        // The loop visits only the attributes present in the XML, so absent ones keep their field
        // defaults.
        int count = ta.getIndexCount();
        for (int i = 0; i < count; i++) {
            int tag = ta.getIndex(i);
            if (tag == R.styleable.ToolbarWidget_title_text) {
                titleText = ta.getString(tag);
            } else if (tag == R.styleable.ToolbarWidget_menu_items) {
                menuItemsRes = ta.getResourceId(tag, 0);
            } else if (tag == R.styleable.ToolbarWidget_title_text_style) {
                titleStyle = ta.getString(tag);
            } else if (tag == R.styleable.ToolbarWidget_title_text_align) {
                titleAlign = ta.getString(tag);
            }
        }
        ta.recycle();
    }

    private void inflateMenuItems() {
        // Clearing first keeps repeated calls from adding duplicate items.
        menuItems.removeAllViews();
        if (menuItemsRes != 0) {
            // With attachToRoot set to true, inflate returns menuItems itself, so the loop below
            // walks every child of the container, not just the newly inflated ones.
            ViewGroup group = (ViewGroup) LayoutInflater.from(getContext()).inflate(menuItemsRes,
                    menuItems, true);
            for (int i = 0; i < group.getChildCount(); i++) {
                View v = group.getChildAt(i);
                OnClickListener listener = this;
                v.setOnClickListener(listener);
            }
        }
    }

    private void findViews() {
        homeView = (ImageView) findViewById(R.id.toolbar_home);
        titleView = (TextView) findViewById(R.id.toolbar_text);
        menuItems = (LinearLayout) findViewById(R.id.toolbar_menu_items);
        // The home click goes through onHomeClick so a subclass can replace it.
        homeView.setOnClickListener(v -> onHomeClick());
    }

    @Override
    public void onClick(View v) {
        // When Throttle.allowShort() returns false, the click is dropped.
        if (!Throttle.allowShort()) {
            return;
        }
        ((Activity) getContext()).onBackPressed();
    }

    /**
     * By default the home icon behaves like a menu item and triggers the back action.
     */
    protected void onHomeClick() {
        onClick(homeView);
    }

}
