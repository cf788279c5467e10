package app.ad.mediation.flow.nativead.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.mmxjandroid.txcameracts.R;

/**
 * A native ad card with a large media area.
 */
public class AdLargeView extends NativeCardView {

    public AdLargeView(Context context) {
        this(context, null);
    }

    public AdLargeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, R.layout.ad_view_card_large);
    }
}
