package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ext.core.lib.ad.widget.BaseAdView;
import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.List;

import org.lorvaria.mediation.openapi.NativeMediaView;

import u91cu91cu923u941u932u94du91c.u921u94du94bu93e.u91cu923u91cu941u923u921u923u91c.u923u91cu93eu93e.u924u932u91c.u924u930u94d.AdContext;
import ad.interstitial.AdHost;
import ad.interstitial.NativeAdBinder;

/**
 * A native ad row of a feed list: title, text, icon, media and action button, with a delete
 * button that tells the list which row to drop. Hidden while it has no ad.
 */
public final class FlowAdItemView extends BaseAdView {
    private final ViewGroup adRoot;
    private final TextView titleView;
    private final TextView textView;
    private final ImageView iconView;
    private final NativeMediaView mediaView;
    private final TextView ctaView;
    private final View deleteView;

    @Nullable private AdContext deleteListener;
    private int clickPosition = -1;

    public FlowAdItemView(Context context) {
        this(context, null);
    }

    public FlowAdItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.ad_flow_item_view, this);
        adRoot = findViewById(R.id.ad_flow_root);
        titleView = findViewById(R.id.ad_flow_title);
        textView = findViewById(R.id.ad_flow_text);
        iconView = findViewById(R.id.ad_flow_icon);
        mediaView = findViewById(R.id.ad_flow_media);
        ctaView = findViewById(R.id.ad_flow_cta);
        deleteView = findViewById(R.id.ad_flow_delete);
        deleteView.setOnClickListener(v -> {
            AdContext listener = deleteListener;
            if (listener != null && clickPosition >= 0) {
                listener.onDelete(clickPosition);
            }
        });
    }

    public void setOnClickDeleteListener(@Nullable AdContext listener) {
        this.deleteListener = listener;
    }

    /** The list position reported on delete; a negative value turns delete off. */
    public void setClickPosition(int position) {
        this.clickPosition = position;
    }

    @Override
    public void bindData(int position) {
        NativeAdBinder binder = adBinder;
        if (binder == null || binder.isNativeAdDestroyed()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        AdHost host = new AdHost.Builder(adRoot)
                .setTitleViewId(R.id.ad_flow_title)
                .setDescViewId(R.id.ad_flow_text)
                .setIconViewId(R.id.ad_flow_icon)
                .setMediaViewId(R.id.ad_flow_media)
                .setCtaViewId(R.id.ad_flow_cta)
                .build();
        List<View> clickViews = new ArrayList<>();
        clickViews.add(titleView);
        clickViews.add(textView);
        clickViews.add(iconView);
        clickViews.add(mediaView);
        clickViews.add(ctaView);
        binder.prepareViews(host, clickViews);
    }
}
