package app.notification.headsup.popup;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.widget.FrameLayout;

import app.notification.headsup.R;
import app.notification.headsup.util.RoundCornerDrawable;
import app.notification.headsup.util.ShadowDrawable;
import app.notification.headsup.util.SolidRoundDrawable;
import app.notification.headsup.util.HeadsUpSizeUtil;

public class HeadsUpCardLayout extends FrameLayout {
    public HeadsUpCardLayout(Context context) {
        super(context);

        Resources res = context.getResources();
        int radius = res.getDimensionPixelSize(R.dimen.common_corner_radius);
        // The white rounded fill takes the same corner radius as the shadow, keeping the two
        // outlines aligned.
        RoundCornerDrawable round = new SolidRoundDrawable(Color.WHITE);
        round.setCornerRadius(radius);
        // Both shadow offsets are 4 dp, so the shadow falls down and to the right.
        float dx = HeadsUpSizeUtil.dpToPx(context, 4);
        float dy = HeadsUpSizeUtil.dpToPx(context, 4);
        final ShadowDrawable shadowDrawable = new ShadowDrawable(res, round, radius, dx, dy);
        setBackgroundDrawable(shadowDrawable);
    }
}
