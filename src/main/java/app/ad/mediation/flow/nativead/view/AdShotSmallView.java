package app.ad.mediation.flow.nativead.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.mmxjandroid.txcameracts.R;

/**
 * A one-line native ad card for small banner slots.
 */
public class AdShotSmallView extends NativeCardView {

    public AdShotSmallView(Context context) {
        this(context, null);
    }

    public AdShotSmallView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, R.layout.ad_view_card_small);
    }
}
