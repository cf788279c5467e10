/*
 * Holds one inflated feed ad row, finds its SmallAdItemView and registers the given AdContext as
 * its delete-click listener. bindPosition stores the row position and forwards it to the view as
 * the click position. bindAd then binds the NativeAdBinder with that stored position, so the
 * position should be set before binding.
 */
package holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.mmxjandroid.txcameracts.R;

import app.widget.SmallAdItemView;

import u91cu91cu923u941u932u94du91c.u921u94du94bu93e.u91cu923u91cu941u923u921u923u91c.u923u91cu93eu93e.u924u932u91c.u924u930u94d.AdContext;
import ad.interstitial.NativeAdBinder;

public class FeedAdHolder extends BaseHolder<NativeAdBinder> {
    /**
     * Written only by setPosition, separately from the inherited position field.
     */
    public int adPosition;
    public SmallAdItemView adView;


    public FeedAdHolder(@NonNull View itemView, AdContext context) {
        super(itemView);
        adView = (SmallAdItemView) itemView.findViewById(R.id.fv_ad_view);
        adView.setOnClickDeleteListener(context);
    }

    public static FeedAdHolder create(ViewGroup parent, AdContext context) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_item_ad_view, parent, false);
        return new FeedAdHolder(view, context);
    }

    public void setClickPosition(int clickPosition) {
        adView.setClickPosition(clickPosition);
    }


    public void bindAd(NativeAdBinder nativeAdBinder) {
        super.bindData(nativeAdBinder);
        // Reads adPosition, which stays 0 until setPosition or bindPosition runs.
        adView.bind(nativeAdBinder, adPosition);
    }

    /** The saved page's feed names: which feed ad the row shows, whether shown large, and its row. */
    public int adIndex;
    public boolean expanded;

    /**
     * Only records the index; adView is not told about it here.
     */
    public void bindContent(int adIndex) {
        this.adIndex = adIndex;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void bindPosition(int position) {
        setPosition(position);
        setClickPosition(position);
    }

    public void setPosition(int position) {
        this.adPosition = position;
    }


}
