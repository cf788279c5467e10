/*
 * A FrameLayout overlay that shows either a loading indicator or an icon with a description and an
 * optional retry button for empty, error, no-network and an extra configurable state, and hides
 * itself entirely once data is shown. The constructor reads styled attributes with fallbacks,
 * inflates its child layout into itself, looks up four children by id, and applies sizes, colors,
 * margins and gravity. Callers either call setLayoutState directly or register the view as an
 * Observer of PageState, whose onChanged maps each page state to a LayoutState. Each show method
 * sets the visibility of this view and of all four children, so the most recent call fully decides
 * what is visible. A click on the reload child is forwarded to the ReloadListener, if one is set.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.config6.ExceptionLayoutStyleable;
import app.config6.CommonViewIds;

import app.config6.ExceptionLayoutDimens;
import app.config6.ColorIds;
import app.config6.WidgetResIds;
import app.config6.ExceptionLayoutStrings;
import app.ui.base.state.PageState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Implements OnClickListener only for the reload child, and Observer so it can be attached
 * directly to a PageState stream.
 */
public final class ExceptionLayout extends FrameLayout implements View.OnClickListener, Observer<PageState> {
    
    /**
     * DATA is the only state that hides the whole overlay. EXTEND uses expendIcon and expendText,
     * and shows its retry button only when expendRetry is true.
     */
    public enum LayoutState {
        LOADING,
        EMPTY,
        EMPTY_NO_TRY,
        ERROR,
        NO_NET,
        DATA,
        EXTEND
    }

    /**
     * These four children are resolved once in the constructor; each use checks for null, so an
     * inflated layout missing an id simply skips that child.
     */
    public LoadingView loadingView;
    public TextView reloadView;
    public ImageView iconView;
    public TextView descView;
    /**
     * Null until the first setLayoutState call, so getCurrentState returns null before then.
     */
    public LayoutState layoutState;
    /**
     * Optional; onClick does nothing while it is null.
     */
    public ExceptionLayout.ReloadListener reloadListener;
    /**
     * The icon and text fields hold resource ids, not drawables or strings. expendIcon and
     * expendText fall back to 0 when their attributes are absent.
     */
    public int errorIcon;
    public int emptyIcon;
    public int noNetIcon;
    public int expendIcon;
    public int errorText;
    public int emptyText;
    public int noNetText;
    public int expendText;
    /**
     * Read only by showExtend, to decide whether the reload view is shown.
     */
    public boolean expendRetry;
    /**
     * Applied to the icon's layout params only when both are nonzero.
     */
    public int iconWidth;
    public int iconHeight;
    public boolean centerLoading;
    /**
     * The constructor overwrites this initializer from the has_icon attribute (default true); when
     * false, the icon stays hidden in every non-loading state.
     */
    public boolean hasIcon = true;

    public final ExceptionLayout.LayoutState getCurrentState() {
        return this.layoutState;
    }

    @Override
    public void onClick(View view) {
        // Clicks from any view other than tv_reload are ignored, as are clicks when no listener is
        // registered.
        if(view == null) {
            return;
        }

        if(view.getId() == CommonViewIds.tv_reload) {
            ExceptionLayout.ReloadListener listener = this.reloadListener;
            if(listener != null) {
                listener.onReload();
            }
        }

    }

    /**
     * Dispatches to the matching show method, then records the state. There is no same-state
     * check, so repeated calls reapply every visibility and text.
     */
    public final void setLayoutState(@NonNull ExceptionLayout.LayoutState state) {
        switch(state) {
        case LOADING:
            this.showLoading();
            break;
        case EMPTY:
            this.showEmpty();
            break;
        case EMPTY_NO_TRY:
            this.showEmptyNoTry();
            break;
        case ERROR:
            this.showError();
            break;
        case NO_NET:
            this.showNoNet();
            break;
        // Hides the loading animation and the whole overlay, but leaves the children's visibility
        // unchanged; the next show method resets all of them anyway.
        case DATA: {
            LoadingView loading = this.loadingView;
            if(loading != null) {
                loading.hide();
            }

            this.setVisibility(GONE);
            break;
        }
        case EXTEND:
            this.showExtend();
            break;
        default:
            break;
        }

        this.layoutState = state;
    }

