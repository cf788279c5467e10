package app.ad.mediation.flow.nativead.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.mmxjandroid.txcameracts.R;

/**
 * A large native ad card whose close button can be hidden.
 */
public class AdLarge2View extends NativeCardView {

    public AdLarge2View(Context context) {
        this(context, null);
    }

    public AdLarge2View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, R.layout.ad_view_card_large);
    }
}
