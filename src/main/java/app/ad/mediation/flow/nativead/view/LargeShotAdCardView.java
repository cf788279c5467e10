package app.ad.mediation.flow.nativead.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.mmxjandroid.txcameracts.R;

/**
 * A large shot-page native ad card that can keep its placeholder hidden.
 */
public class LargeShotAdCardView extends NativeCardView {

    public LargeShotAdCardView(Context context) {
        this(context, null);
    }

    public LargeShotAdCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, R.layout.ad_view_card_large);
    }
}