    public final void setReloadOnclickListener(@NonNull ExceptionLayout.ReloadListener reloadOnclickListener) {
        this.reloadListener = reloadOnclickListener;
    }
    
    /**
     * Null is ignored. COMPLETE maps to DATA, and no PageState maps to EXTEND, so EXTEND is
     * reached only through setLayoutState or showExtend. Any PageState constant other than the six
     * listed throws NoWhenBranchMatchedException.
     */
    @Override
    public void onChanged(@Nullable PageState state) {
        if(state == null) {
            return;
        }

        ExceptionLayout.LayoutState mapped;
        switch(state) {
        case LOADING:
            mapped = ExceptionLayout.LayoutState.LOADING;
            break;
        case EMPTY:
            mapped = LayoutState.EMPTY;
            break;
        case EMPTY_NO_TRY:
            mapped = LayoutState.EMPTY_NO_TRY;
            break;
        case ERROR:
            mapped = ExceptionLayout.LayoutState.ERROR;
            break;
        case NO_NET:
            mapped = ExceptionLayout.LayoutState.NO_NET;
            break;
        case COMPLETE:
            mapped = LayoutState.DATA;
            break;
        default:
            throw new NoWhenBranchMatchedException();
        }

        this.setLayoutState(mapped);
    }

    /**
     * The loading child is made visible first and then started with show(). The icon, description
     * and retry children are hidden so that only the indicator remains.
     */
    public final void showLoading() {
        this.setVisibility(VISIBLE);
        // The LoadingView is held in a View variable here, so it is a View subclass; the same
        // reference is then used again as a LoadingView.
        View view = this.loadingView;
        if(view != null) {
            view.setVisibility(VISIBLE);
        }

        LoadingView loading = this.loadingView;
        if(loading != null) {
            loading.show();
        }

        view = this.iconView;
        if(view != null) {
            view.setVisibility(View.GONE);
        }

        TextView text = this.descView;
        if(text != null) {
            text.setVisibility(View.GONE);
        }

        text = this.reloadView;
        if(text != null) {
            text.setVisibility(View.GONE);
        }

    }

    /**
     * Same as showEmpty, except that the reload view is hidden, so the user cannot retry.
     */
    public final void showEmptyNoTry() {
        this.setVisibility(VISIBLE);
        View view = this.loadingView;
        if(view != null) {
            view.setVisibility(View.GONE);
        }

        LoadingView loading = this.loadingView;
        if(loading != null) {
            loading.hide();
        }

        view = this.iconView;
        if(view != null) {
            // hasIcon decides visibility only; the icon resource is still assigned below.
            view.setVisibility(this.hasIcon ? VISIBLE : View.GONE);
        }

        TextView text = this.descView;
        if(text != null) {
            text.setVisibility(VISIBLE);
        }

        text = this.reloadView;
        if(text != null) {
            text.setVisibility(View.GONE);
        }

        text = this.descView;
        if(text != null) {
            text.setText(this.emptyText);
        }

        ImageView icon = this.iconView;
        if(icon != null) {
            // The icon is set as the ImageView's background rather than its image, so the drawable
            // stretches to the view bounds set from iconWidth and iconHeight.
            icon.setBackgroundResource(this.emptyIcon);
        }

    }

    /**
     * Shows the extra state using expendText and expendIcon. When their attributes were absent,
     * both ids are 0 from the constructor.
     */
    public final void showExtend() {
        this.setVisibility(VISIBLE);
        View view = this.loadingView;
        if(view != null) {
            view.setVisibility(View.GONE);
        }

        LoadingView loading = this.loadingView;
        if(loading != null) {
            loading.hide();
        }

        view = this.iconView;
        if(view != null) {
            view.setVisibility(this.hasIcon ? VISIBLE : View.GONE);
        }

        TextView text = this.descView;
        if(text != null) {
            text.setVisibility(VISIBLE);
        }

        text = this.descView;
        if(text != null) {
            text.setText(this.expendText);
        }

        ImageView icon = this.iconView;
        if(icon != null) {
            icon.setBackgroundResource(this.expendIcon);
        }

        // expendRetry true shows the retry button, just as in the empty state; false hides it,
        // just as in the empty state without retry.
        if(this.expendRetry) {
            text = this.reloadView;
            if(text != null) {
                text.setVisibility(VISIBLE);
            }
        } else {
            text = this.reloadView;
            if(text != null) {
                text.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Like showEmpty, but with the no-network text and icon, plus centered description gravity.
     */
    public final void showNoNet() {
        this.setVisibility(VISIBLE);
        View view = this.loadingView;
        if(view != null) {
            view.setVisibility(View.GONE);
        }

        LoadingView loading = this.loadingView;
        if(loading != null) {
            loading.hide();
        }

        view = this.iconView;
        if(view != null) {
            view.setVisibility(this.hasIcon ? VISIBLE : View.GONE);
        }

        TextView text = this.descView;
        if(text != null) {
            text.setVisibility(VISIBLE);
        }

        text = this.reloadView;
        if(text != null) {
            text.setVisibility(VISIBLE);
        }

        text = this.descView;
        if(text != null) {
            text.setText(this.noNetText);
        }

        text = this.descView;
        if(text != null) {
            // showEmpty and showEmptyNoTry never set gravity, so the CENTER set here stays in
            // effect after a later switch to those states.
            text.setGravity(Gravity.CENTER);
        }

        ImageView icon = this.iconView;
        if(icon != null) {
            icon.setBackgroundResource(this.noNetIcon);
        }

    }

    /**
     * Shows the empty text and icon, with the reload view visible.
     */
    public final void showEmpty() {
        this.setVisibility(VISIBLE);
        View view = this.loadingView;
        if(view != null) {
            view.setVisibility(View.GONE);
        }

        LoadingView loading = this.loadingView;
        if(loading != null) {
            loading.hide();
        }

        view = this.iconView;
        if(view != null) {
            view.setVisibility(this.hasIcon ? VISIBLE : View.GONE);
        }

        TextView text = this.descView;
        if(text != null) {
            text.setVisibility(VISIBLE);
        }

        text = this.reloadView;
        if(text != null) {
            text.setVisibility(VISIBLE);
        }

        text = this.descView;
        if(text != null) {
            text.setText(this.emptyText);
        }

        ImageView icon = this.iconView;
        if(icon != null) {
            icon.setBackgroundResource(this.emptyIcon);
        }

    }

    /**
     * Like showNoNet, but with errorText and errorIcon; it also centers the description.
     */
    public final void showError() {
        this.setVisibility(VISIBLE);
        View view = this.loadingView;
        if(view != null) {
            view.setVisibility(View.GONE);
        }

        LoadingView loading = this.loadingView;
        if(loading != null) {
            loading.hide();
        }

        view = this.iconView;
        if(view != null) {
            view.setVisibility(this.hasIcon ? VISIBLE : View.GONE);
        }

        TextView text = this.descView;
        if(text != null) {
            text.setVisibility(VISIBLE);
        }

        text = this.reloadView;
        if(text != null) {
            text.setVisibility(VISIBLE);
        }

        text = this.descView;
        if(text != null) {
            text.setText(this.errorText);
        }

        text = this.descView;
        if(text != null) {
            text.setGravity(Gravity.CENTER);
        }

        ImageView icon = this.iconView;
        if(icon != null) {
            icon.setBackgroundResource(this.errorIcon);
        }

    }

    /**
     * Reads every attribute into fields or locals, recycles the TypedArray, then inflates the
     * layout and applies the values to the children. Attribute reading has to finish before
     * recycle.
     */
    public ExceptionLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.errorIcon = WidgetResIds.icon_g_error;
        this.emptyIcon = WidgetResIds.icon_g_empty;
        this.noNetIcon = WidgetResIds.icon_g_no_net;
        // defStyleRes is 0, so values come only from attrs, the theme attribute defStyleAttr, or
        // the fallbacks given below.
        TypedArray array = context.obtainStyledAttributes(attrs, ExceptionLayoutStyleable.ExceptionLayout, defStyleAttr, 0);
        
        // Each getResourceId falls back to the field value set just above, so the WidgetResIds
        // icons apply only when the attribute is absent.
        this.errorIcon = array.getResourceId(ExceptionLayoutStyleable.ExceptionLayout_icon_error, this.errorIcon);
        this.emptyIcon = array.getResourceId(ExceptionLayoutStyleable.ExceptionLayout_icon_empty, this.emptyIcon);
        this.noNetIcon = array.getResourceId(ExceptionLayoutStyleable.ExceptionLayout_icon_no_net, this.noNetIcon);
        // With no attribute, expendIcon and expendText stay 0.
        this.expendIcon = array.getResourceId(ExceptionLayoutStyleable.ExceptionLayout_icon_expend, 0);
        // The icon size falls back to dimension resources, so iconWidth and iconHeight are nonzero
        // unless those resources resolve to 0.
        this.iconWidth = array.getDimensionPixelSize(ExceptionLayoutStyleable.ExceptionLayout_icon_width, this.getResources().getDimensionPixelSize(ExceptionLayoutDimens.exception_icon_width));
        this.iconHeight = array.getDimensionPixelSize(ExceptionLayoutStyleable.ExceptionLayout_icon_height, this.getResources().getDimensionPixelSize(ExceptionLayoutDimens.exception_icon_height));
        // These texts are read as resource ids, so an attribute given as a literal string rather
        // than a reference would not supply its id here.
        this.emptyText = array.getResourceId(ExceptionLayoutStyleable.ExceptionLayout_desc_empty_txt, ExceptionLayoutStrings.community_no_data);
        this.errorText = array.getResourceId(ExceptionLayoutStyleable.ExceptionLayout_desc_error_txt, ExceptionLayoutStrings.store_load_failed);
        this.noNetText = array.getResourceId(ExceptionLayoutStyleable.ExceptionLayout_desc_no_net_txt, ExceptionLayoutStrings.no_network);
        this.expendText = array.getResourceId(ExceptionLayoutStyleable.ExceptionLayout_desc_expend_txt, 0);
        this.expendRetry = array.getBoolean(ExceptionLayoutStyleable.ExceptionLayout_expend_retry, false);
        this.centerLoading = array.getBoolean(ExceptionLayoutStyleable.ExceptionLayout_center_loading, false);
        this.hasIcon = array.getBoolean(ExceptionLayoutStyleable.ExceptionLayout_has_icon, true);
        
        // Both text colors fall back to the same grey resource. Only a resolved value of 0 (fully
        // transparent) is skipped by the != 0 checks below.
        int descTextColor = array.getColor(ExceptionLayoutStyleable.ExceptionLayout_desc_text_color, ContextCompat.getColor(context, ColorIds.exception_text_grey_color));
        int descTextSize = array.getDimensionPixelSize(ExceptionLayoutStyleable.ExceptionLayout_desc_text_size, this.getResources().getDimensionPixelSize(ExceptionLayoutDimens.exception_text_size));
        // Null when the attribute is absent; the inflated layout's own text is then kept.
        CharSequence retryText = array.getText(ExceptionLayoutStyleable.ExceptionLayout_retry_text);
        int retryTextColor = array.getColor(ExceptionLayoutStyleable.ExceptionLayout_retry_text_color, ContextCompat.getColor(context, ColorIds.exception_text_grey_color));
        int retryTextSize = array.getDimensionPixelSize(ExceptionLayoutStyleable.ExceptionLayout_retry_text_size, this.getResources().getDimensionPixelSize(ExceptionLayoutDimens.exception_text_size));
        // 0 means no attribute, and the layout's own retry background is kept.
        int retryBg = array.getResourceId(ExceptionLayoutStyleable.ExceptionLayout_retry_background, 0);
        int marginTop = array.getDimensionPixelSize(ExceptionLayoutStyleable.ExceptionLayout_retry_margin_top, this.getResources().getDimensionPixelSize(ExceptionLayoutDimens.exception_retry_margin_top));
        array.recycle();
        // Passing this as the root attaches the inflated children directly to this FrameLayout.
        LayoutInflater.from(context)
            .inflate(app.config6.CommonLayoutIds.view_exception_layout, this);
        this.reloadView = (TextView)findViewById(CommonViewIds.tv_reload);
        this.loadingView = (LoadingView)findViewById(CommonViewIds.refresh_layout);
        this.iconView = (ImageView)findViewById(CommonViewIds.img_icon);
        this.descView = (TextView)findViewById(CommonViewIds.tv_desc);
        TextView reload = this.reloadView;
        if(reload != null) {
            // Routes reload clicks to onClick, which forwards them to reloadListener.
            reload.setOnClickListener(this);
        }

        ViewGroup.LayoutParams params;
        // The existing LayoutParams objects are edited in place during construction. For example,
        // a width of 48px with a height of 0 leaves both dimensions as the layout defines them.
        if(this.iconWidth != 0 && this.iconHeight != 0) {
            ImageView icon = this.iconView;
            if(icon != null) {
                params = icon.getLayoutParams();
            } else {
                params = null;
            }

            if(params != null) {
                params.width = this.iconWidth;
            }

            icon = this.iconView;
            if(icon != null) {
                params = icon.getLayoutParams();
            } else {
                params = null;
            }

            if(params != null) {
                params.height = this.iconHeight;
            }
        }

        if(descTextColor != 0) {
            TextView desc = this.descView;
            if(desc != null) {
                desc.setTextColor(descTextColor);
            }
        }

        if(descTextSize != 0) {
            TextView desc = this.descView;
            if(desc != null) {
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the pixel size read from attributes is
                // applied without further scaling.
                desc.setTextSize(0, (float)descTextSize);
            }
        }

        if(retryText != null) {
            TextView retry = this.reloadView;
            if(retry != null) {
                retry.setText(retryText);
            }
        }

        if(retryTextColor != 0) {
            TextView retry = this.reloadView;
            if(retry != null) {
                retry.setTextColor(retryTextColor);
            }
        }

        if(retryTextSize != 0) {
            reload = this.reloadView;
            if(reload != null) {
                reload.setTextSize(0, (float)retryTextSize);
            }
        }

        if(retryBg != 0) {
            reload = this.reloadView;
            if(reload != null) {
                reload.setBackgroundResource(retryBg);
            }
        }

        if(marginTop != 0) {
            reload = this.reloadView;
            if(reload != null) {
                ViewGroup.LayoutParams reloadParams = reload.getLayoutParams();
                // The top margin is applied only when the reload view's params are LinearLayout
                // params; with any other parent type the value is dropped.
                if(reloadParams != null && reloadParams instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams)reloadParams).topMargin = marginTop;
                }
            }
        }

        // With center_loading set, the indicator is centered and its top margin cleared, which
        // overrides its placement from the layout. This only works when its params are FrameLayout
        // params.
        if(this.centerLoading) {
            LoadingView loading = this.loadingView;
            ViewGroup.LayoutParams loadingParams;
            if(loading != null) {
                loadingParams = loading.getLayoutParams();
            } else {
                loadingParams = null;
            }

            if(loadingParams != null && loadingParams instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams)loadingParams;
                frameParams.gravity = Gravity.CENTER;
                frameParams.topMargin = 0;
            }
        }

    }

    // Default-argument constructor: bit 2 drops attrs, bit 4 resets defStyleAttr to 0.
    public ExceptionLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Mask 4 forces defStyleAttr to 0 and keeps attrs: (4 & 2) is 0, so attrs passes through,
     * while (4 & 4) is nonzero, so the 0 passed here stays 0.
     */
    public ExceptionLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    /**
     * Invoked from onClick on each reload click, in any state where the reload view is visible:
     * empty, error, no-network, and extend when expendRetry is true.
     */
    public interface ReloadListener {
        void onReload();
    }
}
